/*
 * Serializable wrapper for one PIN string, set only by the constructor and read through its
 * getter.
 */
package id.go.evrazo.smartcity.jaki.userpin.model;

import java.io.Serializable;

public final class CheckPin implements Serializable {
    private String pin;

    public CheckPin(String pin) {
        this.pin = pin;
    }

    public String getPin() {
        return pin;
    }
}
