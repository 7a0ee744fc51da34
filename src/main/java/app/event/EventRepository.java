/*
 * Contract for loading events: one by id, a searchable page, the bookmarked page with a separate
 * unauthorized outcome, and a page filtered by group and date range.
 */
package app.event;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.repository.EventListParam;

public interface EventRepository {
    void fetchById(String id, Callback<Event> callback);
    void fetchList(EventListParam param, ListCallback<Event> callback);
    void fetchBookmarks(String accessToken, int next, UnauthorizedListCallback<Event> callback);
    void fetchFiltered(String group, int next, String startDatePost, String endDatePost, ListCallback<Event> callback);
}
