/*
 * Binds a layout whose root is a SwipeRefreshLayout, holding an included single-text layout and
 * two RecyclerViews. inflate creates the view and forwards it to bind, which binds the included
 * layout first and then finds both lists.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.binding3.SingleTextBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for **swipe‑refresh with list + secondary list**. */
public final class RefreshListBinding {
    private final SwipeRefreshLayout root;
    public final SingleTextBinding listContent; // included layout
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    /**
     * This is the same object as root: bind passes the root view for both, so refreshing and
     * getRoot act on one widget.
     */
    public final SwipeRefreshLayout refreshView;

    private RefreshListBinding(SwipeRefreshLayout root, SingleTextBinding listContent, RecyclerView list, RecyclerView secondaryList, SwipeRefreshLayout refreshView) {
        this.root = root;
        this.listContent = listContent;
        this.list = list;
        this.secondaryList = secondaryList;
        this.refreshView = refreshView;
    }

    public static RefreshListBinding bind(View view) {
        int id = ViewIds.listContent;
        // The included layout is located by its include ID and then bound by its own binding, so
        // any failure inside it propagates before list or secondaryList are searched.
        View includedContent = ViewBindings.findChildViewById(view, id);
        if (includedContent != null) {
            SingleTextBinding content = SingleTextBinding.bind(includedContent);
            id = ViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = ViewIds.secondaryList;
                RecyclerView secondary = ViewBindings.findChildViewById(view, id);
                if (secondary != null) {
                    // The root is cast twice, once for each field. findChildViewById searches only
                    // descendants, so the swipe container itself comes from the view argument
                    // rather than from a lookup.
                    return new RefreshListBinding(
                        (SwipeRefreshLayout) view, content, list, secondary, (SwipeRefreshLayout) view
                    );
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
