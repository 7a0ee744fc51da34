/*
 * Binds the constraint_image layout: a ConstraintLayout root holding an icon, a badge image and a
 * label. inflate builds the view tree and passes it to bind. bind resolves the three children by
 * ID, throws on the first one missing, and casts the root before building the instance.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class ConstraintImageBinding {
    private final ConstraintLayout root;

    public final ImageView icon;

    public final ImageView badge;

    public final TextView label;

    private ConstraintImageBinding(ConstraintLayout root, ImageView icon, ImageView badge,
                                   TextView label) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintImageBinding bind(View rootView) {
        int id;

        // Field names do not match the IDs they read: icon comes from the image ID, badge from
        // secondary_image and label from description. Renaming a field does not change which view
        // it holds.
        id = IdRes.image;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.secondary_image;
        ImageView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.description;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The layout's top view must be a ConstraintLayout; any other type throws
        // ClassCastException, and only after all three lookups have succeeded.
        return new ConstraintImageBinding((ConstraintLayout) rootView, icon, badge, label);
    }

    public static ConstraintImageBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.constraint_image, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
