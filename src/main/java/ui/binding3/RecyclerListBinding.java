/*
 * Binds a layout whose root is a LinearLayout and holds one RecyclerView found under itemList.
 * inflate builds the view from its resource and hands the root to bind, which returns the binding
 * or throws an exception naming itemList when the list is absent.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is added below
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.itemList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {

                // The root is cast to LinearLayout only after the list is found.
                return new RecyclerListBinding((LinearLayout) rootView, list);
            }
        }
        // With one lookup, the name reported here can only be itemList's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
