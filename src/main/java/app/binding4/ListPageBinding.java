/*
 * Binds a list screen whose root is a SwipeRefreshLayout, holding typed references to its header
 * rows, empty state, RecyclerView, ViewSwitcher and other children. inflate creates the tree from
 * LayoutResIds.layoutResLowerW and passes it to bind. bind looks up each id in order and either
 * builds the holder or throws naming the first id it could not resolve. The refreshLayout field is
 * the root itself, so it and getRoot refer to the same SwipeRefreshLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class ListPageBinding {

    /**
     * Typed as SwipeRefreshLayout rather than the ConstraintLayout used by the other bindings
     * here. getRoot returns it, and bind passes it again as refreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout toolRow;

    @NonNull
    public final LinearLayout filterRow;

    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final LinearLayout footerRow;

    /**
     * Never looked up by id. It is the root view, so changes made through it apply to getRoot()
     * too.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ViewSwitcher viewSwitcher;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Resolved from ViewResIds.ispuClose, the only id constant in this file outside the viewId
     * naming.
     */
    @NonNull
    public final ImageView fab;

    /**
     * Called only by bind once all lookups succeed. Argument order is the sole link between each
     * view and its field.
     */
    private ListPageBinding(@NonNull SwipeRefreshLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout headerRow,
            @NonNull LinearLayout toolRow,
            @NonNull LinearLayout filterRow,
            @NonNull ConstraintLayout emptyState,
            @NonNull ImageView emptyIcon,
            @NonNull LinearLayout footerRow,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView countText,
            @NonNull LinearLayout bottomBar,
            @NonNull ViewSwitcher viewSwitcher,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView fab) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerRow = headerRow;
        this.toolRow = toolRow;
        this.filterRow = filterRow;
        this.emptyState = emptyState;
        this.emptyIcon = emptyIcon;
        this.footerRow = footerRow;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
        this.bottomBar = bottomBar;
        this.viewSwitcher = viewSwitcher;
        this.recyclerView = recyclerView;
        this.fab = fab;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Attaching through addView after a detached inflate keeps bind working on the inflated
     * SwipeRefreshLayout rather than on parent. attachToParent true with a null parent fails at
     * addView.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResIds.layoutResLowerW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup and survives the labeled block, so the throw can
        // report it.
        int id;
        missingId: {
            // Checks run in this order and stop at the first null. For example, with titleText
            // present but no view for viewIdLowerH, id is left at viewIdLowerH and none of the
            // later views are searched.
            id = ViewResIds.viewIdLowerD;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerH;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerJ;
            LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerL;
            LinearLayout toolRow = ViewBindings.findChildViewById(rootView, id);
            if (toolRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerM;
            LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperK;
            ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperQ;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerZ0;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperV0;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerB1;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerC1;
            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerD1;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This is the last lookup, and passing it is the only way to reach the return. So
            // every looked-up field of a returned holder is non-null.
            id = ViewResIds.ispuClose;
            ImageView fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // rootView is cast to SwipeRefreshLayout twice, for root and for refreshLayout. A root
            // of another type throws ClassCastException instead of the missing-view exception.
            return new ListPageBinding((SwipeRefreshLayout) rootView, titleText, subtitleText, headerRow, toolRow, filterRow, emptyState, emptyIcon, footerRow, (SwipeRefreshLayout) rootView, countText, bottomBar, viewSwitcher, recyclerView, fab);
        }
        // Built only after a break. getResourceName maps the stored id to its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
