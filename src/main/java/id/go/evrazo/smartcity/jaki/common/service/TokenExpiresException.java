/*
 * Subtype of RefreshTokenException, so handlers that catch the parent also catch it.
 */
package id.go.evrazo.smartcity.jaki.common.service;

public class TokenExpiresException extends RefreshTokenException {

    public TokenExpiresException() {
    }

    public TokenExpiresException(String message) {
        super(message);
    }
}
