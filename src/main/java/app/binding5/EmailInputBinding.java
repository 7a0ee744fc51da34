/*
 * Binds the registration email step, R.layout.email_input, to typed fields for the email field,
 * the next button and the progress bar. inflate creates the root and bind resolves the three
 * children in that order, so a binding exists only when all of them are present.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the email step of the registration wizard.
 */
public final class EmailInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText emailInput;
    public final Button nextButton;
    public final ProgressBar progressView;

    private EmailInputBinding(LinearLayout rootView, EditText emailInput, Button nextButton, ProgressBar progressView) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.nextButton = nextButton;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching; the root gets no parent layout
     * parameters.
     */
    public static EmailInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.email_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each null lookup throws at once with the resource name of the ID just tried. For example, a
     * layout without nextButton fails naming nextButton before progressView is searched. A root
     * that is not a LinearLayout fails with ClassCastException only after all three lookups
     * succeed.
     */
    public static EmailInputBinding bind(View rootView) {
        int id;
        id = R.id.emailInput;
        EditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nextButton;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressView;
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new EmailInputBinding((LinearLayout) rootView, emailInput, nextButton, progressView);
    }
}
