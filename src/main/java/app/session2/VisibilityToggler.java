/*
 * Shows or hides a layout and swaps its handle icon to match.
 */
package app.session2;

import res.DrawableIds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class VisibilityToggler {

    public static void toggle(final ViewGroup layout, final ImageView handle) {
        // Only VISIBLE counts as shown, so an INVISIBLE layout becomes VISIBLE on the next toggle.
        if(layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            handle.setImageResource(DrawableIds.collapsedIcon);
        } else {
            layout.setVisibility(View.VISIBLE);
            handle.setImageResource(DrawableIds.expandedIcon);
        }
    }
}
