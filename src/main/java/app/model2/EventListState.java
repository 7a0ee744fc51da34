/*
 * Immutable snapshot of an event-list screen: the loaded events, a progress flag, an error message
 * and whether a further page follows. The static factories build the three usual states, and
 * hasEvent and hasError test the list and the message only for null, so an empty list still counts
 * as having events.
 */
package app.model2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public final class EventListState {

    private final List<Event> event;
    private final boolean showProgress;
    private final String errorMessage;
    private final boolean hasNext;

    /**
     * Leaves hasNext false, so the loading and error states built through this form never report a
     * further page.
     */
    public EventListState(List<Event> event, boolean showProgress, String errorMessage) {
        this.event = event;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
        this.hasNext = false;
    }

    public static EventListState error(String errorMessage) {
        return new EventListState(null, false, errorMessage);
    }

    public static EventListState success(List<Event> event, boolean next) {
        return new EventListState(event, false, null, next);
    }

    public static EventListState loading() {
        return new EventListState(null, true, null);
    }

    public List<Event> getEvent() {
        return event;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasEvent() {
        return this.event != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Only success uses this form; next is unboxed when stored, so passing a null Boolean throws
     * NullPointerException.
     */
    public EventListState(List<Event> event, boolean showProgress, String errorMessage, Boolean next) {
        this.event = event;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
        this.hasNext = next;
    }
}
