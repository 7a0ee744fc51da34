/*
 * Turns one market-list view state into view calls. The loading flag is always passed on. The list
 * and the error are each shown only when present, list first.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketViewState;

public final class MarketListRenderer {

    public static void render(MarketListView view, ListMarketViewState state) {
        view.showLoading(state.isShowProgress());

        if (state.hasMarketList()) {
            view.showMarkets(state.getMarketList());
        }

        if (state.hasErrorMessage()) {
            view.openMarketList(state.getErrorMessage());
        }
    }
}
