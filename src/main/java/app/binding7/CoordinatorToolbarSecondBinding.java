/*
 * Turns the coordinatorToolbarSecond layout into a holder of its frame and MaterialToolbar
 * children plus the CoordinatorLayout root. Control always passes from inflate to bind, and bind
 * checks the children in the order frame then toolbar, throwing a NullPointerException naming the
 * first missing ID instead of returning a partly filled holder.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;
import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class CoordinatorToolbarSecondBinding {
    public final FrameLayout frame;

    public final MaterialToolbar toolbar;

    private final CoordinatorLayout root;

    private CoordinatorToolbarSecondBinding(CoordinatorLayout rootView, FrameLayout frame,
            MaterialToolbar toolbar) {
        this.root = rootView;
        this.frame = frame;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CoordinatorToolbarSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorToolbarSecondBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False is passed so the inflater does not attach the view itself; parent still shapes the
        // root's layout params, and the explicit addView attaches it once, needing a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.coordinatorToolbarSecond, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorToolbarSecondBinding bind(View rootView) {
        // A missing child view breaks out to report its resource name.
        int id;
        missingId: {
            id = ViewIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when frame and toolbar were both found; the cast fails with
            // ClassCastException if the layout root is any class other than CoordinatorLayout.
            return new CoordinatorToolbarSecondBinding((CoordinatorLayout) rootView, frame, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
