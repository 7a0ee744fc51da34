/*
 * Contract for reloading a commodity detail screen and restoring its progress state.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

public interface CommodityDetailPresenter {
	void refreshData();

	void start();

}
