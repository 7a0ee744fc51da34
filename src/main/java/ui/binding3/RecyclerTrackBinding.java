/*
 * Binds a layout whose root is a LinearLayout and holds a RecyclerView under trackList and a
 * ScrollTrackIndicator under scrollTrackIndicator. inflate builds the view from its resource and
 * hands the root to bind. bind resolves both children in order and throws an exception naming the
 * first one missing.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.beranda.common.view.ScrollTrackIndicator;
import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTrackBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ScrollTrackIndicator trackIndicator;

    private RecyclerTrackBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
        @NonNull ScrollTrackIndicator trackIndicator) {
        this.rootView = rootView;
        this.list = list;
        this.trackIndicator = trackIndicator;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTrackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is added below
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.recyclerTrack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTrackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id follows each lookup: a present list with an absent indicator leaves id at
            // scrollTrackIndicator for the message.
            id = IdRes.trackList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = IdRes.scrollTrackIndicator;
                ScrollTrackIndicator trackIndicator = ViewBindings.findChildViewById(rootView, id);
                if (trackIndicator != null) {

                    // The LinearLayout cast runs only after both lookups succeed.
                    return new RecyclerTrackBinding((LinearLayout) rootView, list, trackIndicator);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
