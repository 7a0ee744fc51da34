/*
 * Wraps the login prompt layout so callers reach its login button without looking it up by id.
 * inflate builds the view tree and hands it to bind, which finds the button below the root and
 * fails at once if the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import id.go.evrazo.smartcity.jaki.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the e-wallet login prompt: a message and the button that starts the login.
 */
public final class HeaderBinding3 {
    private final LinearLayout rootView;

    public final Button loginButton;

    private HeaderBinding3(LinearLayout rootView, Button loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. Passing parent to the inflater with
     * false only lets the inflater take layout parameters from it; the explicit addView does the
     * attaching.
     */
    public static HeaderBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.obnelor_login_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding3 bind(View rootView) {
        int id = R.id.loginButton;
        Button loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new HeaderBinding3((LinearLayout) rootView, loginButton);
    }
}
