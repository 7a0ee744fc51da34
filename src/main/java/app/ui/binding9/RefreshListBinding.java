/*
 * Binds a list layout whose root is a SwipeRefreshLayout holding thirteen required child views,
 * one of them a RecyclerView and most of the others TextViews. inflate creates the tree from
 * LayoutIds.refreshList and hands it to bind, which may also be given a tree inflated elsewhere.
 * bind resolves the children by id in a fixed order, casts the root after the twelfth lookup, and
 * builds the binding only when every child exists. The root is stored both as the private
 * refreshLayout behind getRoot and as the public contentRefresh field.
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

public final class RefreshListBinding {

    /**
     * Same instance as contentRefresh.
     */
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Filled from the child with ViewIds.primaryText.
     */
    public final TextView titleText;
    public final LinearLayout headerLayout;
    /**
     * Filled from the child with ViewIds.rowLayout.
     */
    public final LinearLayout footerLayout;
    /**
     * Filled from the child with ViewIds.summaryText.
     */
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView errorText;
    public final TextView countText;
    public final RecyclerView recyclerList;
    public final TextView dateText;
    /**
     * Filled from ViewIds.separatorView. It is typed as a plain View, so any view class under that
     * id is accepted.
     */
    public final View divider;
    public final TextView statusText;
    public final TextView messageText;
    /**
     * The root view, not a child. It is never looked up by id.
     */
    public final SwipeRefreshLayout contentRefresh;
    /**
     * Filled from the child with ViewIds.captionText.
     */
    public final TextView loadingText;

    /**
     * Receives the root twice, as the first and the fourteenth argument. The order must match the
     * call in bind, because many parameters are TextViews and a swap would still compile.
     */
    private RefreshListBinding(
        SwipeRefreshLayout refreshLayout,
        TextView titleText,
        LinearLayout headerLayout,
        LinearLayout footerLayout,
        TextView subtitleText,
        TextView emptyText,
        TextView errorText,
        TextView countText,
        RecyclerView recyclerList,
        TextView dateText,
        View divider,
        TextView statusText,
        TextView messageText,
        SwipeRefreshLayout contentRefresh,
        TextView loadingText) {
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.countText = countText;
        this.recyclerList = recyclerList;
        this.dateText = dateText;
        this.divider = divider;
        this.statusText = statusText;
        this.messageText = messageText;
        this.contentRefresh = contentRefresh;
        this.loadingText = loadingText;
    }

    /**
     * Expects view to be the SwipeRefreshLayout root of the list layout. Every lookup must return
     * non-null before the next is tried, so the first absent id ends the chain and no later ids
     * are queried.
     */
    public static RefreshListBinding bind(View view) {
        int id;
        TextView titleText;
        LinearLayout headerLayout;
        LinearLayout footerLayout;
        TextView subtitleText;
        TextView emptyText;
        TextView errorText;
        TextView countText;
        RecyclerView recyclerList;
        TextView dateText;
        View divider;
        TextView statusText;
        TextView messageText;
        TextView loadingText;

        // id is overwritten before each lookup so that the final throw can report the id that
        // failed.
        id = ViewIds.primaryText;
        titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.headerLayout;
            headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = ViewIds.rowLayout;
                footerLayout = ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    id = ViewIds.summaryText;
                    subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ViewIds.emptyText;
                        emptyText = ViewBindings.findChildViewById(view, id);
                        if (emptyText != null) {
                            id = ViewIds.errorText;
                            errorText = ViewBindings.findChildViewById(view, id);
                            if (errorText != null) {
                                id = ViewIds.countText;
                                countText = ViewBindings.findChildViewById(view, id);
                                if (countText != null) {
                                    id = ViewIds.recyclerList;
                                    recyclerList = ViewBindings.findChildViewById(view, id);
                                    if (recyclerList != null) {
                                        id = ViewIds.dateText;
                                        dateText = ViewBindings.findChildViewById(view, id);
                                        if (dateText != null) {
                                            id = ViewIds.separatorView;
                                            divider = ViewBindings.findChildViewById(view, id);
                                            if (divider != null) {
                                                id = ViewIds.statusText;
                                                statusText = ViewBindings.findChildViewById(view, id);
                                                if (statusText != null) {
                                                    id = ViewIds.messageText;
                                                    messageText = ViewBindings.findChildViewById(view, id);
                                                    if (messageText != null) {
                                                        SwipeRefreshLayout refreshRoot;

                                                        // The cast comes after the message lookup and before
                                                        // the caption lookup. A root that is not a
                                                        // SwipeRefreshLayout throws ClassCastException here
                                                        // only when the first twelve children were found.
                                                        refreshRoot = (SwipeRefreshLayout) view;
                                                        id = ViewIds.captionText;
                                                        loadingText = ViewBindings.findChildViewById(view, id);
                                                        if (loadingText != null) {
                                                            // refreshRoot is passed as both the private root and
                                                            // the public contentRefresh field.
                                                            return new RefreshListBinding(
                                                                refreshRoot,
                                                                titleText,
                                                                headerLayout,
                                                                footerLayout,
                                                                subtitleText,
                                                                emptyText,
                                                                errorText,
                                                                countText,
                                                                recyclerList,
                                                                dateText,
                                                                divider,
                                                                statusText,
                                                                messageText,
                                                                refreshRoot,
                                                                loadingText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every child present except ViewIds.emptyText, id equals
        // ViewIds.emptyText and the message carries that resource name from the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the returned view is the layout root that bind casts. parent
     * still supplies layout parameters, and it must be non-null when attachToParent is true
     * because the view is then added to it directly.
     */
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same instance as contentRefresh.
     */
    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }
}
