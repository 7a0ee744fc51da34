/*
 * Loads home commodity prices through PriceInfoInteractor and shows the response's data in the
 * price view. It uses the same single-request guard as the other home presenters: a loading flag
 * set when a request starts and cleared in both callbacks.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.home.view.PriceInfoView;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityResponse;

public class PriceInfoPresenterImpl implements PriceInfoPresenter {

    private Application application;
    private PriceInfoInteractor interactor;
    private PriceInfoView view;

    private boolean loading;

    public PriceInfoPresenterImpl(Application application, PriceInfoView view, PriceInfoInteractor interactor) {
        this.application = application;
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void start() {
        // If a request is already in flight, progress is shown again here, because the refresh
        // that follows returns without touching the view.
        if (loading) {
            view.showProgress();
        }
        refresh();
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        updateProgress(true);
        interactor.getHomeCommodityList(new InteractorListener<HomeCommodityResponse>() {
            @Override
            public void onSuccess(HomeCommodityResponse result) {
                updateProgress(false);
                // Only the response's data is shown; no other part of HomeCommodityResponse is
                // read here.
                view.show(result.getData());
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        if (loading) {
            view.showProgress();
        }
    }

}
