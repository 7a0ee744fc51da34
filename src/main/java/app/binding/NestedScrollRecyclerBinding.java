/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a scroll view with a content column
 * and two recyclers. bind looks up four children by id and takes the refresh view from the root
 * itself, so getRoot and the swipeRefresh field return the same object. inflate creates the tree
 * and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class NestedScrollRecyclerBinding {
    private final SwipeRefreshLayout rootView;
    public final RecyclerView firstRecycler;
    /**
     * Read from the recyclerView id, while firstRecycler uses the firstRecycler id.
     */
    public final RecyclerView secondRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Read from the listContainer id.
     */
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;

    private NestedScrollRecyclerBinding(SwipeRefreshLayout rootView, LinearLayout contentLayout,
                                       RecyclerView firstRecycler, RecyclerView secondRecycler,
                                       SwipeRefreshLayout swipeRefresh, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static NestedScrollRecyclerBinding bind(View rootView) {
        int id;
        id = ViewRes.listContainer;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewRes.firstRecycler;
            RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
            if (firstRecycler != null) {
                id = ViewRes.recyclerView;
                RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
                if (secondRecycler != null) {
                    // The root serves as the refresh view. The cast sits between two lookups, so a
                    // root of another type throws ClassCastException before the scroll view is
                    // checked.
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                    id = ViewRes.scrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        // swipeRefresh is passed both as the root and as the swipeRefresh field.
                        return new NestedScrollRecyclerBinding(swipeRefresh, contentLayout, firstRecycler, secondRecycler, swipeRefresh, scrollView);
                    }
                }
            }
        }
        // id still holds the last id tried; the root cast needs no id and so never changes it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static NestedScrollRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.nestedScrollRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
