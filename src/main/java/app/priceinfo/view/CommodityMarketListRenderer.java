/*
 * Turns one commodity-market view state into view calls. The loading flag is always passed on. The
 * list and the error are each shown only when the state carries them, list first.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityViewState;

public final class CommodityMarketListRenderer {
    public static void render(CommodityMarketListView view, ListMarketInCommodityViewState state) {
        view.showLoading(state.isShowProgress());

        if (state.hasListMarketInCommodity()) {
            view.showMarkets(state.getListMarketInCommodity());
        }

        if (state.hasErrorMessage()) {
            view.openMarketList(state.getErrorMessage());
        }
    }
}
