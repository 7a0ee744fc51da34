/*
 * Contract for a paged event list: start, reload, next page and single-event update.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface EventListPresenter {
    void start();

    void refresh();

    void loadMore();

    void updateEvent(Event event);
}
