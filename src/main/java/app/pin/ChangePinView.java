/*
 * Callbacks for a PIN screen: show a PIN profile, switch between the current-PIN and new-PIN
 * forms, report errors and status, and learn that a new PIN was saved.
 */
package app.pin;

import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;

import app.userpin.state.CreatePinState;
import app.userpin.state.NewPinInfo;

public interface ChangePinView {
    void showProfile(NewPinInfo pin);

    void onNewPinSaved(NewPin pin);

    void setLoading(boolean isLoading);

    void showCurrentPinForm();

    void showNewPinForm();

    void showError(String errorMessage);

    void showStatus(CreatePinState status);
}
