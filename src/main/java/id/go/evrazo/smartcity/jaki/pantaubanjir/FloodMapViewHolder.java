/*
 * Looks up the map, check boxes, spinners, text and edit fields, progress bar and plain views of
 * one inflated layout, and keeps them in public final fields so callers reach them without
 * repeating findViewById. All lookups happen once in the constructor. The constructor must receive
 * the root view whose subtree holds every id used here.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import id.go.evrazo.smartcity.jaki.R;

class FloodMapViewHolder {

    public final MapView mapView;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final ProgressBar progressBar;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final View firstView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final View secondView;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final View fourthView;
    public final View thirdView;

    /**
     * Each lookup searches the given view and its descendants. An id absent from that tree leaves
     * its field null. A view of another class under an id throws ClassCastException at the
     * assignment, because the generic findViewById result is cast to the field's type.
     */
    public FloodMapViewHolder(View view) {
        mapView = view.findViewById(R.id.map_view);
        firstCheckBox = view.findViewById(R.id.first_check_box);
        secondCheckBox = view.findViewById(R.id.second_check_box);
        thirdCheckBox = view.findViewById(R.id.third_check_box);
        fourthCheckBox = view.findViewById(R.id.fourth_check_box);
        progressBar = view.findViewById(R.id.progress_bar);
        firstSpinner = view.findViewById(R.id.first_spinner);
        secondSpinner = view.findViewById(R.id.second_spinner);
        firstTextView = view.findViewById(R.id.first_text_view);
        secondTextView = view.findViewById(R.id.second_text_view);
        thirdTextView = view.findViewById(R.id.third_text_view);
        firstView = view.findViewById(R.id.first_view);
        fourthTextView = view.findViewById(R.id.fourth_text_view);
        fifthTextView = view.findViewById(R.id.fifth_text_view);
        secondView = view.findViewById(R.id.second_view);
        firstEditText = view.findViewById(R.id.first_edit_text);
        secondEditText = view.findViewById(R.id.second_edit_text);
        thirdView = view.findViewById(R.id.third_view);
        fourthView = view.findViewById(R.id.fourth_view);

        // The lookups are independent of each other, so their order here need not match the field
        // order. Each final field must still be assigned exactly once in this constructor, or it
        // will not compile.
        fifthView = view.findViewById(R.id.fifth_view);
        sixthView = view.findViewById(R.id.sixth_view);
        seventhView = view.findViewById(R.id.seventh_view);
        eighthView = view.findViewById(R.id.eighth_view);
    }
}
