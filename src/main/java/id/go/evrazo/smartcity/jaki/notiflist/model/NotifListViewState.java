/*
 * Immutable snapshot of what the notification list screen should show, built only through static
 * factories that pair a State with matching fields. Progress is true only for LOADING and REFRESH.
 * The list and hasNext are null for states without a list, and the message may carry an info text,
 * an error or an authorization prompt.
 */
package id.go.evrazo.smartcity.jaki.notiflist.model;

import java.util.List;

public class NotifListViewState {
    private final State state;

    private final boolean progress;
    private final String message;

    private final List<NotifItem> list;
    /**
     * Boxed so states without a list can leave it null; callers unboxing it must check the state
     * first.
     */
    private final Boolean hasNext;

    public enum State {
        LOADING,
        NOTIFICATION_LIST,
        REFRESH,
        ERROR_MESSAGE,
        TOAST_MESSAGE,

        REQUIRE_AUTHORIZATION,
    }

    private NotifListViewState(
            State state,
            boolean progress,
            String message,
            List<NotifItem> list,
            Boolean hasNext) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.list = list;
        this.hasNext = hasNext;
    }

    public static NotifListViewState ofList(List<NotifItem> list, boolean hasNext) {
        // Passes a null message, so hasMessage returns false for this state.
        return ofListWithMessage(list, hasNext, null);
    }

    public static NotifListViewState ofListWithMessage(
            List<NotifItem> list,
            boolean hasNext,
            String message) {
        return new NotifListViewState(
                State.NOTIFICATION_LIST,
                false,
                message,
                list,
                hasNext);
    }

    public static NotifListViewState loading() {
        return new NotifListViewState(
                State.LOADING,
                true,
                null,
                null,
                null);
    }

    public static NotifListViewState error(String errorMessage) {
        return new NotifListViewState(
                State.ERROR_MESSAGE,
                false,
                errorMessage,
                null,
                null);
    }

    /**
     * Keeps the current list on screen while progress is shown, and may carry an error message at
     * the same time.
     */
    public static NotifListViewState refresh(List<NotifItem> list, boolean hasNext, String errorMessage) {
        return new NotifListViewState(
                State.REFRESH,
                true,
                errorMessage,
                list,
                hasNext);
    }

    public static NotifListViewState requireAuthorization(String message) {
        return new NotifListViewState(
                State.REQUIRE_AUTHORIZATION,
                false,
                message,
                null,
                null);
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public List<NotifItem> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
