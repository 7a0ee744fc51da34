/*
 * Binds the Styles.coordinatorFrame layout. Either inflate overload produces the view and passes
 * it to bind. bind looks up the FrameLayout under Ids.container below the root and pairs it with
 * the CoordinatorLayout root. A missing container ends in throwMissing's exception, so a binding
 * object only exists when both views are present.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.resource.Ids;
import app.resource.Styles;

public final class CoordinatorFrameBinding {
    public final FrameLayout container;
    private final CoordinatorLayout root;

    private CoordinatorFrameBinding(CoordinatorLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The root is cast only after the child is found. A non-CoordinatorLayout root that does
     * contain the container therefore fails with ClassCastException rather than the missing-view
     * message.
     */
    public static CoordinatorFrameBinding bind(View view) {
        FrameLayout container = ViewBindings.findChildViewById(view, Ids.container);
        if (container == null) {
            return (CoordinatorFrameBinding) throwMissing(view, Ids.container);
        }
        return new CoordinatorFrameBinding((CoordinatorLayout) view, container);
    }

    public static CoordinatorFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params during inflation. The view joins
        // the parent solely through the explicit addView when attachToParent is true, and that
        // call throws NullPointerException if parent is null.
        View view = inflater.inflate(Styles.coordinatorFrame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This always throws, resolving the id to its full resource name for the message. An id the
     * resources do not know makes getResourceName throw Resources.NotFoundException first.
     */
    private static Object throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
