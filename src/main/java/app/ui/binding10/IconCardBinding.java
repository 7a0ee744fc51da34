/*
 * Binds a LinearLayout card holding a FrameLayout, a TextView and an ImageView. inflate and
 * inflateWithParent build it from the iconCard layout, and bind checks the three children in the
 * order frame, label, icon.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconCardBinding {

    private final LinearLayout root;

    public final FrameLayout frame;
    public final TextView label;
    public final ImageView icon;

    private IconCardBinding(final LinearLayout root, final FrameLayout frame, final TextView label, final ImageView icon) {
        this.root = root;
        this.frame = frame;
        this.label = label;
        this.icon = icon;
    }

    /**
     * The first missing id stops the search and is named in the NullPointerException; the icon is
     * found under ViewIds.cardIcon, not ViewIds.icon, so the layout must use that id.
     */
    public static IconCardBinding bind(final View rootView) {
        int viewId = ViewIds.frame;
        final FrameLayout frame = ViewBindings.findChildViewById(rootView, viewId);
        if (frame != null) {
            viewId = ViewIds.label;
            final TextView label = ViewBindings.findChildViewById(rootView, viewId);
            if (label != null) {
                viewId = ViewIds.cardIcon;
                final ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
                if (icon != null) {
                    return new IconCardBinding((LinearLayout) rootView, frame, label, icon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static IconCardBinding inflate(final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since the view is added with
     * parent.addView after inflation; inflate passes null and false, so that branch is never taken
     * from it.
     */
    public static IconCardBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.iconCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
