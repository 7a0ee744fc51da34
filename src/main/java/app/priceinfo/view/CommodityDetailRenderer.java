/*
 * Maps one CommodityDetailViewState onto CommodityDetailView calls. The loading flag is always
 * pushed, and after it the detail and then the error message are pushed only when the state
 * carries them.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailViewState;

public final class CommodityDetailRenderer {
    public static void render(CommodityDetailView view, CommodityDetailViewState state) {
        view.showLoading(state.isShowProgress());
        if (state.hasCommodityDetail()) {
            view.showCommodityDetail(state.getCommodityDetail());
        }
        if (state.hasErrorMessage()) {
            view.showMessage(state.getErrorMessage());
        }
    }
}
