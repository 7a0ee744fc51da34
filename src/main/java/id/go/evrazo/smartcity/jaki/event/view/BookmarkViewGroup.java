/*
 * Shows an event's bookmark state on one icon: the filled drawable when bookmarked and the outline
 * one otherwise.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.content.Context;
import android.widget.ImageView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.event.model.Event;

public class BookmarkViewGroup {
    private Context context;
    private ImageView bookmarkIcon;

    public BookmarkViewGroup (Context context, ImageView bookmarkIcon) {
        this.context = context;
        this.bookmarkIcon = bookmarkIcon;
    }

    /**
     * Must be called again after each event change, since the icon keeps no state of its own.
     */
    public void updateBookmarkView (Event event) {
        if (event.isBookmarked()) {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill);
        } else {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
        }
    }
}
