/*
 * Binds the alert dialog layout to typed fields. Either inflate overload builds
 * R.layout.alert_dialog and passes the root to bind. bind checks the title, the message and the OK
 * button in that order, and builds the binding only when all three are present.
 */
package app.binding5;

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
 * Binding for the account alert dialog: a title, a message and one OK button.
 */
public final class AlertDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final Button okButton;

    private AlertDialogBinding(LinearLayout rootView, TextView titleText, TextView messageText, Button okButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static AlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root to parent by hand when attachToParent is true;
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing view and throws a NullPointerException naming its resource ID.
     * For example, if messageText is missing, okButton is never looked up. The root must be a
     * LinearLayout, or the final cast throws ClassCastException.
     */
    public static AlertDialogBinding bind(View rootView) {
        int id;
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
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
        return new AlertDialogBinding((LinearLayout) rootView, titleText, messageText, okButton);
    }
}
