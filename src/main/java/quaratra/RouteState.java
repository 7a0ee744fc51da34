/*
 * Immutable loading/success/error holder for a RouteDetail. The three factories fix which of
 * progress, data and message is set, and consumers check hasData and hasMessage instead of
 * comparing to null.
 */
package quaratra;

public class RouteState {

    private final boolean progress;
    private final RouteDetail data;
    private final String message;

    public RouteState(RouteDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static RouteState success(RouteDetail data) {
        return new RouteState(data, false, null);
    }

    public static RouteState error(String message) {
        return new RouteState(null, false, message);
    }

    public static RouteState loading() {
        return new RouteState(null, true, null);
    }

    public RouteDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when a RouteDetail was supplied; the loading and error states both report false.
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
