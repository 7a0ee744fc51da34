/*
 * Binds a small row layout with a LinearLayout root, one TextView and one ImageView. inflate
 * creates the tree from LayoutIds.iconRow and hands it to bind, which looks up the text first and
 * the icon second and returns a binding only when both exist.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding {

    private final LinearLayout rootLayout;
    public final TextView titleText;
    /**
     * Filled from the child with ViewIds.itemIcon.
     */
    public final ImageView iconImage;

    private IconRowBinding(LinearLayout rootLayout, TextView titleText, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public static IconRowBinding bind(View view) {
        int id;
        TextView titleText;
        ImageView iconImage;

        id = ViewIds.titleText;
        titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.itemIcon;
            iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                return new IconRowBinding((LinearLayout) view, titleText, iconImage);
            }
        }
        // Reached when either lookup fails. If the title exists but ViewIds.itemIcon does not, id
        // holds ViewIds.itemIcon and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
