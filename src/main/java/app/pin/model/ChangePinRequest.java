/*
 * Request body serialized by Gson with the keys old_pin and new_pin. Both are filled through
 * setters after the no-argument constructor; a field that is never set stays null.
 */
package app.pin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request untuk mengubah PIN.
 */
public class ChangePinRequest {
    @SerializedName("old_pin")
    private String oldPin;

    @SerializedName("new_pin")
    private String newPin;

    public ChangePinRequest() {
    }

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }
}
