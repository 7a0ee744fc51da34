/*
 * Binds the info dialog layout, R.layout.info_dialog, to typed fields for its message and its OK
 * button. inflate builds the root and bind resolves both children, failing on the first one that
 * is absent.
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
 * Binding for the forgot-password info dialog: a message and an OK button.
 */
public final class InfoDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageView;
    public final Button okButton;

    private InfoDialogBinding(LinearLayout rootView, TextView messageView, Button okButton) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent, so the root gets no parent layout parameters and is not
     * attached.
     */
    public static InfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root itself when attachToParent is true; parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks messageView before okButton. If messageView is missing, the exception names it and
     * okButton is never searched. A root that is not a LinearLayout fails at the final cast with
     * ClassCastException.
     */
    public static InfoDialogBinding bind(View rootView) {
        int id;
        id = R.id.messageView;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.okButton;
        Button okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new InfoDialogBinding((LinearLayout) rootView, messageView, okButton);
    }
}
