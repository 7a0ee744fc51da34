/*
 * Binds a LinearLayout row with a CheckBox, a LinearLayout, two TextViews and a Button. inflate
 * creates it from the selectableItem layout, and bind resolves the five children before building
 * the instance.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SelectableItemBinding {

    private final LinearLayout root;

    public final CheckBox checkBox;
    /**
     * Filled from the view with ViewIds.headerLayout, the same id ListScreenBinding uses for its
     * header, so the field name and the id differ.
     */
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;

    private SelectableItemBinding(final LinearLayout root, final CheckBox checkBox, final LinearLayout container, final TextView titleText, final TextView subtitleText, final Button actionButton) {
        this.root = root;
        this.checkBox = checkBox;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks run checkBox, container, titleText, subtitleText, actionButton; for example, a row
     * without an action button passes the first four checks and then throws naming the
     * actionButton id.
     */
    public static SelectableItemBinding bind(final View rootView) {
        int viewId = ViewIds.checkBox;
        final CheckBox checkBox = ViewBindings.findChildViewById(rootView, viewId);
        if (checkBox != null) {
            viewId = ViewIds.headerLayout;
            final LinearLayout container = ViewBindings.findChildViewById(rootView, viewId);
            if (container != null) {
                viewId = ViewIds.titleText;
                final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                if (titleText != null) {
                    viewId = ViewIds.subtitleText;
                    final TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
                    if (subtitleText != null) {
                        viewId = ViewIds.actionButton;
                        final Button actionButton = ViewBindings.findChildViewById(rootView, viewId);
                        if (actionButton != null) {
                            return new SelectableItemBinding((LinearLayout) rootView, checkBox, container, titleText, subtitleText, actionButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static SelectableItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches; the optional addView afterwards places the row in parent, so
        // bind always receives the row's own root, and parent may be null only when attachToParent
        // is false.
        final View view = inflater.inflate(StringResIds.selectableItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
