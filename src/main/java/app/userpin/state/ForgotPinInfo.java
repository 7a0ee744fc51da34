/*
 * Wraps the new PIN string passed to the constructor.
 */
package app.userpin.state;

public class ForgotPinInfo {

    private String newPin;

    public ForgotPinInfo(String newPin) {
        this.newPin = newPin;
    }
}
