/*
 * Callbacks that PinStateRenderer drives for reset-PIN and forgot-PIN states, plus two entry
 * points that each receive one of those states.
 */
package app.pin;

import app.userpin.state.ForgotPinInfo;
import app.userpin.state.ForgotPinState;
import app.userpin.state.ResetPinInfo;
import app.userpin.state.ResetPinState;

public interface VerifyOtpView {
    void onPinCreated(ForgotPinInfo pinInfo);
    void onVerifySuccess(ResetPinInfo pinInfo);
    void setLoading(boolean progress);
    void showError(String message);

    void showChangePinState(ForgotPinState changePinState);
    void showVerifyState(ResetPinState verifyPinState);
}
