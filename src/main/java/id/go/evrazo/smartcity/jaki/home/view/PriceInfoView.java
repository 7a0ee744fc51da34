/*
 * Callbacks a price info presenter uses to push a commodity list, a message or a loading state to
 * the screen.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityDataResponse;

import java.util.List;

public interface PriceInfoView {
    void show(List<HomeCommodityDataResponse> items);
    void showMessage(String message);
    void showProgress();
}
