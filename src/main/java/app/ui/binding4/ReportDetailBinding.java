/*
 * Binds the report_detail layout, a LinearLayout screen with a header, a guide switch, two lists,
 * a description field with a counter and a submit button, to final typed fields. inflate creates
 * the view tree and bind resolves all eight children by id in declaration order. The first child
 * not found is reported through a NullPointerException, so only a complete tree yields an
 * instance.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout report_detail: the report description step.
 */
public final class ReportDetailBinding {

    /**
     * The LinearLayout given to bind, returned by getRoot; the public fields are its descendants.
     */
    private final LinearLayout rootView;

    public final ImageButton backButton;
    public final TextView headerText;
    public final SwitchCompat guideToggle;
    public final RecyclerView guideList;
    public final RecyclerView titleList;
    public final EditText descriptionEdit;
    public final TextView counterText;
    public final Button submitButton;

    private ReportDetailBinding(LinearLayout rootView, ImageButton backButton, TextView headerText, SwitchCompat guideToggle, RecyclerView guideList, RecyclerView titleList, EditText descriptionEdit, TextView counterText, Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerText = headerText;
        this.guideToggle = guideToggle;
        this.guideList = guideList;
        this.titleList = titleList;
        this.descriptionEdit = descriptionEdit;
        this.counterText = counterText;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReportDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation. addView
        // attaches the root only when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportDetailBinding bind(View rootView) {
        int id;
        // id is updated before each search, so on a break it identifies exactly the view that was
        // not found; back_button is checked first and submit_button last.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.guide_toggle;
            // The view under guide_toggle must be a SwitchCompat or subclass, since the generic
            // lookup casts to the local's type; otherwise this line throws ClassCastException.
            SwitchCompat guideToggle = ViewBindings.findChildViewById(rootView, id);
            if (guideToggle == null) {
                break missingId;
            }
            id = R.id.guide_list;
            RecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
            if (guideList == null) {
                break missingId;
            }
            id = R.id.title_list;
            // guideList and titleList are two distinct RecyclerView children with separate ids;
            // each is checked on its own, so either one alone being absent stops bind.
            RecyclerView titleList = ViewBindings.findChildViewById(rootView, id);
            if (titleList == null) {
                break missingId;
            }
            id = R.id.description_edit;
            EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEdit == null) {
                break missingId;
            }
            id = R.id.counter_text;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // All eight views were found when this runs; the root cast happens here, after the
            // lookups.
            return new ReportDetailBinding((LinearLayout) rootView, backButton, headerText, guideToggle, guideList, titleList, descriptionEdit, counterText, submitButton);
        }
        // Turns the failing numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
