/*
 * Mutable, serializable holder for a change-PIN request's current PIN and replacement PIN, each
 * set through its own setter.
 */
package id.go.evrazo.smartcity.jaki.userpin.model;

import java.io.Serializable;

public class ChangePin implements Serializable {
    private String currentPin;
    private String newPin;

    public String getCurrentPin() {
        return currentPin;
    }

    public String getNewPin() {
        return newPin;
    }

    /**
     * Resets both PINs to null; both getters return null afterwards.
     */
    public void clear() {
        newPin = null;
        currentPin = null;
    }

    public void setCurrentPin(String currentPin) {
        this.currentPin = currentPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }
}
