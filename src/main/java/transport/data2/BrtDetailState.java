/*
 * Immutable snapshot of a BrtDetail load: the factories produce exactly one of success with data,
 * error with a message, or loading with the progress flag set, and hasData and hasMessage simply
 * test those fields for null.
 */
package transport.data2;

public class BrtDetailState {

    private final BrtDetail data;
    private final boolean progress;
    private final String message;

    /**
     * Public, so any mix of the three fields can be built outside the factories.
     */
    public BrtDetailState(BrtDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static BrtDetailState success(BrtDetail object) {
        return new BrtDetailState(object, false, null);
    }

    public static BrtDetailState error(String message) {
        return new BrtDetailState(null, false, message);
    }

    public static BrtDetailState loading() {
        return new BrtDetailState(null, true, null);
    }

    public BrtDetail getData() {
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
