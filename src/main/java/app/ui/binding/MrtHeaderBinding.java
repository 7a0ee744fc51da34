/*
 * Binds a header layout with a FrameLayout container and an ImageView, both required. inflate
 * creates the layout, adds it to a parent if asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.IdRes;
import app.res.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class MrtHeaderBinding {

    private final LinearLayout rootView;
    public final FrameLayout container;
    public final ImageView imageView;

    private MrtHeaderBinding(LinearLayout rootView, FrameLayout container, ImageView imageView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
    }

    public static MrtHeaderBinding bind(View view) {
        // Lookups run in order, container then imageView, and the exception names the id of the
        // first view not found.
        int id = IdRes.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = IdRes.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The view passed to bind must itself be a LinearLayout, or the cast throws.
                return new MrtHeaderBinding((LinearLayout) view, container, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MrtHeaderBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static MrtHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.mrtHeader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
