/*
 * Fetches the home commodity list, which needs no id, and shows it in the view, keeping the
 * received data in lastList. A loading flag ignores refreshContact calls while a request is
 * pending, and start() reapplies that flag to the view.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.view.HomeCommodityListView;

import java.util.List;

public class HomeCommodityPresenterImpl implements HomeCommodityPresenter {
    private Application application;
    private HomeCommodityListView view;
    private PriceInfoInteractor interactor;

    private boolean loading;
    /**
     * Holds the data of the latest successful response. It is null before one arrives, and errors
     * leave it unchanged.
     */
    private List<HomeCommodityDataResponse> lastList;

    public HomeCommodityPresenterImpl(Application application, HomeCommodityListView view, PriceInfoInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void refreshContact() {
        if (loading)
            return;

        updateProgress(true);
        interactor.getHomeCommodityList(new InteractorListener<HomeCommodityResponse>() {
            @Override
            public void onSuccess(HomeCommodityResponse response) {
                // The view receives the data before loading is cleared, so a refreshContact
                // triggered from inside showCommodity would be ignored.
                view.showCommodity(response.getData());
                lastList = response.getData();
                updateProgress(false);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
                updateProgress(false);
            }
        });
    }


    private void updateProgress(boolean inProgress) {
        loading = inProgress;
        view.showProgress(inProgress);
    }
}
