package app.auth4;

import com.google.gson.annotations.SerializedName;

public class GoogleRegisterRequest {

    /**
     * Value for setGrantType; it differs from the one GoogleTokenRequest uses.
     */
    public static final String GRANT_TYPE = "google-register";

    @SerializedName("grant_type")
    private String grantType;

    @SerializedName("username")
    private String username;

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("authorization_token")
    private String authorizationToken;

    @SerializedName("scope")
    private String scope;

    /**
     * Sets authorization token.
     *
     * @param authorizationToken the authorization token
     */
    public void setAuthorizationToken(final String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    /**
     * Sets fullname.
     *
     * @param fullname the fullname
     */
    public void setFullname(final String fullname) {
        this.fullname = fullname;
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

    /**
     * Sets username.
     *
     * @param username the username
     */
    public void setUsername(final String username) {
        this.username = username;
    }

}
