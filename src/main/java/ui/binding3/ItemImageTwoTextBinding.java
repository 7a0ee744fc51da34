/*
 * Binds the item_image_two_text layout, a LinearLayout with an icon, a title and a subtitle.
 * inflate creates the tree and hands it to bind. bind resolves the three children in order, throws
 * NullPointerException naming the first missing ID, then casts the root. ItemTitleBinding reads
 * the same three IDs into the same fields and differs only in the layout resource that inflate
 * uses.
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

public final class ItemImageTwoTextBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    private ItemImageTwoTextBinding(LinearLayout root, ImageView icon, TextView title,
                                    TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemImageTwoTextBinding bind(View rootView) {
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

        // The subtitle field reads the description ID. When this lookup fails, icon and title have
        // already been found.
        id = IdRes.description;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a LinearLayout, and only after all three
        // lookups pass.
        return new ItemImageTwoTextBinding((LinearLayout) rootView, icon, title, subtitle);
    }

    public static ItemImageTwoTextBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false, so parent only shapes layout params; a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(LayoutRes.item_image_two_text, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
