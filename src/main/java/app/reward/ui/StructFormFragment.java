/*
 * Collects a struct number, transaction and tax amounts and a struct date, then hands the filled
 * StructInfo to the host activity for submission. The activity-scoped StructViewModel supplies the
 * allowed period and the uploaded photo's struct number. The period's arrival makes the date field
 * clickable, and StructDatePickerDialog returns the pick under "getDate". An in-range pick is kept
 * as the tag of hintView, and save is enabled only when the watched fields are filled and that tag
 * holds a date.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common3.ToastUtils;

import app.ui.util.FilledFieldsWatcher;

import app.ui.binding10.EditFormBinding;

import rewardres.R;

import app.reward.state.PeriodResult;

import app.reward.viewmodel.StructViewModel;
import app.reward.viewmodel.StructViewModelContract;

public class StructFormFragment extends Fragment {
    private static final Logger log = LoggerFactory.getLogger(StructFormFragment.class);
    private EditFormBinding binding;
    private StructViewModelContract viewModel;
    private StructFlowListener navigator;
    private StructInfo structInfo;
    private FilledFieldsWatcher formWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        structInfo = (StructInfo) requireArguments().getSerializable("data");

        // Registered in onCreate and tied to this fragment's lifecycle, so the listener exists
        // before any dialog is shown. The dialog posts to its parent manager, which is also this
        // fragment's parent manager.
        getParentFragmentManager().setFragmentResultListener("getDate", this, this::onDateResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches the watcher, attached in onViewCreated, before the view is torn down.
        formWatcher.detach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.jakreward_upload_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host activity must implement StructFlowListener, or this cast throws
        // ClassCastException. The view model is scoped to the activity, so the result fragment
        // shares its state.
        navigator = (StructFlowListener) requireActivity();
        viewModel = new ViewModelProvider(requireActivity()).get(StructViewModel.class);

        // Hide the out-of-period warning until a date is picked.
        binding.titleView.setVisibility(View.GONE);

        // Update save button based on field input
        binding.submitButton.setOnClickListener(this::onSaveClick);
        viewModel.getPeriodState().observe(getViewLifecycleOwner(), this::onFormStateChanged);

        // Only the name and notes fields are watched; the tax field is not, and a zero tax amount
        // is accepted on save.
        formWatcher = new FilledFieldsWatcher(binding.nameField, binding.notesField);
        formWatcher.setListener(this::updateSaveEnabled);
        formWatcher.attach();

        // Re-use struct data
        UploadedStructPhoto photo = viewModel.getStructInfo().getStructPhoto();
        binding.nameField.setText(photo.getStructNumber());
    }

    private void onDateResult(String key, Bundle res) {
        Date picked = (Date) res.getSerializable("date");
        showSelectedDate(picked);
    }

    private void onDateClick(Period period, View view) {
        showDatePicker(period);
    }

    private void onSaveClick(View view) {
        saveStructInfo();
    }

    /**
     * Receives the watcher's filled flag; for example, both fields filled but no valid date tag
     * keeps the button disabled.
     */
    private void updateSaveEnabled(boolean enabled) {
        Date pickedDate = (Date) binding.hintView.getTag();

        binding.submitButton.setEnabled(enabled && pickedDate != null);
    }

    public static StructFormFragment newInstance(StructInfo data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);

        StructFormFragment fragment = new StructFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void showLoading(boolean visible) {
        binding.formSwitcher.setDisplayedChild(visible ? 1 : 0);
    }

    /**
     * A period error ends the flow after a toast. The date field becomes clickable only once a
     * period arrives, so no date can be picked before the bounds exist.
     */
    private void onFormStateChanged(PeriodResult res) {
        showLoading(res.isProgress());

        if (res.hasError()) {
            ToastUtils.showText(requireActivity(), res.getErrorMessage());
            navigator.onFlowDone();
        }

        if (res.hasData()) {
            Period period = res.getData();

            binding.footerLayout.setOnClickListener(v -> onDateClick(period, v));
        }
    }

    private void showDatePicker(Period period) {
        // Bounds are the period's start and end in epoch milliseconds, which the dialog applies to
        // the picker.
        Long startTime = period.getStart().getTime();
        Long endTime = period.getEnd().getTime();

        StructDatePickerDialog
                .newInstance("getDate", startTime, endTime)
                .show(getParentFragmentManager(), "struct_date_picker");
    }

    private void showSelectedDate(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Shows day/month/year, with the month shifted up from Calendar's 0-based value. %02d only
        // sets a minimum width, so day 5 of month index 0 shows as 05/01 followed by the full
        // four-digit year.
        String textValue = String.format(Locale.ENGLISH, "%02d/%02d/%02d",
                day, month + 1, year);

        binding.hintView.setText(textValue);

        Period period = viewModel.getPeriod();
        Date startTime = period.getStart();
        Date endTime = period.getEnd();
        long selectedTime = time.getTime();

        log.debug("Selected time: {} start {}, end {}", selectedTime, startTime.getTime(), endTime.getTime());

        // Inclusive range check in epoch milliseconds. An out-of-range pick shows the warning,
        // switches to the warning background and clears the tag, which keeps save disabled.
        if (selectedTime >= startTime.getTime() && selectedTime <= endTime.getTime()) {
            binding.titleView.setVisibility(View.GONE);
            binding.footerLayout.setBackgroundResource(R.drawable.ui_filled_edit_input);

            binding.hintView.setTag(time);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.footerLayout.setBackgroundResource(R.drawable.ui_filled_edit_input_warning);

            binding.hintView.setTag(null);
        }

        // Re-runs the watcher so updateSaveEnabled sees the new tag immediately.
        formWatcher.validate();
    }

    private void saveStructInfo() {
        String structNumber = binding.nameField.getText().toString();
        Date picked = (Date) binding.hintView.getTag();

        int transactionNominal = parseIntOrZero(binding.notesField.getText().toString());
        int taxNominal = parseIntOrZero(binding.emailField.getText().toString());

        // Both fields are flagged before returning, so the user sees every missing value at once.
        if (transactionNominal == 0) {
            binding.notesField.setError(getString(common.R.string.jakreward_warning_field_required));
        }

        if (structNumber.length() == 0) {
            binding.nameField.setError(getString(common.R.string.jakreward_warning_field_required));
        }

        if (transactionNominal == 0 || structNumber.length() == 0) {
            return;
        }

        StructInfo structInfo = viewModel.getStructInfo();
        structInfo.setStructNumber(structNumber);
        structInfo.setDate(picked);
        structInfo.setNominal(transactionNominal);
        structInfo.setTaxNominal(taxNominal);

        navigator.submitStruct(structInfo);
    }

    /**
     * Null, empty or unparsable text gives 0, including values beyond int range: "12a" and
     * "3000000000" both yield 0. The caller treats 0 as missing for the transaction amount.
     */
    private int parseIntOrZero(String text) {
        int val = 0;

        if (text != null && text.length() != 0) {
            try {
                val = Integer.parseInt(text);
            } catch (NumberFormatException ex) {
                // Keep zero as default
            }
        }

        return val;
    }
}
