package app.auth4;

/**
 * One body for both grant types, and which fields to fill depends on grantType. Keys follow the
 * Gson naming policy for these field names. With default Gson settings unset fields are left out
 * of the JSON.
 */
public class TokenRequest {

    /**
     * Values for setGrantType.
     */
    public static final String GRANT_TYPE_PASSWORD = "password";

    public static final String GRANT_TYPE_REFRESH = "refresh";

    /**
     * Value for setScope.
     */
    public static final String SCOPE_PUBLIC = "public";

    private String username;

    private String password;

    private String grantType;

    private String scope;

    private String refreshToken;


    /**
     * Gets password.
     *
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Gets username.
     *
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets grant type.
     *
     * @param grantType the grant type
     */
    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    /**
     * Sets password.
     *
     * @param password the password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets refresh_token.
     *
     * @param refreshToken the refresh_token
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Sets scope.
     *
     * @param scope the scope
     */
    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Sets username.
     *
     * @param username the username
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
