/*
 * Immutable snapshot of a single-event screen holding the event, a progress flag and an error
 * message. The factories set only one of these each: success the event, error the message, loading
 * the flag. hasEvent and hasError test for null, so a success built with a null event reads as
 * having neither an event nor an error.
 */
package app.model2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public final class EventState {

    private final Event event;
    private final boolean showProgress;
    private final String errorMessage;

    public EventState(Event event, boolean showProgress, String errorMessage) {
        this.event = event;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static EventState success(Event event) {
        return new EventState(event, false, null);
    }

    public static EventState error(String errorMessage) {
        return new EventState(null, false, errorMessage);
    }

    public static EventState loading() {
        return new EventState(null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Event getEvent() {
        return event;
    }

    public boolean hasEvent() {
        return this.event != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
