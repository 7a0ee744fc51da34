/*
 * Bottom sheet that edits a report filter (date range, stages and a distance radius) and hands it
 * to the activity-scoped FilteredReportViewModel. The stages to offer come from a
 * ReportServiceListMeta passed in the arguments. Dates come back from DatePickerFragment through
 * fragment results keyed report.from_date and report.to_date. Edits stay in the widgets and the
 * startDate/endDate fields until submitFilter validates the range, writes everything into the
 * ReportFilter and calls applyFilter; reset only clears the widgets. Listeners are attached in
 * onViewStateRestored, after the view hierarchy has restored its own state.
 */
package report;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import renrevan.ui.DatePickerFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.laporan.viewmodel.FilteredReportActions;
import app.laporan.viewmodel.FilteredReportViewModel;
import app.pkb.dialog.ConfirmDialog;
import app.common3.ContextUtils;
import app.image.options.ArrayIds;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Stage;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest.ReportServiceListMeta;

import java.util.ArrayList;
import java.util.List;

public class ReportFilterDialog extends BottomSheetDialogFragment {

    private FilteredReportActions viewModel;

    /**
     * Built fresh in onViewCreated; the same instance is mutated and passed to the view model on
     * each submit.
     */
    private ReportFilter filter;
    /**
     * Read from the arguments in onCreate; onViewCreated dereferences it, so the dialog must be
     * created with newInstance.
     */
    private ReportServiceListMeta meta;

    private TextView startDateText;
    private TextView endDateText;
    private CheckBox allStagesCheck;
    private CheckBox anyDistanceCheck;
    private SeekBar distanceSeekBar;
    private TextView distanceText;
    private Chip[] allChips;
    /**
     * Parallel to the stage list given to showStages, with each chip's tag holding its Stage; null
     * until showStages runs with a non-null list.
     */
    private Chip[] stageChips;
    private View stageContainer;
    private ChipGroup stageGroup;
    private ChipGroup stageParent;

    /**
     * Date strings as delivered by the pickers; null means not chosen and shows the hint label.
     */
    private String startDate;
    private String endDate;

    /**
     * Mark chip as selected if Stage in filter
     */
    private void markSelectedStage(Chip chip, Stage currentStage) {
        // With no saved stages there is nothing to pre-select, and the chip keeps its inflated
        // state.
        if (filter == null || filter.getStatusList() == null) {
            return;
        }
        for (Stage stageFilterItem : filter.getStatusList()) {
            // Stages match on type only, so a filter stage with a different label still selects
            // the chip; currentStage.getType() must be non-null.
            if (!currentStage.getType().equals(stageFilterItem.getType())) {
                continue;
            }
            // The first match checks the chip and ends the search.
            chip.setChecked(true);
            return;
        }
    }

    /**
     * Reset all filter
     */
    protected void clearFilter() {
        // set check
        setStageChipsChecked(false);

        // Resets only the widgets and the date fields; the filter object and view model keep their
        // values until the next submit.
        setAllChipsChecked(false);
        allStagesCheck.setChecked(false);

        // Checking any-distance fires onAnyDistanceChecked, which disables the seek bar; progress
        // 0 means a distance of 1 if it is later unchecked.
        anyDistanceCheck.setChecked(true);
        distanceSeekBar.setProgress(0);

        startDate = null;
        endDate = null;
        updateDateLabels();
    }

    private void expandSheet(BottomSheetDialog dialog) {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onResetClick(View view) {
        clearFilter();
    }

    private void onSubmitClick(View view) {
        submitFilter();
    }

    private void onFromDateClick(View view) {
        openFromDatePicker();
    }

    private void onToDateClick(View view) {
        openToDatePicker();
    }

    /**
     * Uncheck and hide the stage chips while "all stages" is checked
     */
    private void onStageFilterToggled(CompoundButton buttonView, boolean isChecked) {
        // Checking "all stages" clears every stage chip, so a submit then sends an empty status
        // list.
        if (isChecked) {
            setStageChipsChecked(false);
            stageGroup.setVisibility(View.GONE);
        } else {
            stageGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disable number SeekBar if "Any Distance" checked
     */
    private void onAnyDistanceChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            distanceSeekBar.setEnabled(false);
            distanceText.setText(ResourceIds.stringIdAnyDistance);
        } else {
            distanceSeekBar.setEnabled(true);
            // Shows the current seek bar value, e.g. progress 2 formats as distance 3.
            distanceText.setText(getString(ResourceIds.stringIdDistanceFormat, getSelectedDistance()));
        }
    }

    private int getSelectedDistance() {
        // Seek bar max is set to 9 in setupViews, so progress 0..9 maps to distances 1..10.
        return distanceSeekBar.getProgress() + 1;
    }

    private void setupListeners() {
        // Attached after the hierarchy restored checkbox states, so restored states do not trigger
        // these handlers.
        allStagesCheck.setOnCheckedChangeListener(this::onStageFilterToggled);
        anyDistanceCheck.setOnCheckedChangeListener(this::onAnyDistanceChecked);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While any-distance is checked, the label keeps the any-distance text, so
                // progress changes made from code (e.g. reset to 0) don't overwrite it.
                if (!anyDistanceCheck.isChecked()) {
                    distanceText.setText(getString(ResourceIds.stringIdDistanceFormat, getSelectedDistance()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Blanks the label, then checks any-distance; setChecked fires the handler only if the
        // state actually changes, and only then is the label refilled.
        distanceText.setText(null);
        anyDistanceCheck.setChecked(true);

    }

    private void updateDateLabels() {
        // Null dates fall back to hint strings.
        if (startDate != null) {
            startDateText.setText(startDate);
        } else {
            startDateText.setText(ResourceIds.stringIdStartDateHint);
        }

        if (endDate != null) {
            endDateText.setText(endDate);
        } else {
            endDateText.setText(ResourceIds.stringIdEndDateHint);
        }
    }

    /**
     * Detect a start date after the end date
     */
    private boolean isDateInverted() {
        if (startDate == null || endDate == null) {
            return false;
        }
        // Lexicographic string comparison; a positive result means the start string sorts after
        // the end string.
        return startDate.compareTo(endDate) > 0;
    }

    private boolean isDateIncomplete() {
        // True when exactly one end of the range is set; both unset is a valid open range.
        return startDate == null && endDate != null || startDate != null && endDate == null;
    }

    protected void submitFilter() {
        new ArrayList<>();

        // grab status
        ArrayList<Stage> stageList = new ArrayList<>();
        // Collected before validation and discarded if validation fails below.
        if (stageChips != null) {
            collectStages(stageList);
        }

        // validate date
        if (isDateIncomplete()) {
            ConfirmDialog dialog = ConfirmDialog.createAcknowledge(requireActivity(), getString(ResourceIds.stringIdIncompleteDateError));
            dialog.show(getParentFragmentManager(), "incomplete_date");
            return;
        }
        if (isDateInverted()) {
            ConfirmDialog dialog = ConfirmDialog.createAcknowledge(requireActivity(), getString(ResourceIds.stringIdInvalidDateError));
            dialog.show(getParentFragmentManager(), "invalid_date");
            return;
        }

        // apply date
        filter.setFromDate(startDate);
        filter.setToDate(endDate);

        filter.setStatusList(stageList);

        // apply new filter
        if (anyDistanceCheck.isChecked()) {
            filter.setRadius(null);
        } else {
            filter.setRadius(getSelectedDistance());
        }
        // The view model comes from the activity's ViewModelProvider, so other components using
        // that provider see the same instance.
        viewModel.applyFilter(filter);

        dismiss();
    }

    private void setAllChipsChecked(boolean isChecked) {
        if (allChips == null) {
            return;
        }
        for (Chip chip : allChips) {
            chip.setChecked(isChecked);
        }
    }

    private void setStageChipsChecked(boolean isChecked) {
        if (stageChips == null) {
            return;
        }
        for (Chip chip : stageChips) {
            chip.setChecked(isChecked);
        }
    }

    private void collectStages(List<Stage> stageList) {
        for (Chip chip : stageChips) {
            if (chip.isChecked()) {
                // The tag was set in showStages, so the cast returns the Stage each chip was built
                // from.
                stageList.add((Stage)chip.getTag());
            }
        }
    }

    protected void openFromDatePicker() {
        DatePickerFragment fm = DatePickerFragment.newInstance();
        // The key must match the listener registered in onCreate, which routes the picked value to
        // onFromDateSelected.
        fm.setResultKey("report.from_date");
        fm.show(getParentFragmentManager(), "pick_from");
    }

    protected void openToDatePicker() {
        DatePickerFragment fm = DatePickerFragment.newInstance();
        // The key must match the listener registered in onCreate, which routes the picked value to
        // onToDateSelected.
        fm.setResultKey("report.to_date");
        fm.show(getParentFragmentManager(), "pick_to");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // Clears the window background, leaving only the sheet layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // perform listener
        Context ctx = getActivity();
        dialog.setOnShowListener((DialogInterface di) -> {
            onDialogShown(ctx, di);
        });
        return dialog;
    }

    private void onDialogShown(Context context, DialogInterface di) {
        // On phones the sheet opens fully expanded; on tablets it keeps the default state. The
        // cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        if (!ContextUtils.isTablet(context)) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) di;
            expandSheet(bottomSheetDialog);
        }
    }

    private void onFromDateSelected(String requestKey, Bundle result) {
        // Stores the picked value and refreshes the labels; the filter itself is written only in
        // submitFilter.
        startDate = requestKey;
        updateDateLabels();
    }

    private void onToDateSelected(String requestKey, Bundle result) {
        endDate = requestKey;
        updateDateLabels();
    }

    public static ReportFilterDialog newInstance(ReportServiceListMeta meta) {
        Bundle args = new Bundle();
        ReportFilterDialog fragment = new ReportFilterDialog();
        // Meta travels in the arguments bundle, so it is available again when the fragment is
        // recreated.
        args.putSerializable("report_meta", meta);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            meta = (ReportServiceListMeta)args.getSerializable("report_meta");
        }

        setStyle(STYLE_NORMAL, R.style.bottom_sheet_theme);
        // Listeners are tied to this fragment's lifecycle and registered on the parent manager,
        // the same manager the pickers are shown on.
        FragmentManager manager = getParentFragmentManager();
        manager.setFragmentResultListener("report.from_date", this,
                DatePickerFragment.toResultListener((String date, Bundle arguments) -> {
                    onFromDateSelected(date, arguments);
                }));
        manager.setFragmentResultListener("report.to_date", this,
                DatePickerFragment.toResultListener((String date, Bundle arguments) -> {
                    onToDateSelected(date, arguments);
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Styles.reportFilterSheet, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity scope: the dialog shares the view model instance with the activity and its
        // other fragments.
        ViewModelProvider vmp = new ViewModelProvider(requireActivity());
        viewModel = vmp.get(FilteredReportViewModel.class);
        filter = new ReportFilter();

        startDateText = view.findViewById(Ids.filterFromDate);
        endDateText = view.findViewById(Ids.filterToDate);
        allStagesCheck = view.findViewById(Ids.filterAllStages);
        anyDistanceCheck = view.findViewById(Ids.filterAnyDistance);
        distanceSeekBar = view.findViewById(Ids.filterDistanceSeekBar);
        distanceText = view.findViewById(Ids.filterDistanceText);

        stageContainer = view.findViewById(Ids.filterStageContainer);
        stageGroup = view.findViewById(Ids.filterStageGroup);

        view.findViewById(Ids.closeButton).setOnClickListener(this::onCloseClick);
        view.findViewById(Ids.filterFromDate).setOnClickListener(this::onFromDateClick);
        view.findViewById(Ids.filterToDate).setOnClickListener(this::onToDateClick);
        view.findViewById(Ids.filterReset).setOnClickListener(this::onResetClick);
        view.findViewById(Ids.filterSubmit).setOnClickListener(this::onSubmitClick);
        // Builds the stage chips; markSelectedStage reads filter, so filter must be assigned
        // before this call.
        showStages(meta.getAvailableStages());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after onViewCreated and after the view hierarchy restored its saved state, so
        // setupViews can overwrite restored widget values with the filter's.
        super.onViewStateRestored(savedInstanceState);
        setupViews();
    }

    private void applyFilter() {
        // Copies the filter into the widgets, the inverse of what submitFilter writes.
        startDate = filter.getFromDate();
        endDate = filter.getToDate();
        Integer radius = filter.getRadius();
        if (radius != null) {
            // Unchecks first so the seek bar is enabled; the following setProgress then updates
            // the label through onProgressChanged, e.g. radius 5 gives progress 4.
            anyDistanceCheck.setChecked(false);
            distanceSeekBar.setProgress(radius - 1);
        } else {
            anyDistanceCheck.setChecked(true);
        }
        updateDateLabels();
    }

    private void setupViews() {
        // Caps the range at ten distances, matching getSelectedDistance.
        distanceSeekBar.setMax(9);
        setupListeners();

        if (filter != null) {
            applyFilter();
        }
    }

    public void showStages(List<Stage> stages) {
        Log.d("FilterListLaporan", "masuk sini");
        // A null list leaves any existing chips; an empty list hides the stage section and leaves
        // zero chips.
        if (stages == null) {
            return;
        }
        stageContainer.setVisibility(stages.size() > 0 ? View.VISIBLE : View.GONE);
        // Removing old chips first lets showStages be called again without duplicating them.
        stageGroup.removeAllViews();
        stageChips = new Chip[stages.size()];

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < stages.size(); i++) {
            Stage stage = stages.get(i);
            Chip chip = (Chip) inflater.inflate(Styles.stageChip, stageParent, false);
            // Gives each chip a distinct id offset by 100, e.g. the third stage gets 102.
            chip.setId(i + 100);
            chip.setText(stage.getLabel());
            chip.setTag(stage);
            stageGroup.addView(chip);
            stageChips[i] = chip;
            markSelectedStage(chip, stage);
        }
    }
}
