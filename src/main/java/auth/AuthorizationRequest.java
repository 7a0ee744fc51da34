/*
 * Holds an authorization code, state and redirect URI that are filled through setters. It has no
 * @SerializedName, so Gson names the keys from the fields under its naming policy.
 */
package auth;

public class AuthorizationRequest {
    private String code;
    private String state;
    private String redirectUri;

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
