package app.pin.model;

import s9.c_2;

/**
 * Konteks: Request untuk reset PIN lupa (dengan token)
 */
public class ResetPinRequest {
    @c_2("new_pin")
    private String newPin;

    @c_2("forgot_pin_token")
    private String forgotPinToken;

    /**
     * The token and the new PIN stay null until set. Nothing here checks either one.
     */
    public ResetPinRequest() {
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public void setForgotPinToken(String forgotPinToken) {
        this.forgotPinToken = forgotPinToken;
    }
}
