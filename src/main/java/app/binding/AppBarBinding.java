/*
 * Wraps an inflated view tree whose root is a CoordinatorLayout and gives typed access to its app
 * bar, toolbar, content LinearLayout and container FrameLayout. inflate and inflateAndAttach build
 * the tree from a layout resource and pass it to bind. bind looks up each required child by ID and
 * throws on the first one it cannot find. The caller keeps the returned object and reaches the
 * root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class AppBarBinding {
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final FrameLayout container;
    private final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    private AppBarBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.contentLayout = linearLayout;
        this.appBar = appBarLayout;
        this.container = frameLayout;
        this.toolbar = materialToolbar;
    }

    /**
     * Lookups run in a fixed order: content, appBar, container, toolbar. id is reassigned before
     * each one, so when a lookup returns null the exception names exactly that view. The root is
     * cast only after all four are found, so a root that is not a CoordinatorLayout throws
     * ClassCastException at that point.
     */
    public static AppBarBinding bind(View view) {
        int id = ViewRes.content;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = ViewRes.appBar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = ViewRes.container;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = ViewRes.toolbar;
                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, id);
                    if (materialToolbar != null) {
                        return new AppBarBinding((CoordinatorLayout) view, linearLayout, appBarLayout, frameLayout, materialToolbar);
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and no attach, so the new root gets no layout params from a parent and
     * is left detached.
     */
    public static AppBarBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static AppBarBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params; attaching happens through the explicit addView below. If attachToParent is true
        // while parent is null, addView throws NullPointerException.
        View view = inflater.inflate(LayoutRes.appBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
