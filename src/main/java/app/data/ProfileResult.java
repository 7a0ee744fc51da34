/*
 * Reports a profile request as success with a UserProfile2, error with a message, or loading. The
 * private constructor limits creation to these three factories.
 */
package app.data;

public class ProfileResult {

    private final UserProfile2 data;
    private final boolean progress;
    private final String errorMessage;

    private ProfileResult(UserProfile2 data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static ProfileResult success(UserProfile2 profile) {
        return new ProfileResult(profile, false, null);
    }

    public static ProfileResult error(String message) {
        return new ProfileResult(null, false, message);
    }

    public static ProfileResult loading() {
        return new ProfileResult(null, true, null);
    }

    public UserProfile2 getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Checks data rather than a flag, so success(null) produces a result that reports neither
     * success, error nor loading.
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
