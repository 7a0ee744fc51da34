/*
 * Immutable result of a PIN check. Each factory fills at most one of the check data, the
 * max-attempt info or an error message, and only progress() sets the progress flag. The has*
 * methods are null checks on those fields, which lets a reader tell which outcome arrived without
 * a step enum. The public constructor can combine any values, so these guarantees hold only for
 * states built by the factories.
 */
package app.userpin.state;

import id.go.evrazo.smartcity.jaki.userpin.model.CheckPin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPinMaxAttempt;

public final class CheckPinState {

    private final CheckPin data;
    private final CheckPinMaxAttempt maxAttempt;
    private final boolean progress;
    private final String message;

    public CheckPinState(CheckPin data, CheckPinMaxAttempt maxAttempt, boolean progress, String message) {
        this.data = data;
        this.maxAttempt = maxAttempt;
        this.progress = progress;
        this.message = message;
    }

    public CheckPin getCheckPin() {
        return data;
    }

    public CheckPinMaxAttempt getMaxAttempt() {
        return maxAttempt;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean hasMaxAttempt() {
        return maxAttempt != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public static CheckPinState success(CheckPin data) {
        return new CheckPinState(data, null, false, null);
    }

    public static CheckPinState maxAttemptReached(CheckPinMaxAttempt maxAttempt) {
        return new CheckPinState(null, maxAttempt, false, null);
    }

    public static CheckPinState error(String message) {
        return new CheckPinState(null, null, false, message);
    }

    public static CheckPinState progress() {
        return new CheckPinState(null, null, true, null);
    }
}
