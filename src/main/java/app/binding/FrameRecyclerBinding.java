/*
 * Binds a FrameLayout-rooted list screen made of a top frame, an included empty-state layout, a
 * recycler and a refresh view. bind finds each child by id and hands the included layout to
 * SingleTextBinding.bind. It reuses the root as containerFrame, so rootView and containerFrame are
 * the same object. inflate inflates the layout and then goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.SingleTextBinding;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class FrameRecyclerBinding {
    private final FrameLayout rootView;
    /**
     * Built by SingleTextBinding.bind from the include's root view; any exception from that call
     * propagates from there instead of carrying this class's message.
     */
    public final SingleTextBinding emptyBinding;
    public final FrameLayout topFrame, containerFrame;
    public final RecyclerView recyclerView;
    public final ColorSwipeRefreshView swipeRefresh;

    private FrameRecyclerBinding(FrameLayout rootView, FrameLayout topFrame,
                                FrameLayout containerFrame, SingleTextBinding emptyBinding,
                                RecyclerView recyclerView, ColorSwipeRefreshView swipeRefresh) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.containerFrame = containerFrame;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameRecyclerBinding bind(View rootView) {
        int id;
        id = ViewRes.container;
        FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
        if (topFrame != null) {
            // The root doubles as the container frame, so this cast must succeed before the
            // remaining lookups; a non-FrameLayout root throws ClassCastException here.
            FrameLayout containerFrame = (FrameLayout) rootView;
            id = ViewRes.emptyInclude;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                // Runs before the recycler and refresh lookups, so a failure inside the include
                // surfaces before a missing view later in this method.
                SingleTextBinding emptyBinding = SingleTextBinding.bind(emptyView);
                id = ViewRes.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewRes.listSwipeRefresh;
                    ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        // containerFrame is passed twice, once as the root and once as the
                        // container field.
                        return new FrameRecyclerBinding(containerFrame, topFrame, containerFrame, emptyBinding, recyclerView, swipeRefresh);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.frameRecycler, parent, false);
        // The root is attached before bind runs, so a bind failure still leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
