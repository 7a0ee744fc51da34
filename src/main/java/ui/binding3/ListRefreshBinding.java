/*
 * Binds the list_refresh layout, whose root is a SwipeRefreshLayout holding a RecyclerView and a
 * text view. bind finds the list, takes the root itself as refreshLayout, then finds the text, so
 * root and refreshLayout refer to the same view. inflate creates the tree and forwards it to bind.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class ListRefreshBinding {
    private final SwipeRefreshLayout root;

    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    private ListRefreshBinding(SwipeRefreshLayout root, RecyclerView list,
                               SwipeRefreshLayout refreshLayout, TextView emptyText) {
        this.root = root;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static ListRefreshBinding bind(View rootView) {
        int id;

        id = IdRes.refresh_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The cast comes between the two lookups. A wrong root type throws ClassCastException
        // after the list is found but before empty_text is checked.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

        id = IdRes.empty_text;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // One object fills both the root slot and the refreshLayout slot, so getRoot and
        // refreshLayout return the same view.
        return new ListRefreshBinding(refreshLayout, list, refreshLayout, emptyText);
    }

    public static ListRefreshBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // parent is used only for layout params; addView below attaches the view when
        // attachToParent is true.
        View view = inflater.inflate(LayoutRes.list_refresh, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
