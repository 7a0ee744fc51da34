/*
 * Contract for a location-based paged event list; reload and next page each take the current
 * location.
 */
package id.go.evrazo.smartcity.jaki.event.presenter;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface NearestEventListPresenter {
    void start();

    void refresh(Location location);

    void loadMore(Location location);

    void updateEvent(Event event);
}
