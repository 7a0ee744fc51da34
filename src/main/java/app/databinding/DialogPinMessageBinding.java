/*
 * Binds a dialog layout with one message and one OK button under a LinearLayout root. inflate
 * builds the view, and bind checks messageText, then okButton, throwing on the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the PIN message dialog: a message and an OK button.
 */
public final class DialogPinMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final Button okButton;

    private DialogPinMessageBinding(LinearLayout rootView, TextView messageText, Button okButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPinMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPinMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent is needed only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pin_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPinMessageBinding bind(View rootView) {
        // If rootView is not a ViewGroup, findChildViewById finds nothing, so bind fails on
        // messageText, the first id checked.
        int id;
        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.okButton;
        Button okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Both children have passed their null checks here, so only a non-LinearLayout root can
        // still make bind fail.
        return new DialogPinMessageBinding((LinearLayout) rootView, messageText, okButton);
    }
}
