/*
 * Contract for reloading the home commodity list and restoring its progress state.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

public interface HomeCommodityPresenter {
    void refreshContact();
    void start();
}
