/*
 * Binds a LinearLayout row with a title TextView, an ImageView and a second TextView. inflate
 * builds it from the labeledIcon layout, and bind resolves the three children in that order.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LabeledIconBinding {

    private final LinearLayout root;

    public final TextView title;
    public final ImageView icon;
    /**
     * Filled from the view with ViewIds.label, so the layout's second text must carry that id.
     */
    public final TextView subtitle;

    private LabeledIconBinding(final LinearLayout root, final TextView title, final ImageView icon, final TextView subtitle) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /**
     * Returns only when all three lookups succeed; otherwise viewId still holds the failed id and
     * the exception names it. For example, a missing icon yields a message with the icon resource
     * name, and label is never searched.
     */
    public static LabeledIconBinding bind(final View rootView) {
        int viewId = ViewIds.title;
        final TextView title = ViewBindings.findChildViewById(rootView, viewId);
        if (title != null) {
            viewId = ViewIds.icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
            if (icon != null) {
                viewId = ViewIds.label;
                final TextView subtitle = ViewBindings.findChildViewById(rootView, viewId);
                if (subtitle != null) {
                    return new LabeledIconBinding((LinearLayout) rootView, title, icon, subtitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static LabeledIconBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.labeledIcon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
