/*
 * Declares two independent requests with separate observable results: validating reset-PIN info
 * and submitting forgot-PIN info.
 */
package app.viewmodel5;

import androidx.lifecycle.LiveData;

import app.userpin.state.ForgotPinInfo;
import app.userpin.state.ForgotPinState;
import app.userpin.state.ResetPinInfo;
import app.userpin.state.ResetPinState;

public interface ConfirmPinContract {
    void validatePin(ResetPinInfo resetPinInfo);

    LiveData<ResetPinState> getValidationState();

    void submitPin(ForgotPinInfo forgotPinInfo);

    LiveData<ForgotPinState> getPinState();
}
