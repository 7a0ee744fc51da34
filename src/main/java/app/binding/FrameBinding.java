/*
 * Binds a layout whose root is a LinearLayout and which has a single required FrameLayout, found
 * by the container ID and exposed as contentFrame. The inflate methods create the tree, and bind
 * either returns a complete binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class FrameBinding {
    public final FrameLayout contentFrame;
    private final LinearLayout rootLayout;

    private FrameBinding(LinearLayout root, FrameLayout frameLayout) {
        this.rootLayout = root;
        this.contentFrame = frameLayout;
    }

    /**
     * Only one lookup. If it fails the exception names container; if it succeeds, a root that is
     * not a LinearLayout throws ClassCastException.
     */
    public static FrameBinding bind(View view) {
        int id = ViewRes.container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            return new FrameBinding((LinearLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static FrameBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater; addView below handles attachment, and throws if it
        // is requested with a null parent.
        View view = inflater.inflate(LayoutRes.frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
