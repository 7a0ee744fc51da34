/*
 * Fetches the markets for the commodity identified by the constructor's id and shows them in the
 * view, keeping the data in lastList. While a request is pending, further refreshData calls return
 * at once. Each callback updates the view and then clears the loading flag.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.view.MarketListInCommodityView;

import java.util.List;

public class MarketListInCommodityPresenterImpl implements MarketListInCommodityPresenter {

    private Application application;
    private MarketListInCommodityView view;
    private PriceInfoInteractor interactor;
    private String  id;
    private boolean loading;
    /**
     * Set only on success, to the same list the view just received. It is null until the first
     * success.
     */
    private List<ListMarketInCommodityDataResponse> lastList;



    public MarketListInCommodityPresenterImpl(Application application, MarketListInCommodityView view, PriceInfoInteractor interactor, String id) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.id = id;
    }



    @Override
    public void start() {
        // Before any refresh the flag is false, so this hides the progress indicator.
        view.showProgress(loading);
    }

    @Override
    public void refreshData() {
        if (loading)
            return;

        updateProgress(true);
        interactor.getMarketListInCommodity(id, new InteractorListener<ListMarketInCommodityResponse>() {
            @Override
            public void onSuccess(ListMarketInCommodityResponse response) {
                view.showMarket(response.getData());
                lastList = response.getData();
                updateProgress(false);
            }

            @Override
            public void onError(String error) {
                // Only the message reaches the view; the list shown before and lastList stay as
                // they were.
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
