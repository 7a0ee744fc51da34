/*
 * Binds a LinearLayout screen containing header, filter and bottom layouts, two RecyclerViews, a
 * search button and input, a SwipeRefreshLayout, and an included empty-state layout wrapped in
 * EmptyStateBinding. inflate creates the tree from the listScreen layout, and bind resolves eleven
 * descendants one after another, returning only when all are present. The nested binding is
 * created as soon as its host view is found, so its own checks run before the remaining lookups.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.EmptyStateBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {

    /**
     * Returned by getRoot; bind casts the inflated view to LinearLayout only after every child
     * lookup has passed.
     */
    private final LinearLayout root;

    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final LinearLayout filterLayout;
    public final RecyclerView primaryList;
    public final TextView subtitleText;
    public final LinearLayout bottomLayout;
    /**
     * Nested binding for the included empty-state layout; its child views are reached through this
     * object, not through fields of this class.
     */
    public final EmptyStateBinding emptyState;
    /**
     * Resolved from ViewIds.recyclerView while primaryList uses ViewIds.primaryList, so swapping
     * those ids in the layout swaps which list each field holds.
     */
    public final RecyclerView secondaryList;
    public final ImageButton searchButton;
    public final EditText searchInput;
    public final SwipeRefreshLayout refreshLayout;

    private ListScreenBinding(final LinearLayout root, final LinearLayout headerLayout, final TextView titleText, final LinearLayout filterLayout, final RecyclerView primaryList, final TextView subtitleText, final LinearLayout bottomLayout, final EmptyStateBinding emptyState, final RecyclerView secondaryList, final ImageButton searchButton, final EditText searchInput, final SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.filterLayout = filterLayout;
        this.primaryList = primaryList;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.emptyState = emptyState;
        this.secondaryList = secondaryList;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is headerLayout, titleText, filterLayout, primaryList, subtitleText,
     * bottomLayout, emptyState, secondaryList, searchButton, searchInput, refreshLayout. For
     * instance, if searchButton is absent, all earlier views have been found, the empty-state
     * binding has already been built, and the exception names the searchButton id.
     */
    public static ListScreenBinding bind(final View rootView) {
        int viewId = ViewIds.headerLayout;
        final LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (headerLayout != null) {
            viewId = ViewIds.titleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = ViewIds.filterLayout;
                final LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (filterLayout != null) {
                    viewId = ViewIds.primaryList;
                    final RecyclerView primaryList = ViewBindings.findChildViewById(rootView, viewId);
                    if (primaryList != null) {
                        // The subtitle uses ViewIds.listSubtitleText, so the layout must define
                        // that name.
                        viewId = ViewIds.listSubtitleText;
                        final TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
                        if (subtitleText != null) {
                            viewId = ViewIds.bottomLayout;
                            final LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, viewId);
                            if (bottomLayout != null) {
                                viewId = ViewIds.emptyState;
                                // Fetched as a plain View because it is only passed on to
                                // EmptyStateBinding.bind.
                                final View emptyState = ViewBindings.findChildViewById(rootView, viewId);
                                if (emptyState != null) {
                                    final EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);
                                    viewId = ViewIds.recyclerView;
                                    final RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, viewId);
                                    if (secondaryList != null) {
                                        viewId = ViewIds.searchButton;
                                        final ImageButton searchButton = ViewBindings.findChildViewById(rootView, viewId);
                                        if (searchButton != null) {
                                            viewId = ViewIds.searchInput;
                                            final EditText searchInput = ViewBindings.findChildViewById(rootView, viewId);
                                            if (searchInput != null) {
                                                // The refresh layout is a descendant here, not the
                                                // root, which stays a LinearLayout.
                                                viewId = ViewIds.listRefreshLayout;
                                                final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
                                                if (refreshLayout != null) {
                                                    return new ListScreenBinding((LinearLayout) rootView, headerLayout, titleText, filterLayout, primaryList, subtitleText, bottomLayout, binding_emptyState, secondaryList, searchButton, searchInput, refreshLayout);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static ListScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, and the add happens afterwards, so bind always receives the
        // layout's own root; parent may be null only when attachToParent is false.
        final View view = inflater.inflate(StringResIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
