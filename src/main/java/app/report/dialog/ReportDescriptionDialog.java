/*
 * Collects a free-text report description in a bottom sheet and hands it to the activity-scoped
 * location picker view model. The report parameter arrives through the fragment arguments, is read
 * in onCreate, and is used in onViewCreated to prefill the text box. The fragment watches its own
 * input to show a running character count. Submitting enforces a 50-character minimum before
 * calling submitAddress and dismissing. On phones the sheet is expanded as soon as it is shown.
 */
package app.report.dialog;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.laporan.viewmodel2.LocationPickerViewModel;
import app.laporan.viewmodel2.LocationPickerViewModelImpl;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

import app.common3.ContextUtils;

import app.image.options.ArrayIds;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

public class ReportDescriptionDialog extends BottomSheetDialogFragment implements TextWatcher{

    private EditText descriptionInput;
    private TextView counterText;
    private Button submitButton;
    private LocationPickerViewModel viewModel;


    /**
     * Restored from the arguments in onCreate. onViewCreated dereferences it, so the fragment has
     * to be built with newInstance and a non-null param.
     */
    private NewReportParam param;

    private void onCancelClicked(View v){
        dismiss();
    }

    private void onSubmitClicked(View v){
        submitDescription();
    }

    private void expandSheet(BottomSheetDialog dialog) {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Stores the param under the key "newReportParam" as a Serializable, the same key onCreate
     * reads back, so both must change together.
     */
    public static ReportDescriptionDialog newInstance(NewReportParam param) {
        Bundle args = new Bundle();
        ReportDescriptionDialog fragment = new ReportDescriptionDialog();
        args.putSerializable("newReportParam", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Length is measured on the raw text, whitespace included. Example: 49 characters shows the
     * too-short toast and keeps the sheet open; 50 or more passes the text to submitAddress and
     * dismisses.
     */
    private void submitDescription(){
        int txtLength = this.descriptionInput.getText().length();
        if(txtLength < 50){
            Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.descriptionTooShort), Toast.LENGTH_LONG).show();
            return;
        }

        viewModel.submitAddress(this.descriptionInput.getText().toString());
        dismiss();
    }

    private void onDialogShown(Context context, DialogInterface dialogInterface) {
        if(!ContextUtils.isTablet(context)) {
            // Open the sheet fully expanded except on tablets
            expandSheet((BottomSheetDialog) dialogInterface);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter shows the current length over a fixed 2000; for example, 120 typed
        // characters display "120/2000".
        counterText.setText(editable.length() + "/2000");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Context context = getActivity();
        dialog.setOnShowListener((dialogInterface) -> onDialogShown(context, dialogInterface));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment was not made through newInstance; param then
        // stays null.
        final Bundle args = getArguments();
        if (args != null) {
            param = (NewReportParam) args.getSerializable("newReportParam");
        }

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.bottom_sheet_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Styles.reportDescriptionDialog, container, false);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the submitted description reaches the same view model the
        // host screen uses.
        viewModel = new ViewModelProvider(requireActivity()).get(LocationPickerViewModelImpl.class);

        descriptionInput = view.findViewById(Ids.descriptionInput);
        counterText = view.findViewById(Ids.counterText);
        submitButton = view.findViewById(Ids.submitButton);

        if(param.getDescription() != null){
            descriptionInput.setText(param.getDescription());
        }

        // Asks the keyboard to show a Done action for this field.
        descriptionInput.setImeOptions(EditorInfo.IME_ACTION_DONE);



        view.findViewById(Ids.closeButton).setOnClickListener(this::onCancelClicked);

        // The listener is added after the prefill, so the setText above does not trigger
        // afterTextChanged.
        descriptionInput.addTextChangedListener(this);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }
}
