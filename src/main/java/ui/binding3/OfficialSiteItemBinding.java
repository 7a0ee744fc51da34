/*
 * Maps the item_menu_official_site row onto its two text views. inflate creates the row and passes
 * it to bind, which finds titleView and subtitleView by id, throws on the first one missing, and
 * casts the root to LinearLayout for getRoot.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Holds the views of the item_menu_official_site layout.
 */
public final class OfficialSiteItemBinding {
    /**
     * A root of any other type makes bind fail with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    private OfficialSiteItemBinding(LinearLayout rootView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OfficialSiteItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached but keeps parent's layout parameters, and it is attached
     * here only when asked. A null parent with attachToParent true fails at addView.
     */
    public static OfficialSiteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_menu_official_site, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * titleView is checked before subtitleView, so a row lacking both reports titleView's resource
     * name.
     */
    public static OfficialSiteItemBinding bind(View rootView) {
        int id;
        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitleView;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return new OfficialSiteItemBinding((LinearLayout) rootView, titleView, subtitleView);
    }
}
