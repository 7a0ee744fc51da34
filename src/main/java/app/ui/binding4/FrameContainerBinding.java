/*
 * Binds the Styles.frameContainer layout, whose root is a ConstraintLayout rather than a
 * CoordinatorLayout. inflate produces the tree and bind extracts the FrameLayout registered under
 * Ids.container. When that child is absent, throwMissing throws before any binding is constructed.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resource.Ids;
import app.resource.Styles;

public final class FrameContainerBinding {
    public final FrameLayout container;
    private final ConstraintLayout root;

    private FrameContainerBinding(ConstraintLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The container must be a descendant of the root, not the root itself. The root must be a
     * ConstraintLayout, otherwise the cast below throws ClassCastException.
     */
    public static FrameContainerBinding bind(View view) {
        FrameLayout container = ViewBindings.findChildViewById(view, Ids.container);
        if (container == null) {
            return (FrameContainerBinding) throwMissing(view, Ids.container);
        }
        return new FrameContainerBinding((ConstraintLayout) view, container);
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because the view is never attached during inflation, the explicit addView is the only
        // attach. A null parent with attachToParent true throws NullPointerException there.
        View view = inflater.inflate(Styles.frameContainer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This always throws; the Object return type just lets bind cast and return it.
     */
    private static Object throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
