/*
 * Reports a token request as success with a TokenResponse, error with a message, or loading, and
 * can only be built through the static factories.
 */
package app.data;

public class TokenResult {

    private final TokenResponse data;
    private final boolean progress;
    private final String errorMessage;

    private TokenResult(TokenResponse data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static TokenResult success(TokenResponse response) {
        return new TokenResult(response, false, null);
    }

    public static TokenResult error(String message) {
        return new TokenResult(null, false, message);
    }

    public static TokenResult loading() {
        return new TokenResult(null, true, null);
    }

    public TokenResponse getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Depends only on data being non-null, so a loading() result answers false to both isSuccess
     * and isError.
     */
    public boolean isSuccess() {
        return data != null;
    }

    public boolean isError() {
        return errorMessage != null;
    }
}
