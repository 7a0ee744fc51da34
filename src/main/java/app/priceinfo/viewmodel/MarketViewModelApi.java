/*
 * Contract for a market-side view model, shaped like the commodity one. It has load methods for
 * the market list, a market's detail and its commodities, three LiveData getters to observe their
 * states, and sorting and filtering of a market list.
 */
package app.priceinfo.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailViewState;

import java.util.List;

public interface MarketViewModelApi {

    LiveData<MarketDetailViewState> getMarketDetailState();

    LiveData<ListMarketViewState> getMarketListState();

    LiveData<ListCommodityInMarketViewState> getCommodityInMarketState();

    void loadMarkets(int sortBy, String name);

    void sortMarketsByName(List<ListMarket> list, String param);

    void sortMarketsByPrice(List<ListMarket> list, String desc);

    void filterMarkets(String name, int sortBy);

    void loadMarketDetail(String marketId);

    void loadCommoditiesInMarket(String marketId);
}
