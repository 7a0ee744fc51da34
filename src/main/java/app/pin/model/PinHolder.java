/*
 * Holds one PIN string, set only through its constructor.
 */
package app.pin.model;

public class PinHolder {
    private String pin;

    public PinHolder(String pin) {
        this.pin = pin;
    }
}
