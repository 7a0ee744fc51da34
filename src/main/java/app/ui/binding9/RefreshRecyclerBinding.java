/*
 * Binds a layout whose SwipeRefreshLayout root wraps three required children: a LinearLayout, a
 * RecyclerView and a TextView. inflate creates the tree from LayoutIds.refreshRecycler and
 * delegates to bind, which resolves the children in order and casts the root last.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding {

    /**
     * Same instance as pullRefresh, because the root is passed into both constructor slots.
     */
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Filled from the child with ViewIds.rowLayout.
     */
    public final LinearLayout headerLayout;
    public final RecyclerView itemList;
    /**
     * Filled from the child with ViewIds.emptyListText.
     */
    public final TextView emptyText;
    public final SwipeRefreshLayout pullRefresh;

    private RefreshRecyclerBinding(
        SwipeRefreshLayout refreshLayout,
        LinearLayout headerLayout,
        RecyclerView itemList,
        TextView emptyText,
        SwipeRefreshLayout pullRefresh) {
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.pullRefresh = pullRefresh;
    }

    public static RefreshRecyclerBinding bind(View view) {
        int id;
        LinearLayout headerLayout;
        RecyclerView itemList;
        TextView emptyText;

        id = ViewIds.rowLayout;
        headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = ViewIds.recyclerList;
            itemList = ViewBindings.findChildViewById(view, id);
            if (itemList != null) {
                id = ViewIds.emptyListText;
                emptyText = ViewBindings.findChildViewById(view, id);
                if (emptyText != null) {
                    SwipeRefreshLayout pullRefresh;

                    // Cast only after all three children are found. With a missing child, the
                    // NullPointerException below is thrown before any ClassCastException for a
                    // root of the wrong type.
                    pullRefresh = (SwipeRefreshLayout) view;
                    return new RefreshRecyclerBinding(
                        pullRefresh,
                        headerLayout,
                        itemList,
                        emptyText,
                        pullRefresh);
                }
            }
        }
        // For example, with the list present but ViewIds.emptyListText absent, id equals
        // ViewIds.emptyListText and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * parent must be non-null when attachToParent is true, because the view is then added to it
     * before bind runs.
     */
    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.refreshRecycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }
}
