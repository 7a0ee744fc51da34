/*
 * Shows a bottom sheet with two radio options and reports the user's pick to the activity-scoped
 * review view model. onViewCreated wires the views, checks the first option by default, and then
 * attaches the listeners that keep the two radios mutually exclusive. Submitting passes true when
 * the first option is chosen and false when the second is, then closes the sheet; the close button
 * only dismisses. On phones the sheet opens fully expanded once it is shown.
 */
package app.report.dialog;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.laporan.viewmodel2.ReportReviewContract;
import app.laporan.viewmodel2.ReportReviewViewModel;

import app.common3.ContextUtils;

import app.image.options.ArrayIds;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

public class ChoiceDialog extends BottomSheetDialogFragment {
    private ConstraintLayout firstOptionLayout;
    private ConstraintLayout secondOptionLayout;
    private RadioButton         firstRadio;
    private RadioButton secondRadio;
    private Button submitButton;
    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is the same instance
     * the host activity sees; it stays null until then.
     */
    private ReportReviewContract viewModel;

    private void onDialogShown(Context context, DialogInterface dialogInterface) {
        if(!ContextUtils.isTablet(context)) {
            // Open the sheet fully expanded except on tablets
            expandSheet((BottomSheetDialog) dialogInterface);
        }
    }

    private void onCancelClicked(View v){
        dismiss();
    }

    private void onSubmitClicked(View v){
        submitChoice();
    }

    /**
     * Keeps the two radios exclusive by hand: checking this one clears the second. An uncheck
     * event (state false) is ignored, which also stops the clearing from bouncing back through the
     * other listener.
     */
    private void onFirstChecked(CompoundButton radioButton, boolean state){
        if(state){
            uncheckSecond();
        }
    }

    private void onSecondChecked(CompoundButton radioButton, boolean state){
        if(state){
            uncheckFirst();
        }
    }

    private void expandSheet(BottomSheetDialog dialog) {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static ChoiceDialog newInstance() {
        Bundle args = new Bundle();
        ChoiceDialog fragment = new ChoiceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void uncheckSecond(){
        secondRadio.setChecked(false);
    }

    private void uncheckFirst(){
        firstRadio.setChecked(false);
    }

    /**
     * Accepts only exactly one checked radio, an exclusive-or of the two flags. Example: first
     * checked and second not gives confirmReview(true); second only gives confirmReview(false);
     * neither or both keeps the sheet open and shows a short toast.
     */
    private void submitChoice(){
        boolean firstRadioChecked = firstRadio.isChecked();
        boolean secondRadioChecked = secondRadio.isChecked();

        if(firstRadioChecked && !secondRadioChecked || !firstRadioChecked && secondRadioChecked){
            viewModel.confirmReview(firstRadioChecked);
            dismiss();
        }else{
            Toast.makeText(getActivity(), ResourceIds.chooseOneOption, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Captured now because the show listener runs later, and it needs this context for the
        // tablet check.
        final Context context = getActivity();
        dialog.setOnShowListener((dialogInterface) -> onDialogShown(context, dialogInterface));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.bottom_sheet_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Styles.choiceDialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(ReportReviewViewModel.class);

        firstOptionLayout = view.findViewById(Ids.firstOptionLayout);
        secondOptionLayout = view.findViewById(Ids.secondOptionLayout);

        firstRadio = view.findViewById(Ids.firstRadio);
        secondRadio = view.findViewById(Ids.secondRadio);
        submitButton = view.findViewById(Ids.submitButton);

        view.findViewById(Ids.closeButton).setOnClickListener(this::onCancelClicked);

        // The default choice is set before the change listeners are attached, so it fires no
        // listener callback.
        firstRadio.setChecked(true);
        submitButton.setOnClickListener(this::onSubmitClicked);
        firstRadio.setOnCheckedChangeListener(this::onFirstChecked);
        secondRadio.setOnCheckedChangeListener(this::onSecondChecked);

    }
}
