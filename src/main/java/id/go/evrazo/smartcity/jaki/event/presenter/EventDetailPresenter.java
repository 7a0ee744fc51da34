/*
 * Contract for the event detail screen: lifecycle start/stop, like and bookmark toggles,
 * reloading, and access to the loaded event.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public interface EventDetailPresenter {
    void start();

    void stop();

    void toggleLike();

    void toggleBookmark();

    void refresh();

    void getEvent(Consumer<Event> consumer);
}
