/*
 * Binds the item_title layout: a LinearLayout with an icon and two texts. inflate inflates it
 * against parent without attaching, adds it when attachToParent is set, and calls bind. bind looks
 * up the icon, title and description IDs in that order and throws NullPointerException naming the
 * first that is missing.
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

public final class ItemTitleBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    private ItemTitleBinding(LinearLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemTitleBinding bind(View rootView) {
        int id;

        id = IdRes.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The subtitle field takes the view with the description ID.
        id = IdRes.description;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The root is cast last; a root of another type throws ClassCastException.
        return new ItemTitleBinding((LinearLayout) rootView, icon, title, subtitle);
    }

    public static ItemTitleBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // If attachToParent is true and parent is null, the call fails at addView with
        // NullPointerException.
        View view = inflater.inflate(LayoutRes.item_title, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
