/*
 * View binding for a layout whose root is a NestedScrollView holding a LinearLayout and a Button.
 * inflate creates the layout, and bind looks both children up by id, failing at once if either is
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding {

    public final LinearLayout listLayout;

    public final Button actionButton;

    private final NestedScrollView root;

    private ButtonPanelBinding(
            NestedScrollView root,
            LinearLayout listLayout,
            Button actionButton) {

        this.root = root;
        this.listLayout = listLayout;
        this.actionButton = actionButton;
    }

    public NestedScrollView getRoot() { return root; }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout root rather
        // than the parent; it is then added by hand. A null parent with attachToParent true fails
        // with a NullPointerException.
        View root = inflater.inflate(LayoutIds.layoutItem, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ButtonPanelBinding bind(View rootView) {
        int index;
        LinearLayout list;
        Button button;

        // index always holds the id currently being looked up, so the exception below names the
        // first child that was not found.
        index = ViewIds.idHeader;
        list = ViewBindings.findChildViewById(rootView, index);
        if (list != null) {
            index = ViewIds.idContent;
            button = ViewBindings.findChildViewById(rootView, index);
            // The root is cast here, so a layout whose root is not a NestedScrollView fails with
            // ClassCastException even when both children exist.
            if (button != null)
                return new ButtonPanelBinding(
                        (NestedScrollView) rootView,
                        list,
                        button);
        }

        final String missingId = rootView.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
