/*
 * Binds the recycler_indicator layout, a LinearLayout containing a RecyclerView and a
 * ScrollTrackIndicator view. inflate builds the tree and calls bind. bind reads the list from
 * scroll_list and the indicator from indicator, throws NullPointerException naming the first ID
 * not found, and then casts the root.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import id.go.evrazo.smartcity.jaki.beranda.common.view.ScrollTrackIndicator;

public final class RecyclerIndicatorBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    public final ScrollTrackIndicator indicator;

    private RecyclerIndicatorBinding(LinearLayout root, RecyclerView list,
                                     ScrollTrackIndicator indicator) {
        this.root = root;
        this.list = list;
        this.indicator = indicator;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerIndicatorBinding bind(View rootView) {
        int id;

        id = IdRes.scroll_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.indicator;
        // findChildViewById is generic, so if the view under this ID is not a
        // ScrollTrackIndicator, the assignment throws ClassCastException instead of returning
        // null.
        ScrollTrackIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The root is cast last; a root that is not a LinearLayout throws ClassCastException.
        return new RecyclerIndicatorBinding((LinearLayout) rootView, list, indicator);
    }

    public static RecyclerIndicatorBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.recycler_indicator, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
