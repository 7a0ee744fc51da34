/*
 * Read-only view of an issued token set. It has no @SerializedName, so each JSON key must match a
 * field name as Gson's naming policy resolves it.
 */
package auth;

public class TokenResponse {
    private String accessToken;
    private String refreshToken;
    private String tokenType;
    /**
     * Stays 0 when the key is absent, because it is a primitive int.
     */
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
