/*
 * Immutable value holding a token type, an access token and a refresh token; equality and hashing
 * use all three strings, with null counted as a value.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public final class Token {

    private final String tokenType;

    private final String accessToken;

    private final String refreshToken;

    public Token(String tokenType, String accessToken, String refreshToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Token token = (Token) o;

        // Each field matches when both sides are null or both strings are equal; the first
        // mismatch returns false.
        if (tokenType != null ? !tokenType.equals(token.tokenType) : token.tokenType != null)
            return false;
        if (accessToken != null ? !accessToken.equals(token.accessToken) : token.accessToken != null)
            return false;
        return refreshToken != null ? refreshToken.equals(token.refreshToken) : token.refreshToken == null;

    }

    @Override
    public int hashCode() {
        // Computes ((h(type) * 31) + h(access)) * 31 + h(refresh), using 0 for a null field, so
        // tokens that are equal always hash alike.
        int result = tokenType != null ? tokenType.hashCode() : 0;
        result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        return result;
    }
}
