/*
 * The callbacks that CommodityMarketListRenderer drives; CommodityMarketListFragment implements
 * them to show loading, the list and errors.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityViewState;

import java.util.List;

public interface CommodityMarketListView {
    void showLoading(boolean show);
    void openMarketList(String error);
    void showMarkets(List<ListMarketInCommodity> markets);
    void render(ListMarketInCommodityViewState state);
}
