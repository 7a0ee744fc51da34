/*
 * Contract for reloading the list of markets for a commodity and restoring its progress state.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

public interface MarketListInCommodityPresenter {
    void refreshData();
    void start();
}
