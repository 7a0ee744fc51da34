/*
 * Binds the radio text layout. bind finds a label TextView and then a RadioButton beneath a
 * LinearLayout root and wraps them, throwing with the missing view's resource name if either is
 * absent. inflate creates the layout and passes its root to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class RadioTextBinding {
    public final RadioButton radioButton;
    public final TextView labelView;
    private final LinearLayout rootView;

    /**
     * The constructor takes the label before the radio button, matching the order in which bind
     * looks them up.
     */
    private RadioTextBinding(LinearLayout rootView, TextView labelView, RadioButton radioButton) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.radioButton = radioButton;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RadioTextBinding bind(View view) {
        int id = ViewIds.label_text;
        TextView labelView = ViewBindings.findChildViewById(view, id);
        if (labelView != null) {
            id = ViewIds.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(view, id);
            if (radioButton != null) {
                return new RadioTextBinding((LinearLayout)view, labelView, radioButton);
            }
        }

        // If the label is present but radio_button is not, id was reassigned and the message names
        // radio_button.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RadioTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflated = inflater.inflate(LayoutIds.radio_text, parent, false);
        View root = inflated;
        if (attachToParent) {
            parent.addView(inflated);
        }

        return bind(root);
    }
}
