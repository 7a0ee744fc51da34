/*
 * Callbacks through which a presenter toggles loading, delivers a commodity list, or reports an
 * error to a screen.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityDataResponse;

import java.util.List;

public interface CommodityListView {

    void showProgress(boolean active);

    void showCommodity(List<ListCommodityDataResponse> dataResponse);

    void showError(String message);
}
