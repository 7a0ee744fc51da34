/*
 * Binds a row layout whose LinearLayout root also serves as its public contentLayout, together
 * with three required child views. bind checks the children in a fixed order, casts the root
 * partway through, and builds the binding only if all lookups succeed. inflate creates the tree
 * from LayoutIds.linearRow and delegates to bind.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearRowBinding {

    private final LinearLayout rootLayout;
    /**
     * Filled from the child with ViewIds.dividerView.
     */
    public final View placeholderView;
    public final TextView titleText;
    /**
     * Not a child: this is the root view itself, the same instance that getRoot returns.
     */
    public final LinearLayout contentLayout;
    public final View footerView;

    private LinearRowBinding(
        LinearLayout rootLayout,
        View placeholderView,
        TextView titleText,
        LinearLayout contentLayout,
        View footerView) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    public static LinearRowBinding bind(View view) {
        int id;
        View placeholderView;
        TextView titleText;
        View footerView;

        id = ViewIds.dividerView;
        placeholderView = ViewBindings.findChildViewById(view, id);
        if (placeholderView != null) {
            id = ViewIds.titleText;
            titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                LinearLayout contentLayout;

                // Cast after the title lookup and before the footer lookup, so a root of the wrong
                // type throws ClassCastException only when the divider and title were found.
                contentLayout = (LinearLayout) view;
                id = ViewIds.footerView;
                footerView = ViewBindings.findChildViewById(view, id);
                if (footerView != null) {
                    return new LinearRowBinding(
                        contentLayout,
                        placeholderView,
                        titleText,
                        contentLayout,
                        footerView);
                }
            }
        }
        // id names the lookup that returned null, for example ViewIds.footerView when only the
        // footer is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LinearRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.linearRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
