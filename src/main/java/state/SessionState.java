package state;

/**
 * Loading of the terms of service for the registration wizard: in progress, loaded (the text is
 * the message), or finished with an error, after which the step closes.
 */
public class SessionState {
    private final boolean progress;
    private final String message;
    private final String error;

    private SessionState(boolean progress, String message, String error) {
        this.progress = progress;
        this.message = message;
        this.error = error;
    }

    public static SessionState createProgress() {
        return new SessionState(true, null, null);
    }

    public static SessionState createSuccess(String message) {
        return new SessionState(false, message, null);
    }

    public static SessionState createError(String error) {
        return new SessionState(false, null, error);
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFinished() {
        return error != null;
    }

    public String getError() {
        return error;
    }
}
