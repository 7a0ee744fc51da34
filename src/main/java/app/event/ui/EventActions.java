/*
 * Merges the event item callbacks and the button click callback into one listener type, which
 * EventAdapter takes.
 */
package app.event.ui;

import app.feed.EventActionListener;
import app.picker.ButtonViewHolder;

public interface EventActions extends EventActionListener, ButtonViewHolder.ButtonClickListener {
}
