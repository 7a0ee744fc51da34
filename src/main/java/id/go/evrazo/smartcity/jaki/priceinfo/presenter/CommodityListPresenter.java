/*
 * Contract for loading a commodity list, filtering it by name, sorting it by name or price, and
 * restoring the unfiltered list.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityDataResponse;

import java.util.List;

public interface CommodityListPresenter {
    void refreshCommodity(int orderBy);
    void filter(String name, int filter);
    void order(List<ListCommodityDataResponse> commodityList, String order);
    void orderDistance(List<ListCommodityDataResponse> responseList, String order);
    void clearFilter();
    void start();
}
