/*
 * Immutable state made only through three factories: progress, a result, or an error message. Each
 * factory sets at most one of result and message.
 */
package viewstate;

/**
 * The account deletion request: in progress, deleted (with the server's answer), or failed with a
 * message.
 */
public class CheckPhoneState {
    private final boolean progress;
    private final PhoneLookupResult result;
    private final String message;

    private CheckPhoneState(boolean progress, PhoneLookupResult result, String message) {
        this.progress = progress;
        this.result = result;
        this.message = message;
    }

    public static CheckPhoneState createProgress() {
        return new CheckPhoneState(true, null, null);
    }

    public static CheckPhoneState createResult(PhoneLookupResult result) {
        return new CheckPhoneState(false, result, null);
    }

    public static CheckPhoneState createError(String message) {
        return new CheckPhoneState(false, null, message);
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * True only when a non-null result was passed to createResult. createResult(null) gives a
     * state that is neither progress, nor deleted, nor error.
     */
    public boolean isDeleted() {
        return result != null;
    }

    public PhoneLookupResult getResult() {
        return result;
    }

    /**
     * Works like isDeleted for createError: a null message gives no error.
     */
    public boolean hasError() {
        return message != null;
    }

    public String getMessage() {
        return message;
    }
}
