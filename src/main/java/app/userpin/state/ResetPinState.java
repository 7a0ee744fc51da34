/*
 * Immutable outcome of a PIN reset: progress() sets only the flag, success carries ResetPinInfo,
 * and error carries a message. Observers branch on isProgress, hasResetPin and hasMessage, and
 * success(null) would match none of them. The public constructor can combine values the factories
 * keep apart.
 */
package app.userpin.state;

public final class ResetPinState {

    private final boolean progress;
    private final ResetPinInfo resetPin;
    private final String message;

    public ResetPinState(boolean progress, ResetPinInfo resetPin, String message) {
        this.progress = progress;
        this.resetPin = resetPin;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public ResetPinInfo getResetPin() {
        return resetPin;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean hasResetPin() {
        return resetPin != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public static ResetPinState success(ResetPinInfo resetPin) {
        return new ResetPinState(false, resetPin, null);
    }

    public static ResetPinState error(String message) {
        return new ResetPinState(false, null, message);
    }

    public static ResetPinState progress() {
        return new ResetPinState(true, null, null);
    }
}
