/*
 * Binds the Styles.coordinatorHost layout. inflate creates the tree and calls bind. bind requires
 * a FrameLayout with Ids.container somewhere below the CoordinatorLayout root and keeps both. The
 * single-argument inflate delegates with a null parent and no attaching, so the returned root has
 * no parent until the caller adds it.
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

public final class CoordinatorHostBinding {
    public final FrameLayout container;
    private final CoordinatorLayout root;

    private CoordinatorHostBinding(CoordinatorLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The lookup skips the root itself and searches its children. A root that carries
     * Ids.container but has no such child still counts as missing.
     */
    public static CoordinatorHostBinding bind(View view) {
        FrameLayout container = ViewBindings.findChildViewById(view, Ids.container);
        if (container == null) {
            return (CoordinatorHostBinding) throwMissing(view, Ids.container);
        }
        return new CoordinatorHostBinding((CoordinatorLayout) view, container);
    }

    public static CoordinatorHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the view is added to parent at most once, here. Setting
        // attachToParent with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(Styles.coordinatorHost, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The method's result is never produced. It exists so the missing case in bind can be written
     * as a return, and it throws NullPointerException with the id's resource name.
     */
    private static Object throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
