/*
 * Callbacks a detail screen implements to show an event, loading and refresh progress, and plain
 * or critical messages.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface EventDetailView {

    void showEvent(Event event);
    void showLoadProgress(boolean showProgress);
    void showRefreshProgress(boolean showProgress);
    void showMessage(String message);
    void showCriticalMessage(String message);

}
