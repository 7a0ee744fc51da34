/*
 * Contract for loading a market list, filtering it by query, sorting it through order or
 * orderDistance with an order string, and restoring the unfiltered list.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketDataResponse;

import java.util.List;

public interface MarketListPresenter {
    void refreshMarket(int orderBy);
    void filter(String query, int filter);
    void order(List<ListMarketDataResponse> responseList, String order);
    void orderDistance(List<ListMarketDataResponse> responseList, String order);
    void start();
    void clearFilter();
}
