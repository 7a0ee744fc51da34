package id.go.evrazo.smartcity.jaki.account.model.rest;

/**
 * Token answer of the auth endpoint, as the older account classes name it; the fields and their
 * getters are those of app.auth4.AuthResponse.
 */
public class AuthResponse extends app.auth4.AuthResponse {

    public static boolean isTokenTypeSupported(String type) {
        return isSupportedTokenType(type);
    }
}
