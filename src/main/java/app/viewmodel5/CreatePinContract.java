/*
 * Declares a create-PIN screen's operations: two-step PIN entry, cancel and reset, the create
 * request and an observable state.
 */
package app.viewmodel5;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;
import app.userpin.state.CreatePinState;

public interface CreatePinContract {
    void onInputPin(String value);

    void onCancel();

    void onReset();

    void createPin(NewPin pin);

    LiveData<CreatePinState> getState();
}
