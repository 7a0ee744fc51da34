/*
 * Mutable bean carrying an authorization code, redirect URI and state string. Each setter stores
 * its value as given, and any field reads back null until it is set.
 */
package app.data;

public class AuthorizationRequest {

    private String authorizationCode;
    private String redirectUri;
    private String state;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getState() {
        return state;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setState(String state) {
        this.state = state;
    }
}
