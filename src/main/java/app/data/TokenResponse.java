/*
 * Collects token fields through setters and turns them into a Token session with toSession;
 * tokenType is the only field that can be read back directly.
 */
package app.data;

import app.model.Token;

public class TokenResponse {

    private String accessToken;
    private long expires;
    private String refreshToken;
    private String tokenType;

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Passes the type, access token and refresh token to Token in that order; expires is not
     * carried into the result.
     */
    public Token toSession() {
        return new Token(tokenType, accessToken, refreshToken);
    }
}
