/*
 * Binds the recycler_item layout, a LinearLayout wrapping a single RecyclerView. inflate creates
 * the tree, adds it to parent only when attachToParent is true, and calls bind. bind finds the
 * list by the item_list ID or throws NullPointerException naming that ID.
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

public final class RecyclerItemBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    private RecyclerItemBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerItemBinding bind(View rootView) {
        int id;

        id = IdRes.item_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout; the list has
        // already been found before this cast.
        return new RecyclerItemBinding((LinearLayout) rootView, list);
    }

    public static RecyclerItemBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.recycler_item, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
