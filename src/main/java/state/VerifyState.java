/*
 * Holds one immutable snapshot of the email check. Each of the four factories sets at most one of
 * progress, error message or answer, and the view tells them apart through isProgress, hasError
 * and hasCheckResult.
 */
package state;

/**
 * Email availability check of the registration wizard: initial, in progress, failed with an error,
 * or answered for one email.
 */
public class VerifyState {
    private final boolean progress;
    private final String email;
    /**
     * Boxed so that null means unanswered. hasCheckResult is false after createInitial,
     * createProgress and createError, and also after createResult with a null value.
     */
    private final Boolean available;
    private final String errorMessage;

    private VerifyState(boolean progress, String email, Boolean available, String errorMessage) {
        this.progress = progress;
        this.email = email;
        this.available = available;
        this.errorMessage = errorMessage;
    }

    public static VerifyState createInitial() {
        return new VerifyState(false, null, null, null);
    }

    public static VerifyState createProgress() {
        return new VerifyState(true, null, null, null);
    }

    public static VerifyState createError(String errorMessage) {
        return new VerifyState(false, null, null, errorMessage);
    }

    public static VerifyState createResult(String email, Boolean available) {
        return new VerifyState(false, email, available, null);
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasCheckResult() {
        return available != null;
    }

    /**
     * Comparing with Boolean.TRUE turns a null answer into false without unboxing, so this never
     * throws.
     */
    public boolean isAvailable() {
        return Boolean.TRUE.equals(available);
    }

    public String getEmail() {
        return email;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
