/*
 * The callbacks that MarketListRenderer drives; MarketListFragment implements them for the market
 * list.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketViewState;

import java.util.List;

public interface MarketListView {
    void render(ListMarketViewState state);
    void showLoading(boolean show);
    void openMarketList(String error);
    void showMarkets(List<ListMarket> markets);
}
