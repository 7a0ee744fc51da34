/*
 * Immutable state for loading a notification count: data, a progress flag and an error message.
 * hasData and hasError each test only for null, so one state can report both. success builds a
 * state with progress false and no error.
 */
package app.notif;

public class NotifState {
    private final NotifCount data;
    private final boolean progress;
    private final String errorMessage;

    public NotifState(NotifCount data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static NotifState success(NotifCount data) {
        return new NotifState(data, false, null);
    }

    public NotifCount getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
