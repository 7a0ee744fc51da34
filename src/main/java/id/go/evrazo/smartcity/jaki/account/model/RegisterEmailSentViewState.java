/*
 * Immutable state for the email-sent screen: progress, a SendResult, or an error message. Each
 * factory fills one of the three and leaves the others off, and hasSendResult and hasMessage test
 * the nullable fields so a consumer can branch on them.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public class RegisterEmailSentViewState {
    private final String message;
    private final boolean progress;
    private final SendResult sendResult;

    public RegisterEmailSentViewState(boolean progress, SendResult sendResult, String message) {
        this.sendResult = sendResult;
        this.progress = progress;
        this.message = message;
    }

    public static RegisterEmailSentViewState createSent(SendResult result) {
        return new RegisterEmailSentViewState(false, result, null);
    }

    public static RegisterEmailSentViewState createError(String message) {
        return new RegisterEmailSentViewState(false, null, message);
    }

    public static RegisterEmailSentViewState createProgress() {
        return new RegisterEmailSentViewState(true, null, null);
    }

    public String getMessage() {
        return message;
    }

    public SendResult getSendResult() {
        return sendResult;
    }

    public boolean hasSendResult() {
        return sendResult != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public enum SendResult {
        SENT, TOO_MANY_ATTEMPT
    }
}
