/*
 * Immutable result of a token check: valid, invalid with a message, or loading with no verdict
 * yet.
 */
package state;

public class TokenState {

    private final Boolean tokenValid;

    private final boolean loading;

    private final String message;

    public TokenState(Boolean tokenValid, boolean loading, String message) {
        this.tokenValid = tokenValid;
        this.loading = loading;
        this.message = message;
    }

    public static TokenState withInvalidToken(String message) {
        return new TokenState(false, false, message);
    }

    public static TokenState withLoading() {
        return new TokenState(null, true, null);
    }

    public static TokenState withValidToken() {
        return new TokenState(true, false, null);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null in the withLoading state, so check isLoading() first; unboxing a null Boolean to
     * boolean throws NullPointerException.
     */
    public Boolean getTokenValid() {
        return tokenValid;
    }

    public boolean isLoading() {
        return loading;
    }
}
