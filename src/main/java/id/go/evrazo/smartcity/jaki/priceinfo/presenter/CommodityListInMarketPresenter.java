/*
 * Contract for reloading the commodity list of a market and restoring its progress state.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

public interface CommodityListInMarketPresenter {
    void refreshData();
    void start();
}
