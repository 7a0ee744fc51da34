/*
 * Binds the report_location layout, a LinearLayout screen with a photo, address views, a notes
 * field with its counter, and action buttons, into one object of final typed fields. The inflate
 * overloads create the tree and delegate to bind. bind looks up all eleven children by id in a
 * fixed order and aborts on the first absent one with a NullPointerException that names it. The
 * views are resolved once, so code holding the binding can read and update them directly for as
 * long as that tree is in use.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout report_location: the report location and notes step.
 */
public final class LocationBinding {

    /**
     * The outer LinearLayout passed to bind. rootLayout is a separate LinearLayout found by id
     * among its descendants, so the two fields are different views.
     */
    private final LinearLayout rootView;

    public final LinearLayout rootLayout;
    public final ImageButton backButton;
    public final ImageView photoImage;
    public final TextView addressText;
    public final CheckBox useAddressCheck;
    public final Button manualInputButton;
    public final Button pickLocationButton;
    public final TextView selectedAddressText;
    public final EditText notesInput;
    public final TextView notesCounter;
    public final Button saveButton;

    private LocationBinding(LinearLayout rootView, LinearLayout rootLayout, ImageButton backButton, ImageView photoImage, TextView addressText, CheckBox useAddressCheck, Button manualInputButton, Button pickLocationButton, TextView selectedAddressText, EditText notesInput, TextView notesCounter, Button saveButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.photoImage = photoImage;
        this.addressText = addressText;
        this.useAddressCheck = useAddressCheck;
        this.manualInputButton = manualInputButton;
        this.pickLocationButton = pickLocationButton;
        this.selectedAddressText = selectedAddressText;
        this.notesInput = notesInput;
        this.notesCounter = notesCounter;
        this.saveButton = saveButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout parameters during inflation; attaching
        // is done by addView afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.report_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationBinding bind(View rootView) {
        int id;
        // Labelled block: any failed lookup breaks out to the error path below and skips the
        // constructor, so reaching the return means every local is non-null.
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.use_address_check;
            // If use_address_check is absent, the lookups from root_layout through address_text
            // have already succeeded. id then holds use_address_check, and the exception message
            // ends with id/use_address_check.
            CheckBox useAddressCheck = ViewBindings.findChildViewById(rootView, id);
            if (useAddressCheck == null) {
                break missingId;
            }
            id = R.id.manual_input_button;
            Button manualInputButton = ViewBindings.findChildViewById(rootView, id);
            if (manualInputButton == null) {
                break missingId;
            }
            id = R.id.pick_location_button;
            Button pickLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (pickLocationButton == null) {
                break missingId;
            }
            id = R.id.selected_address_text;
            TextView selectedAddressText = ViewBindings.findChildViewById(rootView, id);
            if (selectedAddressText == null) {
                break missingId;
            }
            id = R.id.notes_input;
            // findChildViewById is generic and takes its type from the local, so a view with this
            // id whose class is not an EditText throws ClassCastException at this assignment.
            EditText notesInput = ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }
            id = R.id.notes_counter;
            TextView notesCounter = ViewBindings.findChildViewById(rootView, id);
            if (notesCounter == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Construction sits inside the block, so every argument here has passed its null
            // check. The root is cast last, after all eleven lookups.
            return new LocationBinding((LinearLayout) rootView, rootLayout, backButton, photoImage, addressText, useAddressCheck, manualInputButton, pickLocationButton, selectedAddressText, notesInput, notesCounter, saveButton);
        }
        // Reached only through a break. The message carries the resource name of the id recorded
        // just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
