/*
 * Binds the frame-container layout, which must have a CoordinatorLayout root and one required
 * FrameLayout below it. inflate builds the tree detached, optionally adds it to the parent, and
 * then calls bind. bind checks the single id and throws a NullPointerException naming it when it
 * is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class FrameContainerBinding {
    public final FrameLayout frameContainer;
    private final CoordinatorLayout root;

    private FrameContainerBinding(CoordinatorLayout root, FrameLayout frameContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
    }

    public static FrameContainerBinding bind(View rootView) {
        int id = ViewResIds.frameContainer;
        // ViewBindings.findChildViewById searches the children of rootView, so the frame must sit
        // below the root rather than be the root itself.
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);

        if (frame == null) {
            throw missing(rootView, id);
        }

        // Cast after the lookup, so a missing frame is reported even when the root type is also
        // wrong.
        CoordinatorLayout root = (CoordinatorLayout) rootView;

        return new FrameContainerBinding(root, frame);
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameContainerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutResIds.frameContainer, parent, false);

        // parent must be non-null here; the one-argument inflate passes false, so it never reaches
        // this line with a null parent.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Returned, not thrown, so bind reads throw missing(...). An unknown id makes getResourceName
     * throw Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
