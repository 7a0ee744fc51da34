/*
 * Wraps the outcome of loading a QuaraTraInfo as an immutable value with three shapes built by the
 * factories: loading (progress true, nothing else), success (data only) and error (message only).
 * Callers branch on the flags, and because the fields are final, each change in loading status
 * yields a fresh instance.
 */
package quaratra;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraInfo;

public class QuaraTraInfoState {

    private final boolean progress;
    private final QuaraTraInfo data;
    private final String message;

    public QuaraTraInfoState(QuaraTraInfo data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static QuaraTraInfoState success(QuaraTraInfo data) {
        return new QuaraTraInfoState(data, false, null);
    }

    public static QuaraTraInfoState error(String message) {
        return new QuaraTraInfoState(null, false, message);
    }

    public static QuaraTraInfoState loading() {
        return new QuaraTraInfoState(null, true, null);
    }

    public QuaraTraInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
