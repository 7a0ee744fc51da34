/*
 * Binds the item_image_text layout: a LinearLayout root holding an image and a label. inflate
 * creates the view tree and calls bind. bind finds the two children by ID in order, fails on the
 * first missing one, and casts the root.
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

public final class ItemImageTextBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final TextView label;

    private ItemImageTextBinding(LinearLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemImageTextBinding bind(View rootView) {
        int id;

        // The icon field is read from the image ID. If the view under that ID is not an ImageView,
        // this assignment fails with ClassCastException instead of yielding null.
        id = IdRes.image;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new ItemImageTextBinding((LinearLayout) rootView, icon, label);
    }

    public static ItemImageTextBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching so parent contributes layout params; the addView call below
        // is the only place the view joins parent.
        View view = inflater.inflate(LayoutRes.item_image_text, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
