/*
 * Binds a LinearLayout-rooted list layout with an empty-state layout, a RecyclerView, a
 * ColorSwipeRefreshView, a ViewSwitcher and a title TextView. It differs from RecyclerListBinding
 * only in the layout resource it inflates and the ID of the empty-state layout. inflate creates
 * the layout and passes its root to bind. bind looks the children up in order and throws, naming
 * the first absent one. The root serves both as getRoot's result and as containerLayout.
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

public final class RecyclerSwitcherBinding {
    private final LinearLayout rootView;

    public final LinearLayout emptyLayout;

    public final LinearLayout containerLayout;

    public final RecyclerView recyclerView;

    public final ColorSwipeRefreshView swipeRefresh;

    public final ViewSwitcher viewSwitcher;

    public final TextView titleText;

    private RecyclerSwitcherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView, @NonNull ColorSwipeRefreshView swipeRefresh, @NonNull ViewSwitcher viewSwitcher, @NonNull TextView titleText) {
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
     * attachToRoot false makes inflate return the layout root instead of parent. A non-null parent
     * is required when attachToParent is true, since addView is called on it.
     */
    public static RecyclerSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.recyclerSwitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerSwitcherBinding bind(@NonNull View root) {
        int id = ViewIds.switcherEmptyLayout;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(root, id);
        if (emptyLayout != null) {
            // The root view is also exposed as the container layout.
            LinearLayout containerLayout = (LinearLayout) root;
            // The cast above happens right after the empty-state lookup, so a non-LinearLayout
            // root fails before any later view is checked.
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
                            // containerLayout fills both the rootView and containerLayout
                            // parameters.
                            return new RecyclerSwitcherBinding(containerLayout, emptyLayout, containerLayout, recyclerView, swipeRefresh, viewSwitcher, titleText);
                        }
                    }
                }
            }
        }

        // id still names the failed lookup here, for example ViewIds.viewSwitcher when the
        // switcher is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
