/*
 * Binds a LinearLayout-rooted row holding a button and an edit field; inflate creates the view and
 * passes it to bind, which throws a NullPointerException naming the first of the two views it
 * cannot find.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for edit row (button + edit text). */
public final class EditBinding {
    private final LinearLayout root;
    public final Button button;
    public final EditText input;

    private EditBinding(LinearLayout root, Button button, EditText input) {
        this.root = root;
        this.button = button;
        this.input = input;
    }

    public static EditBinding bind(View view) {
        // The button is looked up first; if it is missing, input is never searched and the message
        // names actionButton.
        int id = ViewIds.actionButton;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.input;
            EditText input = ViewBindings.findChildViewById(view, id);
            if (input != null) {
                return new EditBinding((LinearLayout) view, button, input);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout parameters without adding it.
        View view = inflater.inflate(StringResIds.edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
