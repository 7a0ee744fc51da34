package app.payload;

import id.go.evrazo.smartcity.jaki.common.model.rest.PageCursor;

/**
 * One page of the events list: the events and the cursor of the next page.
 */
public class EventPage {
    private EventPayload[] events;
    private Pagination pagination;

    public EventPayload[] getEvents() {
        return events;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {
        private PageCursor cursor;

        public PageCursor getCursor() {
            return cursor;
        }
    }
}
