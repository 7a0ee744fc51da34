/*
 * Binds a title row layout with a LinearLayout root and three required children: a plain View and
 * two TextViews. inflate creates the tree from LayoutIds.titleRow and delegates to bind, which
 * looks up the children in order and casts the root only after all three exist.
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

public final class TitleRowBinding {

    private final LinearLayout rootLayout;
    /**
     * Filled from ViewIds.dividerView. Any View class is accepted there.
     */
    public final View dividerView;
    public final TextView primaryText;
    /**
     * Filled from the child with ViewIds.titleText.
     */
    public final TextView secondaryText;

    private TitleRowBinding(
        LinearLayout rootLayout,
        View dividerView,
        TextView primaryText,
        TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TitleRowBinding bind(View view) {
        int id;
        View dividerView;
        TextView primaryText;
        TextView secondaryText;

        id = ViewIds.dividerView;
        dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            id = ViewIds.primaryText;
            primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = ViewIds.titleText;
                secondaryText = ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    return new TitleRowBinding(
                        (LinearLayout) view,
                        dividerView,
                        primaryText,
                        secondaryText);
                }
            }
        }
        // Reached after a lookup returns null. If only ViewIds.titleText is missing, id holds it
        // and the message carries its resource name, and no cast is attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * parent must be non-null when attachToParent is true, because the inflated view is added to
     * it directly.
     */
    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.titleRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
