/*
 * Immutable state holder whose payload is a plain string, with loading and success factories. A
 * state carrying a message can only come from the public constructor.
 */
package quaratra;

public class StringState {

    private final boolean progress;
    private final String data, message;

    public StringState(String data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static StringState success(String data) {
        return new StringState(data, false, null);
    }

    public static StringState loading() {
        return new StringState(null, true, null);
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * An empty string still counts as data; only null does not.
     */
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
