/*
 * Mutable, serializable pair of a PIN and its repeated entry, compared by isPinMatching and wiped
 * by clear.
 */
package id.go.evrazo.smartcity.jaki.userpin.model;

import java.io.Serializable;

public class NewPin implements Serializable {
    private String pin;
    private String repeatPin;

    public String getPin() {
        return pin;
    }

    /**
     * A null pin never matches, even when repeatPin is also null; otherwise the match is exact and
     * case-sensitive, so 1234 against 1234 is true.
     */
    public boolean isPinMatching() {
        return pin != null && pin.equals(repeatPin);
    }

    public void clear() {
        pin = null;
        repeatPin = null;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRepeatPin(String repeatPin) {
        this.repeatPin = repeatPin;
    }

    @Override
    public String toString() {
        return "InputPin{" +
                "pin='" + pin + '\'' +
                ", repeatPin='" + repeatPin + '\'' +
                '}';
    }
}
