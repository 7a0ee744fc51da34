/*
 * Presenter contract: start or reload the fetch of a GivenItemResponse, or show one supplied
 * directly.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.GivenItemResponse;

public interface GivenItemPresenter {
    void start();
    void refresh();
    void updateGivenItem(GivenItemResponse response);
}
