/*
 * Callbacks for a screen that handles liking an event: progress, messages, the updated event and
 * closing.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface EventLikeView {

    void showProgress(boolean showProgress);
    void showMessage(String message);
    void eventDetailUpdated(Event event);
    void close();

}
