/*
 * Wraps the syrefen_downloader_form layout and holds thirty-six required views. These are the type
 * radio group, a relation dropdown, personal fields with one TextInputLayout per edit text,
 * organization fields, the contact fields, a submit button and a ViewSwitcher. Unlike the other
 * bindings, bind only casts the root; the constructor does every lookup through find, one per
 * field in declaration order. The first missing view aborts construction with
 * NullPointerException, so a built holder has every field non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the E-SPPT downloader form: the downloader type, the personal (NIK) and the
 * organization (NPWP) sections, the phone and email fields, and a switcher for the progress view.
 */
public final class DownloaderFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView statusText;
    /**
     * createModeSection, personalSection and organizationSection are held as plain View, so any
     * view type in the layout fits. They are still required like every other child.
     */
    public final View createModeSection;
    public final RadioGroup typeGroup;
    public final RadioButton personalRadio;
    public final RadioButton organizationRadio;
    public final TextInputLayout relationLayout;
    public final AutoCompleteTextView relationDropdown;
    public final View personalSection;
    public final TextInputLayout nikLayout;
    public final TextInputEditText nikEditText;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameEditText;
    public final TextInputLayout addressLayout;
    public final TextInputEditText addressEditText;
    public final TextInputLayout rtLayout;
    public final TextInputEditText rtEditText;
    public final TextInputLayout rwLayout;
    public final TextInputEditText rwEditText;
    public final TextInputLayout kelurahanLayout;
    public final TextInputEditText kelurahanEditText;
    public final TextInputLayout kecamatanLayout;
    public final TextInputEditText kecamatanEditText;
    public final TextInputLayout kabupatenLayout;
    public final TextInputEditText kabupatenEditText;
    public final TextInputLayout provinsiLayout;
    public final TextInputEditText provinsiEditText;
    public final View organizationSection;
    public final TextInputLayout npwpLayout;
    public final TextInputEditText npwpEditText;
    public final TextInputLayout locationLayout;
    public final AutoCompleteTextView locationDropdown;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText phoneEditText;
    /**
     * The email field is bound without a TextInputLayout, unlike the other text inputs here.
     */
    public final TextInputEditText emailEditText;
    public final Button submitButton;
    /**
     * Held as a ViewSwitcher, so callers move between its two children with showNext, showPrevious
     * or setDisplayedChild.
     */
    public final ViewSwitcher contentSwitcher;

    /**
     * All lookups run here in field order, and each final field is assigned once. find throws
     * before any later lookup runs, so a layout missing nik_edit_text reports that id and never
     * reaches name_layout.
     */
    private DownloaderFormBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The resource ids are snake_case names that differ from some field names, for example
        // personal_option for personalRadio. Renaming a field therefore needs no change to the
        // layout.
        this.statusText = find(rootView, R.id.status_text);
        this.createModeSection = find(rootView, R.id.create_mode_section);
        this.typeGroup = find(rootView, R.id.type_group);
        this.personalRadio = find(rootView, R.id.personal_option);
        this.organizationRadio = find(rootView, R.id.organization_option);
        this.relationLayout = find(rootView, R.id.relation_layout);
        this.relationDropdown = find(rootView, R.id.relation_dropdown);
        this.personalSection = find(rootView, R.id.personal_section);
        this.nikLayout = find(rootView, R.id.nik_layout);
        this.nikEditText = find(rootView, R.id.nik_edit_text);
        this.nameLayout = find(rootView, R.id.name_layout);
        this.nameEditText = find(rootView, R.id.name_edit_text);
        this.addressLayout = find(rootView, R.id.address_layout);
        this.addressEditText = find(rootView, R.id.address_edit_text);
        this.rtLayout = find(rootView, R.id.rt_layout);
        this.rtEditText = find(rootView, R.id.rt_edit_text);
        this.rwLayout = find(rootView, R.id.rw_layout);
        this.rwEditText = find(rootView, R.id.rw_edit_text);
        this.kelurahanLayout = find(rootView, R.id.kelurahan_layout);
        this.kelurahanEditText = find(rootView, R.id.kelurahan_edit_text);
        this.kecamatanLayout = find(rootView, R.id.kecamatan_layout);
        this.kecamatanEditText = find(rootView, R.id.kecamatan_edit_text);
        this.kabupatenLayout = find(rootView, R.id.kabupaten_layout);
        this.kabupatenEditText = find(rootView, R.id.kabupaten_edit_text);
        this.provinsiLayout = find(rootView, R.id.provinsi_layout);
        this.provinsiEditText = find(rootView, R.id.provinsi_edit_text);
        this.organizationSection = find(rootView, R.id.organization_section);
        this.npwpLayout = find(rootView, R.id.npwp_layout);
        this.npwpEditText = find(rootView, R.id.npwp_edit_text);
        this.locationLayout = find(rootView, R.id.location_layout);
        this.locationDropdown = find(rootView, R.id.location_dropdown);
        this.phoneLayout = find(rootView, R.id.phone_layout);
        this.phoneEditText = find(rootView, R.id.phone_edit_text);
        this.emailEditText = find(rootView, R.id.email_edit_text);
        this.submitButton = find(rootView, R.id.submit_button);
        this.contentSwitcher = find(rootView, R.id.content_switcher);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DownloaderFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params and attaches only when asked.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.syrefen_downloader_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloaderFormBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than a missing-view error.
        return new DownloaderFormBinding((LinearLayout) rootView);
    }

    /** A required child view; a missing one ends in NullPointerException with its name. */
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the assigned field, so the result is cast unchecked. A view of the
        // wrong class in the layout fails with ClassCastException at the field assignment, not
        // with the missing-view message.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
