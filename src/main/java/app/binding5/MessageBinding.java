/*
 * Binds the single-message layout, R.layout.message, to typed fields for its text and its one
 * action button. inflate builds the root and bind resolves both children in order, throwing on the
 * first missing one.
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
 * Binding for the one-message dialog with a single action button.
 */
public final class MessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final Button actionButton;

    private MessageBinding(LinearLayout rootView, TextView messageText, Button actionButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates without a parent and without attaching.
     */
    public static MessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout parameters, then adds the root
        // manually if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * messageText is checked first. If it is absent, the exception names its ID and actionButton
     * is not looked up. The final cast needs a LinearLayout root.
     */
    public static MessageBinding bind(View rootView) {
        int id;
        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MessageBinding((LinearLayout) rootView, messageText, actionButton);
    }
}
