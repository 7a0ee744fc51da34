/*
 * Binds a LinearLayout-rooted form made of a submit button, three text inputs, four labels and an
 * inner panel. inflate creates the view and hands it to bind, whose nested null checks stop at the
 * first absent view and report it by resource name. The fields are public and final, so callers
 * read views directly, and getRoot returns the same LinearLayout that bind received.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for a **form** (inputs, labels, panel, submit button). */
public final class FormBinding {
    private final LinearLayout root;
    public final Button submitButton;
    public final TextInputEditText nameInput;
    public final TextView nameLabel;
    public final TextInputEditText emailInput;
    public final LinearLayout panel;
    public final TextView phoneLabel;
    public final TextInputEditText phoneInput;
    public final TextView addressLabel;
    public final TextView notesLabel;

    private FormBinding(LinearLayout root, Button submitButton, TextInputEditText nameInput, TextView nameLabel, TextInputEditText emailInput, LinearLayout panel, TextView phoneLabel, TextInputEditText phoneInput, TextView addressLabel, TextView notesLabel) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.panel = panel;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.addressLabel = addressLabel;
        this.notesLabel = notesLabel;
    }

    /**
     * Nine lookups run in a fixed order, and each reassigns id first. If submitButton, nameInput
     * and nameLabel are found but emailInput is null, id equals ViewIds.input when the chain falls
     * through, so the message names that ID and the five later views are never searched. A view
     * found with the wrong widget type fails with ClassCastException at its assignment, not with
     * this message.
     */
    public static FormBinding bind(View view) {
        int id = ViewIds.submitButton;
        Button submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = ViewIds.mainText;
            TextInputEditText nameInput = ViewBindings.findChildViewById(view, id);
            if (nameInput != null) {
                id = ViewIds.nameLabel;
                TextView nameLabel = ViewBindings.findChildViewById(view, id);
                if (nameLabel != null) {
                    id = ViewIds.input;
                    TextInputEditText emailInput = ViewBindings.findChildViewById(view, id);
                    if (emailInput != null) {
                        id = ViewIds.formPanel;
                        LinearLayout panel = ViewBindings.findChildViewById(view, id);
                        if (panel != null) {
                            id = ViewIds.phoneLabel;
                            TextView phoneLabel = ViewBindings.findChildViewById(view, id);
                            if (phoneLabel != null) {
                                id = ViewIds.phoneInput;
                                TextInputEditText phoneInput = ViewBindings.findChildViewById(view, id);
                                if (phoneInput != null) {
                                    id = ViewIds.addressLabel;
                                    TextView addressLabel = ViewBindings.findChildViewById(view, id);
                                    if (addressLabel != null) {
                                        id = ViewIds.title;
                                        TextView notesLabel = ViewBindings.findChildViewById(view, id);
                                        if (notesLabel != null) {
                                            // The root is cast only here, after every child is
                                            // found, so a root that is not a LinearLayout fails
                                            // with ClassCastException even when all children are
                                            // present.
                                            return new FormBinding((LinearLayout) view, submitButton, nameInput, nameLabel, emailInput, panel, phoneLabel, phoneInput, addressLabel, notesLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // If the ID has no resource entry, it throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.form, parent, false);
        // parent.addView runs only when attachToParent is true, so parent may be null only when
        // that flag is false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
