/*
 * Presenter contract for submitting a filled-in registration to the server.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import id.go.evrazo.smartcity.jaki.account.model.RegisterStep;

public interface RegisterStepSendPresenter {
    void start();

    void register(RegisterStep registerStep);
}
