/*
 * Binds a list screen layout whose LinearLayout root holds an empty-state layout, a RecyclerView,
 * a ColorSwipeRefreshView, a ViewSwitcher and a title TextView. inflate creates the layout and
 * hands the root to bind. bind looks up the five child views in order and throws, naming the first
 * one it cannot find. The root itself is returned by getRoot and is also exposed as
 * containerLayout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

import app.res6.ViewIds;
import app.res6.ResourceIds;

public final class RecyclerListBinding {
    private final LinearLayout rootView;

    public final LinearLayout emptyLayout;

    public final LinearLayout containerLayout;

    public final RecyclerView recyclerView;

    public final ColorSwipeRefreshView swipeRefresh;

    public final ViewSwitcher viewSwitcher;

    public final TextView titleText;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView, @NonNull ColorSwipeRefreshView swipeRefresh, @NonNull ViewSwitcher viewSwitcher, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.viewSwitcher = viewSwitcher;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout root that bind
     * casts. parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(@NonNull View root) {
        int id = ViewIds.listEmptyLayout;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(root, id);
        if (emptyLayout != null) {
            // The root view is also exposed as the container layout.
            LinearLayout containerLayout = (LinearLayout) root;
            // The root is cast before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException even if later views exist.
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = ViewIds.swipeRefresh;
                ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(root, id);
                if (swipeRefresh != null) {
                    id = ViewIds.viewSwitcher;
                    ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(root, id);
                    if (viewSwitcher != null) {
                        id = ViewIds.titleText;
                        TextView titleText = ViewBindings.findChildViewById(root, id);
                        if (titleText != null) {
                            return new RecyclerListBinding(containerLayout, emptyLayout, containerLayout, recyclerView, swipeRefresh, viewSwitcher, titleText);
                        }
                    }
                }
            }
        }

        // id holds the ID of the lookup that returned null, for example ViewIds.swipeRefresh when
        // the refresh view is absent, so the message names that view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
