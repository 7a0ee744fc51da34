/*
 * Holds one immutable snapshot of the username check. The four factories are the only way to build
 * one, and each sets at most one of progress, error or answer, so readers use isProgress, hasError
 * and hasResult to tell them apart.
 */
package state;

/**
 * Username availability check of the registration wizard: initial, in progress, failed with an
 * error, or answered for one username.
 */
public class CheckState {
    private final boolean progress;
    private final String username;
    /**
     * Boxed so that null can mean no answer; createResult with a null value still reads as having
     * no result.
     */
    private final Boolean available;
    private final String error;

    private CheckState(boolean progress, String username, Boolean available, String error) {
        this.progress = progress;
        this.username = username;
        this.available = available;
        this.error = error;
    }

    public static CheckState createInitial() {
        return new CheckState(false, null, null, null);
    }

    public static CheckState createProgress() {
        return new CheckState(true, null, null, null);
    }

    public static CheckState createError(String error) {
        return new CheckState(false, null, null, error);
    }

    public static CheckState createResult(String username, Boolean available) {
        return new CheckState(false, username, available, null);
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasResult() {
        return available != null;
    }

    /**
     * Comparing with Boolean.TRUE avoids unboxing null, so a missing answer reads as false instead
     * of throwing.
     */
    public boolean isAvailable() {
        return Boolean.TRUE.equals(available);
    }

    public String getUsername() {
        return username;
    }

    public boolean hasError() {
        return error != null;
    }

    public String getError() {
        return error;
    }
}
