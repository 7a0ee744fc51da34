/*
 * Gives the footer3 layout's check box and its confirm and cancel buttons as final typed fields,
 * so callers can reach them without repeated lookups. Either inflate overload creates the view
 * tree and passes it to bind. bind finds each child by id in a fixed order and wraps the root
 * LinearLayout in a new instance. One instance stays tied to the one tree it was built from.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout footer3: a confirmation footer with a check box.
 */
public final class FooterBinding3 {

    private final LinearLayout rootView;

    public final CheckBox checkBox;
    public final Button confirmButton;
    public final Button cancelButton;

    private FooterBinding3(LinearLayout rootView, CheckBox checkBox, Button confirmButton, Button cancelButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FooterBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply the root's layout parameters while addView
        // does the attaching below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.footer3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterBinding3 bind(View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the first child not
        // found. For example, it names check_box when the footer has no such view.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            return new FooterBinding3((LinearLayout) rootView, checkBox, confirmButton, cancelButton);
        }
        // getResourceName turns the numeric id into its package:type/entry form. The message then
        // ends in text such as id/check_box instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
