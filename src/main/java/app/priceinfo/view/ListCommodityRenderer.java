/*
 * Maps one ListCommodityViewState onto ListCommodityView calls. The loading flag is always pushed,
 * and then the list and the error message are pushed only when present.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityViewState;

public final class ListCommodityRenderer {
    public static void render(ListCommodityView view, ListCommodityViewState state) {
        view.showLoading(state.isShowProgress());
        if (state.hasCommodityList()) {
            view.showCommodities(state.getCommodityList());
        }
        if (state.hasErrorMessage()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
