/*
 * The contract that ListCommodityRenderer drives; ListCommodityFragment implements it to show the
 * commodity grid, the refresh spinner and messages.
 */
package app.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityViewState;

import java.util.List;

public interface ListCommodityView {
    void showLoading(boolean loading);

    void showMessage(String message);

    void renderState(ListCommodityViewState state);

    void showCommodities(List<ListCommodity> commodities);
}
