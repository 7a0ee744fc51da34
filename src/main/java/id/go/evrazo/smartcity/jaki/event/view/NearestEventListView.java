/*
 * Callbacks the nearest-event presenter uses to show events, progress and messages.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public interface NearestEventListView {

    void updateList(List<Event> events, boolean hasMore);

    void showProgress(boolean show);

    void showMessage(String message);
}
