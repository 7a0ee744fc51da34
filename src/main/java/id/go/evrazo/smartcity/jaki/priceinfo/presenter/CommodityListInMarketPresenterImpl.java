/*
 * Fetches the commodity list for the id passed at construction and shows it in the view, keeping
 * the last received data in lastList. Refreshes are ignored while one is pending, and each
 * callback clears the loading flag after updating the view.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.view.CommodityListInMarketView;

import java.util.List;

public class CommodityListInMarketPresenterImpl implements CommodityListInMarketPresenter {

    private Application application;
    private CommodityListInMarketView view;
    private PriceInfoInteractor interactor;
    String  id;
    private boolean loading;
    /**
     * Data from the latest successful response. It stays null until then, and an error does not
     * change it.
     */
    private List<ListCommodityInMarketDataResponse> lastList;



    public CommodityListInMarketPresenterImpl(Application application, CommodityListInMarketView view, PriceInfoInteractor interactor, String id) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.id = id;
    }



    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void refreshData() {
        if (loading)
            return;

        updateProgress(true);
        interactor.getCommodityListInMarket(id, new InteractorListener<ListCommodityInMarketResponse>() {
            @Override
            public void onSuccess(ListCommodityInMarketResponse response) {
                // The data goes to the view as received, null included. The progress indicator is
                // turned off only afterwards, so loading is still true while the view handles the
                // data.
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
