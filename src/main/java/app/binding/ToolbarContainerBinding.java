/*
 * Binds a layout with a CoordinatorLayout root that holds an app bar, a toolbar and a container
 * FrameLayout. Callers either let inflate or inflateAndAttach create the tree, or pass an existing
 * tree to bind. Either way the result is fully populated or an exception names the missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class ToolbarContainerBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    private final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    private ToolbarContainerBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.appBar = appBarLayout;
        this.container = frameLayout;
        this.toolbar = materialToolbar;
    }

    /**
     * Checks appBar, then container, then toolbar. The root is cast to CoordinatorLayout only
     * after all three are found.
     */
    public static ToolbarContainerBinding bind(View view) {
        int id = ViewRes.appBar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewRes.container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ViewRes.toolbar;
                MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, id);
                if (materialToolbar != null) {
                    return new ToolbarContainerBinding((CoordinatorLayout) view, appBarLayout, frameLayout, materialToolbar);
                }
            }
        }
        // Only reached after a null lookup; id holds the ID of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent and no attach: the view comes back detached, without parent layout params.
     */
    public static ToolbarContainerBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ToolbarContainerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is only used to create layout params; attachment is done by addView below,
        // which throws if parent is null.
        View view = inflater.inflate(LayoutRes.toolbarContainer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
