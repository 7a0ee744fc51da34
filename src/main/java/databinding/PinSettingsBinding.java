/*
 * Binds the PIN settings layout, whose root is a pull-to-refresh container, to an options panel
 * and the change-PIN and forgot-PIN buttons. inflate builds the tree, and bind casts the root and
 * then finds the three children in order, throwing on the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the PIN settings: change and forgot PIN.
 */
public final class PinSettingsBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    /**
     * Same object as rootView, exposed under its own name so callers can drive refreshing through
     * a named field instead of getRoot().
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout pinOptionsLayout;
    public final Button changePinButton;
    public final Button forgotPinButton;

    private PinSettingsBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefresh, LinearLayout pinOptionsLayout, Button changePinButton, Button forgotPinButton) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.pinOptionsLayout = pinOptionsLayout;
        this.changePinButton = changePinButton;
        this.forgotPinButton = forgotPinButton;
    }

    /**
     * Returns the SwipeRefreshLayout type, narrower than the View that ViewBinding declares.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static PinSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinSettingsBinding bind(View rootView) {
        int id;
        // The root doubles as the refresh view and isn't looked up by id. If the layout's root
        // isn't a SwipeRefreshLayout, this cast throws ClassCastException before any child is
        // checked.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
        id = R.id.pinOptionsLayout;
        // Children are found below the root only, in the order panel, change button, forgot
        // button. For example, with both buttons absent the exception names changePinButton.
        LinearLayout pinOptionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (pinOptionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changePinButton;
        Button changePinButton = ViewBindings.findChildViewById(rootView, id);
        if (changePinButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.forgotPinButton;
        Button forgotPinButton = ViewBindings.findChildViewById(rootView, id);
        if (forgotPinButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PinSettingsBinding((SwipeRefreshLayout) rootView, swipeRefresh, pinOptionsLayout, changePinButton, forgotPinButton);
    }
}
