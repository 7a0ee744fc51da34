/*
 * Picks the bookmark icon for an event row on the ImageView given at construction. It uses the
 * bookmarked drawable when the event's flag is set and the plain bookmark drawable otherwise.
 */
package app.event.ui2;

import android.content.Context;
import android.widget.ImageView;

import app.res4.DrawableRes;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public class EventIconBinder2 {
    private Context context;
    private ImageView icon;

    public EventIconBinder2(Context context, ImageView icon) {
        this.context = context;
        this.icon = icon;
    }

    public void bindIcon(Event item) {
        if (item.isBookmarked()) {
            icon.setImageResource(DrawableRes.iconBookmarked);
        } else {
            icon.setImageResource(DrawableRes.iconBookmark);
        }
    }
}
