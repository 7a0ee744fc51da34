/*
 * Presenter contract: start or reload the fetch of a NeededItemResponse, or show one supplied
 * directly.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.NeededItemResponse;

public interface NeededItemPresenter {
    void start();
    void refresh();
    void updateNeededItem(NeededItemResponse response);
}
