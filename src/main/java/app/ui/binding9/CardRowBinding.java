/*
 * Binds a card row layout whose root is a LinearLayout, holding four required child views in
 * public final fields and the root behind getRoot. inflate builds the view tree and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks the children up in a
 * fixed order and creates the object only when all are present, so a caller never receives a
 * binding with a null child field.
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

public final class CardRowBinding {

    private final LinearLayout rootLayout;
    /**
     * Filled from the child with ViewIds.dividerView.
     */
    public final View separatorView;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Filled from the child with ViewIds.titleText.
     */
    public final TextView tertiaryText;

    private CardRowBinding(
        LinearLayout rootLayout,
        View separatorView,
        TextView primaryText,
        TextView secondaryText,
        TextView tertiaryText) {
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * id is reassigned before each lookup, so it always names the lookup in progress. The root is
     * cast to LinearLayout only after all four children are found, so a root of another type
     * throws ClassCastException only in that case.
     */
    public static CardRowBinding bind(View view) {
        int id;
        View separatorView;
        TextView primaryText;
        TextView secondaryText;
        TextView tertiaryText;

        id = ViewIds.dividerView;
        separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
            id = ViewIds.primaryText;
            primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = ViewIds.secondaryText;
                secondaryText = ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    id = ViewIds.titleText;
                    tertiaryText = ViewBindings.findChildViewById(view, id);
                    if (tertiaryText != null) {
                        return new CardRowBinding(
                            (LinearLayout) view,
                            separatorView,
                            primaryText,
                            secondaryText,
                            tertiaryText);
                    }
                }
            }
        }
        // Reached only after a lookup returns null, and id still holds that lookup's id. For
        // example, if the divider and primary text exist but ViewIds.secondaryText does not, the
        // message names the secondaryText resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.cardRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
