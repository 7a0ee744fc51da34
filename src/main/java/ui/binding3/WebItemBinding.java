/*
 * Binds the item_menu_web row to its badge image and its title text. The inflate methods feed
 * bind, which resolves customTabBadge before titleView, throws with the resource name of the first
 * view not found, and keeps the root cast to LinearLayout.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Holds the views of the item_menu_web layout.
 */
public final class WebItemBinding {
    /**
     * Must be a LinearLayout, since bind casts the root it is given.
     */
    private final LinearLayout rootView;

    public final ImageView customTabBadge;

    public final TextView titleView;

    private WebItemBinding(LinearLayout rootView, ImageView customTabBadge, TextView titleView) {
        this.rootView = rootView;
        this.customTabBadge = customTabBadge;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a row with no parent, so the caller must give it layout parameters when adding it to
     * a list or container.
     */
    public static WebItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_menu_web, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns a holder only once both views were found; otherwise it throws NullPointerException.
     */
    public static WebItemBinding bind(View rootView) {
        int id;
        id = R.id.customTabBadge;
        ImageView customTabBadge = ViewBindings.findChildViewById(rootView, id);
        if (customTabBadge == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return new WebItemBinding((LinearLayout) rootView, customTabBadge, titleView);
    }
}
