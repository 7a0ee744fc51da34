/*
 * Asynchronous PIN operations (create, reset, change, check and forgot-PIN), each reporting
 * through a callback instead of a return value.
 */
package app.userpin;

import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;
import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;

import app.service.Callback;

import app.userpin.state.ChangePinInfo;
import app.userpin.state.ForgotPinInfo;
import app.userpin.state.NewPinInfo;
import app.userpin.state.ResetPinInfo;

public interface PinService {
    void createPin(NewPin newPin, Callback<NewPinInfo> callback);
    void requestPinStatus(ResetPinInfo resetPinInfo, Callback<ResetPinInfo> callback);
    void changePin(ChangePin changePin, Callback<ChangePinInfo> callback);
    /**
     * Uses PinCallback instead of Callback so that a lockout countdown can be reported separately
     * from errors.
     */
    void checkPin(String pin, PinCallback callback);
    void requestPinInfo(ForgotPinInfo forgotPinInfo, Callback<ForgotPinInfo> callback);

}
