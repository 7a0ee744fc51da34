/*
 * Binds the resend-activation dialog, whose root is a ViewSwitcher, to typed fields. inflate
 * builds R.layout.resend_activation_dialog. bind takes the switcher straight from the root, then
 * finds the message text and the resend and close buttons beneath it.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the resend-activation dialog: message, resend and close, or progress.
 */
public final class ResendActivationBinding implements ViewBinding {
    private final ViewSwitcher rootView;
    /**
     * The same object as the root, because bind casts the root rather than looking up a child.
     */
    public final ViewSwitcher switcher;
    public final TextView messageText;
    public final Button resendButton;
    public final Button closeButton;

    private ResendActivationBinding(ViewSwitcher rootView, ViewSwitcher switcher, TextView messageText, Button resendButton, Button closeButton) {
        this.rootView = rootView;
        this.switcher = switcher;
        this.messageText = messageText;
        this.resendButton = resendButton;
        this.closeButton = closeButton;
    }

    @Override
    public ViewSwitcher getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching.
     */
    public static ResendActivationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResendActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.resend_activation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast on the first line throws ClassCastException before any lookup if the root is not a
     * ViewSwitcher. After that, the three children are checked in order, and the first missing one
     * raises a NullPointerException naming its ID.
     */
    public static ResendActivationBinding bind(View rootView) {
        int id;
        ViewSwitcher switcher = (ViewSwitcher) rootView;
        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.resendButton;
        Button resendButton = ViewBindings.findChildViewById(rootView, id);
        if (resendButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.closeButton;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ResendActivationBinding((ViewSwitcher) rootView, switcher, messageText, resendButton, closeButton);
    }
}
