/*
 * Immutable outcome of a forgot-PIN request: progress() sets only the flag, success only the
 * ForgotPinInfo, and error only the message. Observers test isProgress, hasForgotPin and
 * hasMessage, which are plain flag and null checks. A state built with the public constructor may
 * mix these values.
 */
package app.userpin.state;

public final class ForgotPinState {

    private final boolean progress;
    private final ForgotPinInfo forgotPin;
    private final String message;

    public ForgotPinState(boolean progress, ForgotPinInfo forgotPin, String message) {
        this.progress = progress;
        this.forgotPin = forgotPin;
        this.message = message;
    }

    public ForgotPinInfo getForgotPin() {
        return forgotPin;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasForgotPin() {
        return forgotPin != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public static ForgotPinState success(ForgotPinInfo resetPin) {
        return new ForgotPinState(false, resetPin, null);
    }

    public static ForgotPinState error(String message) {
        return new ForgotPinState(false, null, message);
    }

    public static ForgotPinState progress() {
        return new ForgotPinState(true, null, null);
    }
}
