/*
 * Binds the header3 layout's agreement check box and its submit and cancel buttons to typed
 * fields. inflate creates the view tree, attaches it to the parent only when asked, and hands the
 * root to bind. bind finds the three views in a fixed order and fails on the first one that is
 * absent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout header3: the new report agreement.
 */
public final class HeaderBinding3 {

    private final LinearLayout rootView;

    public final CheckBox agreementCheckBox;
    public final Button submitButton;
    public final Button cancelButton;

    private HeaderBinding3(LinearLayout rootView, CheckBox agreementCheckBox, Button submitButton, Button cancelButton) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. When attachToParent is true,
        // parent must not be null, since it receives the root through addView.
        View root = inflater.inflate(R.layout.header3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding3 bind(View rootView) {
        int id;
        // The lookups run check box, then submit, then cancel, and each failure breaks out with id
        // still set to that view's id. For example, a missing submit button makes the exception
        // name submit_button's resource even if the cancel button is also absent.
        missingId: {
            id = R.id.agreement_check_box;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // Reached only when all three views were found; the cast needs the root to be a
            // LinearLayout.
            return new HeaderBinding3((LinearLayout) rootView, agreementCheckBox, submitButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The full resource name is appended to the fixed message of the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
