package app.pin.model;

import s9.c_2;

/**
 * Request untuk mengubah PIN.
 */
public class ChangePinRequest {
    @c_2("old_pin")
    private String oldPin;

    @c_2("new_pin")
    private String newPin;

    /**
     * Both fields stay null until their setters are called. Nothing here checks them.
     */
    public ChangePinRequest() {
    }

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }
}
