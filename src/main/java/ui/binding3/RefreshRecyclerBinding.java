/*
 * Binds the refresh_recycler layout. Its root is a SwipeRefreshLayout containing a header, a
 * primary list, a footer, a status text and a secondary list. inflate builds the tree and calls
 * bind, which checks five child IDs in order and throws NullPointerException naming the first
 * missing one. The root is used twice, as root and as refreshLayout, so the two fields hold one
 * object.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class RefreshRecyclerBinding {
    private final SwipeRefreshLayout root;

    public final LinearLayout header;

    public final RecyclerView list;

    public final LinearLayout footer;

    /**
     * Read from the status_text ID.
     */
    public final TextView emptyText;

    /**
     * Not found by ID; bind stores the root view here, the same instance that getRoot returns.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView secondaryList;

    private RefreshRecyclerBinding(SwipeRefreshLayout root, LinearLayout header, RecyclerView list,
                                   LinearLayout footer, TextView emptyText,
                                   SwipeRefreshLayout refreshLayout, RecyclerView secondaryList) {
        this.root = root;
        this.header = header;
        this.list = list;
        this.footer = footer;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.secondaryList = secondaryList;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static RefreshRecyclerBinding bind(View rootView) {
        int id;

        // The order of checks decides which ID the error names. With header and footer both
        // missing, only header is reported.
        id = IdRes.header;
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.primary_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.footer;
        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.status_text;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The root cast sits between status_text and secondary_list. A wrong root type throws
        // ClassCastException before secondary_list is ever looked up.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

        id = IdRes.secondary_list;
        RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
        if (secondaryList == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new RefreshRecyclerBinding(refreshLayout, header, list, footer,
            emptyText, refreshLayout, secondaryList);
    }

    public static RefreshRecyclerBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // parent is passed only for layout params; a null parent with attachToParent true fails at
        // addView.
        View view = inflater.inflate(LayoutRes.refresh_recycler, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
