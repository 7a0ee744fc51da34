/*
 * Immutable holder for a token type, an access token and a refresh token, with value-based
 * equality and hashing over all three fields. Any field may be null.
 */
package app.model;

public final class Token {
    private final String tokenType;
    private final String accessToken;
    private final String refreshToken;

    public Token(String tokenType, String accessToken, String refreshToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || Token.class != other.getClass()) return false;

        Token token = (Token) other;

        if (tokenType != null ? !tokenType.equals(token.tokenType) : token.tokenType != null) return false;
        if (accessToken != null ? !accessToken.equals(token.accessToken) : token.accessToken != null) return false;
        return refreshToken != null ? refreshToken.equals(token.refreshToken) : token.refreshToken == null;
    }

    @Override
    public int hashCode() {
        int result = tokenType != null ? tokenType.hashCode() : 0;
        result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        return result;
    }
}
