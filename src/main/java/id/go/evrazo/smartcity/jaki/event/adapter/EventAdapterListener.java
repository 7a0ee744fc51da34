/*
 * Callbacks for actions on an event row, each given the event and the row position; plain row taps
 * use the inherited onItemClick.
 */
package id.go.evrazo.smartcity.jaki.event.adapter;

import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.event.model.Event;

public interface EventAdapterListener extends AdapterListener<Event> {
    void onLikeClicked(Event event, int position);

    void onShareClicked(Event event, int position);

    void onBookmarkClicked(Event event, int position);

    void onGroupClicked(Event event, int position);

    void onItemImageClicked(Event event, int position);
}
