/*
 * Immutable pair of a PIN string and a token string, both set at construction.
 */
package app.userpin.state;

public class ResetPinInfo {

    private final String pin;
    private final String token;

    public ResetPinInfo(String pin, String token) {
        this.pin = pin;
        this.token = token;
    }

    public String getPin() {
        return pin;
    }

    public String getToken() {
        return token;
    }
}
