/*
 * Contract for reloading a market detail screen and restoring its progress state.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

public interface MarketDetailPresenter {
	void refreshData();

	void start();

}
