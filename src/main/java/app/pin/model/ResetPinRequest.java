/*
 * Request body serialized by Gson with the keys new_pin and forgot_pin_token, pairing a new PIN
 * with the token. Both are set through setters and otherwise stay null.
 */
package app.pin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Konteks: Request untuk reset PIN lupa (dengan token)
 */
public class ResetPinRequest {
    @SerializedName("new_pin")
    private String newPin;

    @SerializedName("forgot_pin_token")
    private String forgotPinToken;

    public ResetPinRequest() {
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public void setForgotPinToken(String forgotPinToken) {
        this.forgotPinToken = forgotPinToken;
    }
}
