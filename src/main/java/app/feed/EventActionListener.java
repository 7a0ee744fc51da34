/*
 * Feed callbacks for each tappable part of an Event row, each given the event and its adapter
 * position. Item taps come through the inherited onItemClick.
 */
package app.feed;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import app.picker.ItemClickListener;

public interface EventActionListener extends ItemClickListener<Event> {

    void onLikeClick(Event event, int position);
    void onProfileClick(Event event, int position);
    void onBookmarkClick(Event event, int position);
    void onMediaClick(Event event, int position);
    void onShareClick(Event event, int position);
}
