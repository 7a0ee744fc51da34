/*
 * Binds a LinearLayout-rooted detail card to its title, subtitle and date texts and its icon.
 * inflate creates the view from the itemDetail layout and forwards it to bind, so both routes
 * share one check that every required child exists.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for an **item detail** card (title, subtitle, date, icon). */
public final class ItemDetailBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final ImageView icon;

    private ItemDetailBinding(LinearLayout root, TextView titleText, TextView subtitleText, TextView dateText, ImageView icon) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.icon = icon;
    }

    /**
     * The four lookups are nested so each runs only if the one before succeeded, and id is set
     * just before each, so the thrown message points at the first missing child. If only dateText
     * is absent, the title and subtitle are found, id is ViewIds.dateText and the icon lookup is
     * skipped.
     */
    public static ItemDetailBinding bind(View view) {
        int id = ViewIds.mainText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.dateText;
                TextView dateText = ViewBindings.findChildViewById(view, id);
                if (dateText != null) {
                    id = ViewIds.itemIcon;
                    ImageView icon = ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        return new ItemDetailBinding((LinearLayout) view, titleText, subtitleText, dateText, icon);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.itemDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the view passed to bind, which is either the one inflate created or the one the
     * caller supplied.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
