/*
 * Declares what a change-PIN screen drives: step-wise PIN entry, cancel and reset, the change
 * request, and an observable state.
 */
package app.viewmodel5;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;
import app.userpin.state.ChangePinState;

public interface ChangePinContract {
    void onInputPin(String value);

    void onCancel();

    void onReset();

    LiveData<ChangePinState> getState();

    void changePin(ChangePin pin);
}
