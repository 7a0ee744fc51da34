/*
 * Binds a LinearLayout-rooted layout holding one FrameLayout; both inflate overloads create the
 * view and pass it to bind, which needs only that single child.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for a **frame** (frame/content area). */
public final class FrameBinding {
    private final LinearLayout root;
    public final FrameLayout frame;

    private FrameBinding(LinearLayout root, FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    public static FrameBinding bind(View view) {
        int id = ViewIds.container;
        // There is only one lookup, so the guard clause throws directly instead of falling through
        // a nested chain.
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FrameBinding((LinearLayout) view, frame);
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root keeps no parent layout
        // parameters until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
