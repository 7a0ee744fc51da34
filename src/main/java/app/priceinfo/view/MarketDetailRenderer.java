/*
 * Turns one market-detail view state into view calls. The loading flag is always passed on. The
 * detail and the error are each shown only when present, detail first.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailViewState;

public final class MarketDetailRenderer {

    public static void render(MarketDetailView view, MarketDetailViewState state) {
        view.showLoading(state.isShowProgress());

        if (state.hasMarketDetail()) {
            view.showMarketDetail(state.getMarketDetail());
        }

        if (state.hasErrorMessage()) {
            view.openMarketList(state.getErrorMessage());
        }
    }
}
