/*
 * Binds the item_grid layout, a LinearLayout with a title, an icon, a subtitle, a price and a
 * badge. inflate builds the view and forwards it to bind. bind resolves the five children by ID in
 * order, throws NullPointerException naming the first missing ID, and casts the root to
 * LinearLayout.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class ItemGridBinding {
    private final LinearLayout root;

    public final TextView title;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView price;

    public final ImageView badge;

    private ItemGridBinding(LinearLayout root, TextView title, ImageView icon, TextView subtitle,
                            TextView price, ImageView badge) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.price = price;
        this.badge = badge;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemGridBinding bind(View rootView) {
        int id;

        // Field names differ from the IDs they read: title comes from heading, subtitle from
        // title, and price from description. Changing an ID in the layout means editing the block
        // that reads that ID, not the one whose field has a similar name.
        id = IdRes.heading;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.title;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.description;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.badge;
        // Badge is checked last, so a layout lacking both icon and badge reports only the icon ID.
        ImageView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout; this happens only
        // after all five children have been found.
        return new ItemGridBinding((LinearLayout) rootView, title, icon, subtitle, price, badge);
    }

    public static ItemGridBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // parent is used here only for layout params; the view joins it only through the addView
        // call below.
        View view = inflater.inflate(LayoutRes.item_grid, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
