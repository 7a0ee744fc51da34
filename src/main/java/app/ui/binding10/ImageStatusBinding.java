/*
 * Binds a layout whose root is a ViewSwitcher, exposing title and subtitle TextViews, a
 * FrameLayout, an ImageView and the switcher itself. inflate creates the tree from the imageStatus
 * layout, then bind resolves the four children by id before casting the root.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageStatusBinding {

    private final ViewSwitcher root;

    public final TextView titleText;
    public final FrameLayout frame;
    public final ImageView icon;
    public final TextView subtitleText;
    /**
     * Same object as root: bind passes the cast rootView for both, so switcher gives public access
     * to the ViewSwitcher that getRoot also returns.
     */
    public final ViewSwitcher switcher;

    private ImageStatusBinding(final ViewSwitcher root, final TextView titleText, final FrameLayout frame, final ImageView icon, final TextView subtitleText, final ViewSwitcher switcher) {
        this.root = root;
        this.titleText = titleText;
        this.frame = frame;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.switcher = switcher;
    }

    public ViewSwitcher getRoot() {
        return root;
    }

    /**
     * Lookups run titleText, frame, icon, subtitleText. frame is found under ViewIds.iconFrame and
     * the two text views under the status-prefixed ids, so renaming those ids in the layout breaks
     * binding with a NullPointerException naming the first one not found.
     */
    public static ImageStatusBinding bind(final View rootView) {
        int viewId = ViewIds.statusTitleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = ViewIds.iconFrame;
            final FrameLayout frame = ViewBindings.findChildViewById(rootView, viewId);
            if (frame != null) {
                viewId = ViewIds.icon;
                final ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
                if (icon != null) {
                    viewId = ViewIds.statusSubtitleText;
                    final TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
                    if (subtitleText != null) {
                        return new ImageStatusBinding((ViewSwitcher) rootView, titleText, frame, icon, subtitleText, (ViewSwitcher) rootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static ImageStatusBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.imageStatus, parent, false);
        // parent.addView runs only here, so parent may be null when attachToParent is false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
