/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a title TextView and a RecyclerView;
 * inflate builds it from the refreshableList layout, and bind checks the two children.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding {

    private final SwipeRefreshLayout root;

    public final TextView titleText;
    public final RecyclerView recyclerView;
    /**
     * Same object as root: bind passes the cast rootView for both, so the refresh layout is the
     * root itself rather than a descendant.
     */
    public final SwipeRefreshLayout refreshLayout;

    private RefreshableListBinding(final SwipeRefreshLayout root, final TextView titleText, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * The title is looked up under ViewIds.listTitleText and the list under ViewIds.recyclerView.
     * A missing one raises NullPointerException naming it, and a root of another type raises
     * ClassCastException once both are found.
     */
    public static RefreshableListBinding bind(final View rootView) {
        int viewId = ViewIds.listTitleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = ViewIds.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView != null) {
                return new RefreshableListBinding((SwipeRefreshLayout) rootView, titleText, recyclerView, (SwipeRefreshLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static RefreshableListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.refreshableList, parent, false);
        // parent.addView runs only here, so parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
