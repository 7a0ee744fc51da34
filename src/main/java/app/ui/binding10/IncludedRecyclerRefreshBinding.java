/*
 * Binds a layout whose root is a SwipeRefreshLayout holding an included content block and a
 * RecyclerView. The included block's root is looked up and handed to SingleTextBinding.bind,
 * yielding a nested binding before the list is checked. The root is stored both as the private
 * root behind getRoot and as refreshLayout, so the two refer to one view.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.SingleTextBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IncludedRecyclerRefreshBinding {
    private final SwipeRefreshLayout root;
    public final SingleTextBinding includedContent;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    private IncludedRecyclerRefreshBinding(SwipeRefreshLayout root, SingleTextBinding includedContentText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.includedContent = includedContentText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * z decides whether the inflated view is added to viewGroup; inflation itself always passes
     * false so the view is not attached twice.
     */
    public static IncludedRecyclerRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(StringResIds.includedRecyclerRefresh, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IncludedRecyclerRefreshBinding bind(View rootView) {
        int i = ViewIds.includedContent;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            SingleTextBinding includedContentText = SingleTextBinding.bind(findViewById);
            i = ViewIds.recyclerView;
            // The plain View is cast to RecyclerView; null passes the cast and is handled by the
            // check below, while another view type throws ClassCastException.
            View find = ViewBindings.findChildViewById(rootView, i);
            RecyclerView recyclerView = (RecyclerView)find;
            if (recyclerView != null) {
                return new IncludedRecyclerRefreshBinding((SwipeRefreshLayout) rootView, includedContentText, recyclerView, (SwipeRefreshLayout) rootView);
            }
        }
        // e.g. included content found but no RecyclerView leaves i at ViewIds.recyclerView, so the
        // message names the list's resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
