/*
 * Maps one ListCommodityInMarketViewState onto CommodityInMarketView calls. The loading flag is
 * always pushed, and then the list and the error message are pushed only when present.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketViewState;

public final class CommodityInMarketRenderer {
    public static void render(CommodityInMarketView view, ListCommodityInMarketViewState state) {
        view.showLoading(state.isShowProgress());
        if (state.hasCommodityInMarketList()) {
            view.showMarkets(state.getCommodityInMarketList());
        }
        if (state.hasErrorMessage()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
