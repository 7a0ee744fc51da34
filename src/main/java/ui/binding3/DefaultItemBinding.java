/*
 * Turns the item_menu_default layout into typed view references. The inflate methods build the
 * view tree and pass it to bind, which looks up the five child views by id and throws as soon as
 * one is absent. The result keeps the root and the children in final fields, so one instance stays
 * tied to one inflated row.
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
 * Holds the views of the item_menu_default layout.
 */
public final class DefaultItemBinding {
    /**
     * Returned by getRoot. bind casts the given root to this type, so the layout's top element
     * must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView iconView;

    public final ImageView appBadge;

    public final ImageView webBadge;

    public final TextView titleView;

    public final TextView subtitleView;

    private DefaultItemBinding(LinearLayout rootView, ImageView iconView, ImageView appBadge, ImageView webBadge, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.appBadge = appBadge;
        this.webBadge = webBadge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a row with no parent. Without a parent, the inflater drops the root's layout
     * parameters from the XML, so the caller must supply them when it adds the view.
     */
    public static DefaultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to take its layout parameters, and attaching happens by
        // hand below. If attachToParent is true, parent must not be null or addView throws.
        View view = inflater.inflate(R.layout.item_menu_default, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup first reuses id, so the exception names the view that was missing. The first
     * absent view stops the bind: a layout without appBadge fails before webBadge is checked.
     */
    public static DefaultItemBinding bind(View rootView) {
        int id;
        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        id = R.id.appBadge;
        ImageView appBadge = ViewBindings.findChildViewById(rootView, id);
        if (appBadge == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        id = R.id.webBadge;
        ImageView webBadge = ViewBindings.findChildViewById(rootView, id);
        if (webBadge == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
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
        return new DefaultItemBinding((LinearLayout) rootView, iconView, appBadge, webBadge, titleView, subtitleView);
    }
}
