/*
 * Wraps the inflated fragment_keliling_jakarta view tree in typed references. inflate builds the
 * tree, and bind finds the toolbar, the swipe-refresh container and the list by id, throwing if
 * one is absent. getRoot hands the top view back for the fragment to return.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Holds the views of the fragment_keliling_jakarta layout.
 */
public final class FragmentKelilingJakartaBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; a layout with another top element
     * fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView list;

    private FragmentKelilingJakartaBinding(LinearLayout rootView, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView list) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentKelilingJakartaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentKelilingJakartaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets false here, so it only borrows parent's layout parameters. The addView
        // below does the attaching, and it needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_keliling_jakarta, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run in the order toolbar, swipeRefresh, list. The message carries the resource name
     * of the first one not found.
     */
    public static FragmentKelilingJakartaBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return new FragmentKelilingJakartaBinding((LinearLayout) rootView, toolbar, swipeRefresh, list);
    }
}
