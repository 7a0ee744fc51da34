/*
 * Callbacks a change-PIN screen implements: a loading toggle, one method per step that
 * ChangePinStateDispatcher can pick, and renderState, which receives each new state.
 */
package app.pin;

import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;

import app.userpin.state.ChangePinInfo;
import app.userpin.state.ChangePinState;

public interface ChangePinStateView {
    void setLoading(boolean progress);
    void showCurrentPinInput();
    void showNewPinInput();
    void showError(String message);
    void showPinDone(ChangePin changePin);
    void showChangePinSuccess(ChangePinInfo changePinInfo);
    void renderState(ChangePinState state);
}
