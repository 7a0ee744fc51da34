/*
 * Checked exception with constructors for no detail, a message, or a wrapped cause.
 */
package id.go.evrazo.smartcity.jaki.common.service;

public class RefreshTokenException extends Exception {

    public RefreshTokenException() {
    }

    public RefreshTokenException(String message) {
        super(message);
    }

    public RefreshTokenException(Throwable cause) {
        super(cause);
    }
}
