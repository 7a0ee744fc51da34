/*
 * Binds the view tree of the Styles.coordinatorContainer layout. inflate builds the tree,
 * optionally adds it to a parent, and hands it to bind. bind finds the FrameLayout carrying
 * Ids.container and stores it with the CoordinatorLayout root. If that child is absent, bind
 * throws through throwMissing, so a returned binding never holds a null view.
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

public final class CoordinatorContainerBinding {
    public final FrameLayout container;
    private final CoordinatorLayout root;

    private CoordinatorContainerBinding(CoordinatorLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The given view must itself be a CoordinatorLayout. If the child lookup succeeds but the root
     * has another type, the cast on the constructor call throws ClassCastException.
     */
    public static CoordinatorContainerBinding bind(View view) {
        FrameLayout container = ViewBindings.findChildViewById(view, Ids.container);
        if (container == null) {
            return (CoordinatorContainerBinding) throwMissing(view, Ids.container);
        }
        return new CoordinatorContainerBinding((CoordinatorLayout) view, container);
    }

    public static CoordinatorContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false lets a non-null parent supply layout params without adding
        // the view. The add happens below only on request. With a null parent and attachToParent
        // true, addView throws NullPointerException.
        View view = inflater.inflate(Styles.coordinatorContainer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This never returns: it throws a NullPointerException naming the id's resource. The Object
     * return type only lets bind write it as a cast return expression.
     */
    private static Object throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
