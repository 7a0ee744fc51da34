/*
 * Presenter contract: start or reload the fetch of a RefugeInfoResponse, or show one supplied
 * directly.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.RefugeInfoResponse;

public interface RefugeInfoPresenter {
    void start();
    void refresh();
    void updateRefugeInfo(RefugeInfoResponse response);
}
