package app.pin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Konteks: Request untuk operasi PIN
 */
public class PinRequest {
    @SerializedName("pin")
    private String pin;

    /**
     * Stores the PIN as given. A null or empty value is not rejected.
     */
    public PinRequest(String pin) {
        this.pin = pin;
    }
}
