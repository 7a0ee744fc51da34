/*
 * Binds a layout with a CoordinatorLayout root that holds an app bar, a toolbar and a container
 * FrameLayout. inflate and inflateAndAttach create the view tree, and bind resolves the three
 * children into final fields. Any missing child stops binding with an exception that carries its
 * resource name.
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

public final class AppBarFrameBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    private final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    private AppBarFrameBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.appBar = appBarLayout;
        this.container = frameLayout;
        this.toolbar = materialToolbar;
    }

    /**
     * Lookup order is appBar, container, toolbar. Because id is updated before each lookup, a
     * layout missing both container and toolbar reports container, the first gap reached.
     */
    public static AppBarFrameBinding bind(View view) {
        int id = ViewRes.appBar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewRes.container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ViewRes.toolbar;
                MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, id);
                if (materialToolbar != null) {
                    return new AppBarFrameBinding((CoordinatorLayout) view, appBarLayout, frameLayout, materialToolbar);
                }
            }
        }
        // The message is built from getResourceName, which turns the failing ID back into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as inflateAndAttach with no parent and no attach.
     */
    public static AppBarFrameBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static AppBarFrameBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment never goes through the inflater; the parent is only used for layout params
        // here, and addView below does the attaching when asked.
        View view = inflater.inflate(LayoutRes.appBarFrame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
