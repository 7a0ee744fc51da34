/*
 * Sets an ImageView to the saved or unsaved drawable, depending on whether an Event is bookmarked.
 */
package app.event.ui2;

import android.content.Context;
import android.widget.ImageView;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import app.image.options.DrawableIds;

public class EventIconBinder
{
	private Context context;
	private ImageView icon;

	public EventIconBinder(Context context, ImageView icon)
	{
		this.context = context;
		this.icon = icon;
	}

	public void bindBookmark(Event item)
	{
		// Both branches set an image, so a rebind always replaces the previous icon.
		if (item.isBookmarked()) {
			icon.setImageResource(DrawableIds.ic_saved);
		}
		else {
			icon.setImageResource(DrawableIds.ic_unsaved);
		}
	}
}
