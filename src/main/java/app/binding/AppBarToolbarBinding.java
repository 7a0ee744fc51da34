/*
 * Binds a view tree with a CoordinatorLayout root that contains an app bar, a toolbar and a
 * container FrameLayout, inflated from its own layout resource. Creation always ends in bind, so a
 * returned object always holds non-null references to all three children; a missing child throws
 * instead of yielding a partial binding.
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

public final class AppBarToolbarBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    private final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    private AppBarToolbarBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.appBar = appBarLayout;
        this.container = frameLayout;
        this.toolbar = materialToolbar;
    }

    /**
     * Checks appBar, then container, then toolbar. The cast of the root comes last, so a missing
     * child is reported before a wrong root type would be.
     */
    public static AppBarToolbarBinding bind(View view) {
        int id = ViewRes.appBar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewRes.container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ViewRes.toolbar;
                MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, id);
                if (materialToolbar != null) {
                    return new AppBarToolbarBinding((CoordinatorLayout) view, appBarLayout, frameLayout, materialToolbar);
                }
            }
        }
        // id still holds the ID of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AppBarToolbarBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static AppBarToolbarBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if given, only supplies layout params. With
        // attachToParent true the view is added below, so a null parent then throws.
        View view = inflater.inflate(LayoutRes.appBarToolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
