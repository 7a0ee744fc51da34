/*
 * Reports an authorization code request through its static factories as success with an AuthCode,
 * error with a message, or loading.
 */
package app.data;

public class AuthCodeResult {

    private final AuthCode data;
    private final boolean progress;
    private final String errorMessage;

    public AuthCodeResult(AuthCode data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static AuthCodeResult success(AuthCode code) {
        return new AuthCodeResult(code, false, null);
    }

    public static AuthCodeResult error(String message) {
        return new AuthCodeResult(null, false, message);
    }

    public static AuthCodeResult loading() {
        return new AuthCodeResult(null, true, null);
    }

    public AuthCode getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Derived from data alone, so success(null) gives a result for which isSuccess, isError and
     * isLoading all return false.
     */
    public boolean isSuccess() {
        return data != null;
    }

    public boolean isError() {
        return errorMessage != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
