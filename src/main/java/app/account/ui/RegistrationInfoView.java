/*
 * Callbacks RegistrationInfoDispatcher drives from a RegisterResult: registration info and status
 * messages.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.RegistrationInfo;

import state.RegisterResult;

public interface RegistrationInfoView {
    void renderState(RegisterResult result);
    void showRegistrationInfo(RegistrationInfo info);
    void showStatusMessage(String message);
}
