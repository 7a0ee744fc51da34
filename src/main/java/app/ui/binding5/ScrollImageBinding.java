/*
 * Binds a layout whose NestedScrollView root holds a single required image, found under
 * IdRes.left_image. inflate builds the tree from LayoutRes.scroll_image, and bind checks for the
 * image and throws with the ID's resource name if it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollImageBinding {
    private final NestedScrollView rootView;

    public final ImageView image;

    private ScrollImageBinding(NestedScrollView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to parent only when attachToRoot is true, so
     * parent must then be non-null.
     */
    public static ScrollImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.scroll_image, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollImageBinding bind(View rootView) {
        int id = IdRes.left_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException when the root is not a NestedScrollView, even though
        // the image was found.
        return new ScrollImageBinding((NestedScrollView) rootView, image);
    }
}
