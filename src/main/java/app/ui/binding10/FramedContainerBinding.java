/*
 * Binds a LinearLayout holding an included header layout and a FrameLayout. The header is wrapped
 * in its own LinearTextImageBinding, so its children are reached through that nested binding
 * rather than directly. inflate and inflateWithParent create the tree from the framedContainer
 * layout and pass it to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding3.LinearTextImageBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FramedContainerBinding {

    private final LinearLayout root;

    public final LinearTextImageBinding header;
    public final FrameLayout frame;

    private FramedContainerBinding(final LinearLayout root, final LinearTextImageBinding header, final FrameLayout frame) {
        this.root = root;
        this.header = header;
        this.frame = frame;
    }

    public static FramedContainerBinding bind(final View rootView) {
        int viewId = ViewIds.header;
        // Fetched as a plain View because it is handed straight to LinearTextImageBinding.bind,
        // which receives the included layout's root.
        final View header = ViewBindings.findChildViewById(rootView, viewId);
        if (header != null) {
            // Runs before the frame lookup, so any exception from the nested bind propagates ahead
            // of a missing-frame error.
            final LinearTextImageBinding binding_header = LinearTextImageBinding.bind(header);
            viewId = ViewIds.frame;
            final FrameLayout frame = ViewBindings.findChildViewById(rootView, viewId);
            if (frame != null) {
                return new FramedContainerBinding((LinearLayout) rootView, binding_header, frame);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static FramedContainerBinding inflate(final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static FramedContainerBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.framedContainer, parent, false);
        // Attaching calls parent.addView, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
