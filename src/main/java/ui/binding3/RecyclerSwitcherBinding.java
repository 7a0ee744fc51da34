/*
 * Binds a layout whose root is a LinearLayout and holds a RecyclerView, a ViewSwitcher and a
 * ScrollTrackIndicator. inflate builds the view from its resource and passes the root to bind.
 * bind resolves switcherList, listSwitcher and scrollTrackIndicator in that order, nesting each
 * check inside the last. It returns the binding only when all three resolve and otherwise throws
 * an exception naming the first id that failed. scrollTrackIndicator is the same id
 * RecyclerTrackBinding resolves.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.beranda.common.view.ScrollTrackIndicator;
import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RecyclerSwitcherBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final ScrollTrackIndicator trackIndicator;

    private RecyclerSwitcherBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
        @NonNull ViewSwitcher switcher, @NonNull ScrollTrackIndicator trackIndicator) {
        this.rootView = rootView;
        this.list = list;
        this.switcher = switcher;
        this.trackIndicator = trackIndicator;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSwitcherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is attached
        // below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.recyclerSwitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSwitcherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup: with the list and switcher present but the
            // indicator absent, id ends at scrollTrackIndicator and the message names it.
            id = IdRes.switcherList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = IdRes.listSwitcher;
                ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
                if (switcher != null) {
                    id = IdRes.scrollTrackIndicator;
                    ScrollTrackIndicator trackIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (trackIndicator != null) {
                        // The root is cast to LinearLayout only after all three children are
                        // found.
                        return new RecyclerSwitcherBinding((LinearLayout) rootView, list, switcher, trackIndicator);
                    }
                }
            }
        }
        // A null from any lookup falls straight out of the nested blocks to here, skipping the
        // later lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
