package app.auth4;

import com.google.gson.annotations.SerializedName;

public class GoogleTokenRequest {

    /**
     * Value for setGrantType.
     */
    public static final String GRANT_TYPE = "google";

    @SerializedName("grant_type")
    private String grantType;

    @SerializedName("authorization_token")
    private String authorizationToken;

    @SerializedName("scope")
    private String scope;

    /**
     * Gets authorization token.
     *
     * @return the authorization token
     */
    public String getAuthorizationToken() {
        return authorizationToken;
    }

    /**
     * Sets authorization token.
     *
     * @param authorizationToken the authorization token
     */
    public void setAuthorizationToken(final String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    /**
     * Sets grant type.
     *
     * @param grantType the grant type
     */
    public void setGrantType(final String grantType) {
        this.grantType = grantType;
    }

    /**
     * Sets scope.
     *
     * @param scope the scope
     */
    public void setScope(final String scope) {
        this.scope = scope;
    }
}
