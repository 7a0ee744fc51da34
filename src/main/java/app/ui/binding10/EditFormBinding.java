/*
 * Holds typed references to the views of LayoutIds.editForm, whose root is a ViewSwitcher: a
 * title, three text fields, a submit button, a footer layout and a hint. inflate builds the view
 * tree and passes it to bind. bind resolves seven children by id in a fixed order and constructs
 * the holder only after all of them succeed. The first id that is not found is the one reported in
 * the thrown NullPointerException.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding {
    @NonNull
    private final ViewSwitcher rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText nameField;

    @NonNull
    public final Button submitButton;

    /**
     * Refers to the same ViewSwitcher as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final ViewSwitcher formSwitcher;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final EditText notesField;

    private EditFormBinding(@NonNull ViewSwitcher rootView, @NonNull TextView titleView,
            @NonNull EditText nameField, @NonNull Button submitButton,
            @NonNull ViewSwitcher formSwitcher, @NonNull EditText emailField,
            @NonNull LinearLayout footerLayout, @NonNull TextView hintView,
            @NonNull EditText notesField) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.nameField = nameField;
        this.submitButton = submitButton;
        this.formSwitcher = formSwitcher;
        this.emailField = emailField;
        this.footerLayout = footerLayout;
        this.hintView = hintView;
        this.notesField = notesField;
    }

    @NonNull
    public ViewSwitcher getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater does not add the view itself, though layout params
        // still come from parent when one is given; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a lookup yields null and control
        // breaks out of this block, id still names the missing view. For example, if the email
        // field is absent, the title, name field and button found earlier are dropped and the
        // message names the email field id.
        missingId:
        {
            id = ViewIds.formTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.nameField;
            EditText nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Casts the root without a check; a root that is not a ViewSwitcher throws
            // ClassCastException here, after the first three lookups have passed.
            ViewSwitcher formSwitcher = (ViewSwitcher) rootView;

            id = ViewIds.emailField;
            EditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = ViewIds.formFooter;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.formHint;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = ViewIds.notesField;
            EditText notesField = ViewBindings.findChildViewById(rootView, id);
            if (notesField == null) {
                break missingId;
            }

            return new EditFormBinding((ViewSwitcher) rootView, titleView, nameField, submitButton, formSwitcher, emailField, footerLayout, hintView, notesField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
