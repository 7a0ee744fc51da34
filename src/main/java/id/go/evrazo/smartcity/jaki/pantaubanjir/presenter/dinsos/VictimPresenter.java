/*
 * Presenter contract: start or reload the fetch of a VictimResponse, or show one supplied
 * directly.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.VictimResponse;

public interface VictimPresenter {
    void start();
    void refresh();
    void updateVictim(VictimResponse response);
}
