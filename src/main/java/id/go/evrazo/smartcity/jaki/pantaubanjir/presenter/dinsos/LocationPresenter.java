/*
 * Presenter contract: start or reload the fetch of a LocationResponse, or show one supplied
 * directly.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.LocationResponse;

public interface LocationPresenter {
    void start();
    void refresh();
    void updateLocation(LocationResponse response);
}
