/*
 * Immutable state carrying a plain string result, with loading and success factories; a message
 * can be set only through the public constructor, which is the one way to build a failure state
 * here.
 */
package transport.data2;

public class TextState {
    private final String data;
    private final boolean progress;
    private final String message;

    public TextState(String data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * An empty string counts as data; only null makes hasData false.
     */
    public static TextState success(String data) {
        return new TextState(data, false, null);
    }

    public static TextState loading() {
        return new TextState(null, true, null);
    }

    public String getData() {
        return data;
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

    public boolean isProgress() {
        return progress;
    }


}
