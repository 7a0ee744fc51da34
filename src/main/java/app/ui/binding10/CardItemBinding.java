/*
 * Binds an already inflated view, whose root must be a LinearLayout, to its inner layout, title
 * and icon; there is no inflate method here, so callers supply the view.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

/** Binding for a **card item** (layout, title, icon). */
public final class CardItemBinding {
    private final LinearLayout root;
    public final LinearLayout layout;
    public final TextView title;
    public final ImageView icon;

    private CardItemBinding(LinearLayout root, LinearLayout layout, TextView title, ImageView icon) {
        this.root = root;
        this.layout = layout;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Checks layout, title and icon in that order, and id always holds the last ID searched, so
     * the exception names the first missing one. The root cast runs only after all three are found
     * and throws ClassCastException if the root is not a LinearLayout.
     */
    public static CardItemBinding bind(View view) {
        int id = ViewIds.cardLayout;
        LinearLayout layout = ViewBindings.findChildViewById(view, id);
        if (layout != null) {
            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.icon;
                ImageView icon = ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    return new CardItemBinding((LinearLayout) view, layout, title, icon);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
