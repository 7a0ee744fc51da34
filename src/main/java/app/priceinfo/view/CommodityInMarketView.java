/*
 * The contract that CommodityInMarketRenderer drives; CommodityInMarketFragment implements it to
 * show a market's commodity list and any messages.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketViewState;

import java.util.List;

public interface CommodityInMarketView {

    void showLoading(boolean loading);

    void showMessage(String message);

    void renderState(ListCommodityInMarketViewState state);

    void showMarkets(List<ListCommodityInMarket> markets);
}
