package app.pin.model;

import s9.c_2;

/**
 * Konteks: Request untuk operasi PIN
 */
public class PinRequest {
    @c_2("pin")
    private String pin;

    /**
     * Stores the PIN as given. A null or empty value is not rejected.
     */
    public PinRequest(String pin) {
        this.pin = pin;
    }
}
