/*
 * Immutable three-way state holder for a JourneyDetail, built the same way as the other state
 * classes. Loading sets progress with no data or message, success stores the detail, and error
 * stores the message. All fields are final, so each change needs a new instance.
 */
package quaratra;

public class DetailState {
    private final boolean progress;
    private final JourneyDetail data;
    private final String message;

    public DetailState(JourneyDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static DetailState success(JourneyDetail data) {
        return new DetailState(data, false, null);
    }

    public static DetailState error(String message) {
        return new DetailState(null, false, message);
    }

    public static DetailState loading() {
        return new DetailState(null, true, null);
    }

    public JourneyDetail getData() {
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
