/*
 * Binds a layout whose root is a SwipeRefreshLayout and holds a RecyclerView under refreshList and
 * an empty-state text under emptyText. inflate builds the view from its resource and passes the
 * root to bind. bind finds the list, casts the root to fill innerRefresh, then finds the text. It
 * throws an exception naming the first id that failed, and innerRefresh is the same object
 * getRoot() returns.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class SwipeRecyclerBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * This is the root itself cast to SwipeRefreshLayout, not a separate child, so it and
     * getRoot() refer to one view.
     */
    @NonNull
    public final SwipeRefreshLayout innerRefresh;

    @NonNull
    public final TextView emptyText;

    private SwipeRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
        @NonNull RecyclerView list, @NonNull SwipeRefreshLayout innerRefresh,
        @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.list = list;
        this.innerRefresh = innerRefresh;
        this.emptyText = emptyText;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is added below
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.swipeRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.refreshList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // The cast runs after the list is found and before the emptyText lookup, so a root
                // of the wrong type fails here with ClassCastException, not with the missing-view
                // message.
                SwipeRefreshLayout innerRefresh = (SwipeRefreshLayout) rootView;
                id = IdRes.emptyText;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {

                    return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, list, innerRefresh, emptyText);
                }
                // Leaving the block with id still at emptyText makes the message below name the
                // text view when the list exists but the text does not.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
