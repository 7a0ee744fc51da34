/*
 * Binds a LinearLayout layout whose single required child is a FrameLayout with the frame id;
 * inflate and inflateWithParent build it from the frameHost layout, and both end in bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FrameHostBinding {

    private final LinearLayout root;

    public final FrameLayout frame;

    private FrameHostBinding(final LinearLayout root, final FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the frame id when no descendant carries it, and
     * ClassCastException if the root is not a LinearLayout.
     */
    public static FrameHostBinding bind(final View rootView) {
        int viewId = ViewIds.frame;
        final FrameLayout frame = ViewBindings.findChildViewById(rootView, viewId);
        if (frame != null) {
            return new FrameHostBinding((LinearLayout) rootView, frame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static FrameHostBinding inflate(final LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflated root gets no layout params generated
        // from a container.
        return inflateWithParent(inflater, null, false);
    }

    public static FrameHostBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.frameHost, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
