/*
 * Binds the recycler_list2 layout, a LinearLayout holding one RecyclerView found by the list ID.
 * inflate uses parent only for layout params, adds the view when attachToParent is true, and
 * passes it to bind. bind throws NullPointerException naming the ID if the list is missing.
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

public final class RecyclerListBinding2 {
    private final LinearLayout root;

    public final RecyclerView list;

    private RecyclerListBinding2(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerListBinding2 bind(View rootView) {
        int id;

        id = IdRes.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
        return new RecyclerListBinding2((LinearLayout) rootView, list);
    }

    public static RecyclerListBinding2 inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.recycler_list2, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
