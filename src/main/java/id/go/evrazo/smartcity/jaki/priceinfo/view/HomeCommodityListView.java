/*
 * Declares the same three callbacks as the commodity list contract, but the delivered list carries
 * HomeCommodityDataResponse items.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityDataResponse;

import java.util.List;

public interface HomeCommodityListView {

    void showProgress(boolean active);

    void showCommodity(List<HomeCommodityDataResponse> dataResponse);

    void showError(String message);
}
