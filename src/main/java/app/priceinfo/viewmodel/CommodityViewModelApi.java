/*
 * Contract for the commodity view model: load methods start fetches whose results arrive later
 * through the three LiveData getters, and the sort and filter methods republish the commodity list
 * state.
 */
package app.priceinfo.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityViewState;

import java.util.List;

public interface CommodityViewModelApi {

    void loadMarketsForCommodity(String commodityId);

    void loadCommodities(int sortMode, String market);

    /**
     * The second argument picks the direction; CommodityViewModel accepts "asc" or "desc".
     */
    void sortByName(List<ListCommodity> list, String asc);

    void loadCommodityDetail(String commodityId);

    LiveData<ListCommodityViewState> getCommodityListState();

    LiveData<ListMarketInCommodityViewState> getMarketListState();

    LiveData<CommodityDetailViewState> getCommodityDetailState();

    void filterCommodities(String name, int sortMode, String market);

    void sortByPrice(List<ListCommodity> list, String asc);
}
