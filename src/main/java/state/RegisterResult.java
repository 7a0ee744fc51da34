/*
 * Holds one immutable snapshot of a registration request. The three factories set progress, the
 * server's info or an error message, never two together, and callers use isProgress,
 * hasRegistrationInfo and hasMessage to tell them apart.
 */
package state;

import id.go.evrazo.smartcity.jaki.account.model.RegistrationInfo;

/**
 * Sending the registration: in progress, registered (with what the server answered), or failed
 * with a message.
 */
public class RegisterResult {
    private final boolean progress;
    private final RegistrationInfo registrationInfo;
    private final String message;

    private RegisterResult(boolean progress, RegistrationInfo registrationInfo, String message) {
        this.progress = progress;
        this.registrationInfo = registrationInfo;
        this.message = message;
    }

    public static RegisterResult createProgress() {
        return new RegisterResult(true, null, null);
    }

    /**
     * Passing null here builds a state that reports no progress, no info and no message.
     */
    public static RegisterResult createSuccess(RegistrationInfo registrationInfo) {
        return new RegisterResult(false, registrationInfo, null);
    }

    public static RegisterResult createError(String message) {
        return new RegisterResult(false, null, message);
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasRegistrationInfo() {
        return registrationInfo != null;
    }

    public RegistrationInfo getRegistrationInfo() {
        return registrationInfo;
    }

    /**
     * Only createError sets the message, so true here means the request failed.
     */
    public boolean hasMessage() {
        return message != null;
    }

    public String getMessage() {
        return message;
    }
}
