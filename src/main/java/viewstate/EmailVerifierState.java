package viewstate;

import state.OtpResponse;

/**
 * Resending the activation email: in progress, sent (with the resend delay), refused because of
 * too many attempts (the account then needs the activation screen), or failed with a message.
 */
public class EmailVerifierState {
    private final boolean progress;
    private final OtpResponse response;
    private final boolean activationRequired;
    private final String message;

    private EmailVerifierState(boolean progress, OtpResponse response, boolean activationRequired, String message) {
        this.progress = progress;
        this.response = response;
        this.activationRequired = activationRequired;
        this.message = message;
    }

    public static EmailVerifierState createProgress() {
        return new EmailVerifierState(true, null, false, null);
    }

    public static EmailVerifierState createSuccess(OtpResponse response) {
        return new EmailVerifierState(false, response, false, null);
    }

    public static EmailVerifierState createValidationError(String message) {
        return new EmailVerifierState(false, null, true, message);
    }

    public static EmailVerifierState createError(String message) {
        return new EmailVerifierState(false, null, false, message);
    }

    public boolean isProgress() {
        return progress;
    }

    public OtpResponse getResponse() {
        return response;
    }

    public boolean isActivationRequired() {
        return activationRequired;
    }

    public String getMessage() {
        return message;
    }
}
