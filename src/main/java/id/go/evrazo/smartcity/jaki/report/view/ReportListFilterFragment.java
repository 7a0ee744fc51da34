/*
 * Bottom-sheet dialog that edits a ReportFilter. It loads the filter's dates and radius into its
 * widgets and lets the presenter fill in channel and status chips through the ListFilterView
 * callbacks. On apply, it writes the chosen values back into that same filter object and hands it
 * to the host activity. setFilter must be called before the activity-created step; otherwise the
 * sheet closes itself. The view fields are set by the ReportListFilterFragment_ subclass before
 * onActivityCreated runs. Until apply succeeds, edits live only in the widgets and the two date
 * fields.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportListFilterInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.presenter.ListFilterPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ListFilterPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportListFilterFragment extends BottomSheetDialogFragment implements ReportDatePicker.Listener, ListFilterView {
    /**
     * Chip ids are the list index plus these offsets, so channel chip 0 gets id 10 and status chip
     * 2 gets id 102. The two ranges stay apart while there are fewer than 90 channels.
     */
    private static final int CHANNEL_OFFSET = 10;
    private static final int STATUS_OFFSET = 100;
    private static final int MIN_RADIUS = 1;
    /**
     * The seek bar runs from 0 to MAX_RADIUS - 1 and getLocationRadius adds one, so progress 0 to
     * 9 means a radius of 1 to 10.
     */
    private static final int MAX_RADIUS = 10;

    private static final Logger logger = LoggerFactory.getLogger(ReportListFilterFragment.class);

    /**
     * This is shared with the caller and changed in place by applyButtonClicked. It must be set
     * before onActivityCreated.
     */
    private ReportFilter filter;
    private Listener listener;

    /**
     * Working copies of the dates, where null means unset. They are read from the filter on start,
     * compared as strings, and written back only on apply.
     */
    private String filterFromDate;
    private String filterToDate;
    /**
     * Rebuilt on each showChannel or showStatus call, with each chip's tag holding its
     * ReportSource or Stage for apply to read back. They stay null until the presenter first
     * supplies values.
     */
    private Chip[] channelChips;
    private Chip[] statusChips;
    /**
     * Holds UI actions that arrive while the fragment is not resumed; onResume runs them.
     */
    private RunnableQueue pendingFragment;

    /**
     * This and the view fields below are bound by ReportListFilterFragment_ once the view exists
     * and set back to null when the view is destroyed.
     */
    protected Button fromButton;

    protected Button toButton;

    protected ChipGroup channelGroup;

    protected ChipGroup statusGroup;

    protected TextView locationRadiusInfo;

    protected CheckBox allChannelView;

    protected CheckBox allStatusView;

    protected CheckBox allLocationCheckbox;

    protected SeekBar locationSeekBar;

    protected View channelFilterGroup;

    protected View statusFilterGroup;

    protected ViewSwitcher switcher;

    private ListFilterPresenter presenter;

    /**
     * Returns the ReportListFilterFragment_ subclass, because that subclass is what binds the view
     * fields and click handlers used here.
     */
    public static ReportListFilterFragment newInstance() {
        Bundle args = new Bundle();

        ReportListFilterFragment fragment = new ReportListFilterFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its filter, presenter and queue, across activity recreation.
        setRetainInstance(true);
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
    }

    /**
     * Can be overridden to supply another presenter. It needs the fragment attached, since it
     * reads the activity's Application.
     */
    protected ListFilterPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportListFilterInteractorImpl interactor = new ReportListFilterInteractorImpl(application);
        return new ListFilterPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener) getActivity();
        locationSeekBar.setMax(MAX_RADIUS - 1);

        // Listeners go on first, so that the checkbox and seek bar changes made by
        // applyCurrentFilter also update the radius label.
        applyListener();

        // With no filter there is nothing to edit, so the sheet closes and the presenter is never
        // started.
        if (filter != null) {
            applyCurrentFilter();
            presenter.start();
        } else {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the messages that showMessage deferred while the fragment was not resumed.
        pendingFragment.executeAll();
    }

    private void applyCurrentFilter() {
        filterFromDate = filter.getFromDate();
        filterToDate = filter.getToDate();

        // A stored radius r becomes progress r - 1, so radius 3 gives progress 2. A null radius
        // selects all locations.
        Integer milesFilter = filter.getRadius();
        if (milesFilter != null) {
            // Unchecking fires the checkbox listener, which enables the seek bar and writes the
            // label; setProgress then refreshes the label with the stored radius.
            allLocationCheckbox.setChecked(false);
            locationSeekBar.setProgress(milesFilter - 1);
        } else {
            allLocationCheckbox.setChecked(true);
        }

        applyFromToDate();
    }

    public void setFilter(ReportFilter filter) {
        this.filter = filter;
    }

    private void applyListener() {
        // Checking "all" unchecks every chip and hides the group, so applying in that state sends
        // an empty channel list.
        allChannelView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setAllChannelChecked(false);
                channelGroup.setVisibility(View.GONE);
            } else {
                channelGroup.setVisibility(View.VISIBLE);
            }
        });

        allStatusView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setAllStatusChecked(false);
                statusGroup.setVisibility(View.GONE);
            } else {
                statusGroup.setVisibility(View.VISIBLE);
            }
        });

        // CompoundButton fires this only when the checked state actually changes.
        allLocationCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                locationSeekBar.setEnabled(false);
                locationRadiusInfo.setText(R.string.label_report_all_location);
            } else {
                locationSeekBar.setEnabled(true);
                locationRadiusInfo.setText(getString(R.string.label_report_location_radius, getLocationRadius()));
            }
        });

        locationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                locationRadiusInfo.setText(getString(R.string.label_report_location_radius, getLocationRadius()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Clears the label and starts in "all locations". If the box was already checked, the
        // listener does not fire and the label stays empty until the state changes.
        locationRadiusInfo.setText(null);
        allLocationCheckbox.setChecked(true);
    }

    private int getLocationRadius() {
        return locationSeekBar.getProgress() + 1;
    }

    @Override
    public void showProgress(boolean show) {
        // Child index 1 is shown while loading and index 0 otherwise.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showMessage(String text) {
        // The toast and dismiss run only while the fragment is resumed; otherwise they wait in
        // pendingFragment until onResume.
        if (isResumed()) {
            showErrorAndDismiss(text);
        } else {
            pendingFragment.queue(() -> showErrorAndDismiss(text));
        }
    }

    private void showErrorAndDismiss(String text) {
        ToastUtil.showToast(getActivity(), text, Toast.LENGTH_LONG);
        dismiss();
    }

    @Override
    public void showChannel(List<ReportSource> values) {
        renderSourceChannel(values);
    }

    private void renderSourceChannel(List<ReportSource> values) {
        // The whole channel section is hidden when the presenter sends no channels.
        channelFilterGroup.setVisibility(values.size() > 0 ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Old chips are removed and the array is replaced, so repeated calls do not duplicate
        // chips.
        channelGroup.removeAllViews();
        int count = values.size();
        channelChips = new Chip[count];

        for (int i = 0; i < count; i++) {
            ReportSource source = values.get(i);
            Chip chip = (Chip) inflater.inflate(R.layout.view_report_filter_chip, channelGroup, false);
            chip.setId(i + CHANNEL_OFFSET);
            chip.setText(source.getName());
            chip.setTag(source);

            channelGroup.addView(chip);
            channelChips[i] = chip;

            // Pre-checks the chip when its source appears in the filter's stored channel list.
            mayCheck(chip, source);
        }
    }

    private void mayCheck(Chip chip, ReportSource source) {
        // A null filter, a null list or an empty list leaves every chip unchecked.
        if (noChannelPreselected()) return;

        for (ReportSource preselected : filter.getChannelList()) {
            // Sources are matched by id rather than by object, so freshly loaded sources match the
            // stored ones.
            if (source.getId().equals(preselected.getId())) {
                chip.setChecked(true);
                return;
            }
        }
    }

    private boolean noChannelPreselected() {
        return filter == null || filter.getChannelList() == null || filter.getChannelList().size() == 0;
    }

    @Override
    public void showStatus(List<Stage> values) {
        // Mirrors renderSourceChannel for statuses, using STATUS_OFFSET for the ids and Stage as
        // the chip tag.
        statusFilterGroup.setVisibility(values.size() > 0 ? View.VISIBLE : View.GONE);

        statusGroup.removeAllViews();
        statusChips = new Chip[values.size()];
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < values.size(); i++) {
            Stage stage = values.get(i);
            Chip chip = (Chip) inflater.inflate(R.layout.view_report_filter_chip, channelGroup, false);
            chip.setId(i + STATUS_OFFSET);
            chip.setText(stage.getLabel());
            chip.setTag(stage);

            statusGroup.addView(chip);
            statusChips[i] = chip;

            mayCheck(chip, stage);
        }
    }

    private void mayCheck(Chip chip, Stage stage) {
        // A null filter or a null status list leaves the chips unchecked; an empty list simply
        // finds no match. Stages are matched by getType().
        if (null == filter || null == filter.getStatusList()) return;

        for (Stage status : filter.getStatusList()) {
            if (stage.getType().equals(status.getType())) {
                chip.setChecked(true);
                return;
            }
        }
    }

    protected void fromButtonClicked() {
        // The tag passed to show(), "pick_from" here, is how onDateSelected knows which date to
        // set.
        ReportDatePicker picker = ReportDatePicker.newInstance();
        picker.setListener(this);
        picker.show(getFragmentManager(), "pick_from");
    }

    protected void toButtonClicked() {
        ReportDatePicker picker = ReportDatePicker.newInstance();
        picker.setListener(this);
        picker.show(getFragmentManager(), "pick_to");
    }

    /**
     * Resets only the widgets and the working dates; the filter itself changes only if apply is
     * pressed afterwards.
     */
    protected void resetButtonClicked() {
        setAllStatusChecked(false);
        setAllChannelChecked(false);

        allStatusView.setChecked(false);
        allChannelView.setChecked(false);

        allLocationCheckbox.setChecked(true);
        // Progress 0 means radius 1, which is used if the user later unchecks "all locations".
        locationSeekBar.setProgress(0);

        filterFromDate = null;
        filterToDate = null;
        applyFromToDate();
    }

    protected void applyButtonClicked() {
        List<ReportSource> sources = new ArrayList<>();
        List<Stage> statuses = new ArrayList<>();

        // The chip arrays stay null until the presenter has sent values, and in that case the
        // lists stay empty.
        if (channelChips != null) {
            getChannels(sources);
        }

        if (statusChips != null) {
            getStatuses(statuses);
        }

        // Validation runs before the filter is touched, so a rejected apply leaves it unchanged.
        // Exactly one date set is refused, while both unset is allowed.
        if (isEitherDateEmpty()) {
            MessageDialogFragment.newInstance(getString(R.string.message_report_date_range_incomplete))
                    .show(getFragmentManager(), "incomplete_date");
            return;
        }

        // Rejects the range when the from date sorts after the to date.
        if (isStartDateSmallerThanEnd()) {
            MessageDialogFragment.newInstance(getString(R.string.message_report_date_range_invalid))
                    .show(getFragmentManager(), "invalid_date");
            return;
        }

        filter.setFromDate(filterFromDate);
        filter.setToDate(filterToDate);
        filter.setChannelList(sources);
        filter.setStatusList(statuses);

        // "All locations" stores a null radius; otherwise the radius is progress + 1, so progress
        // 4 gives radius 5.
        if (allLocationCheckbox.isChecked()) {
            filter.setRadius(null);
        } else {
            filter.setRadius(getLocationRadius());
        }

        // The listener receives the same instance the caller passed to setFilter, now updated. The
        // sheet does not dismiss itself here.
        listener.onApplyFilter(this, filter);
    }

    private boolean isEitherDateEmpty() {
        // True when exactly one of the two dates is set.
        return (filterFromDate == null && filterToDate != null) ||
                (filterFromDate != null && filterToDate == null);
    }

    private boolean isStartDateSmallerThanEnd() {
        // Uses lexicographic String.compareTo, so this is true only when both dates are set and
        // the from string sorts after the to string.
        return filterFromDate != null && filterToDate != null &&
                filterFromDate.compareTo(filterToDate) > 0;
    }

    /**
     * Appends, in chip order, the Stage tagged on each checked chip.
     */
    private void getStatuses(List<Stage> statuses) {
        for (Chip chip : statusChips) {
            if (chip.isChecked()) statuses.add((Stage) chip.getTag());
        }
    }

    private void getChannels(List<ReportSource> sources) {
        for (Chip chip : channelChips) {
            if (chip.isChecked()) sources.add((ReportSource) chip.getTag());
        }
    }

    @Override
    public void onDateSelected(ReportDatePicker datePicker, String transmission_date) {
        // The picker's tag tells which button opened it; any other tag is ignored.
        if ("pick_from".equals(datePicker.getTag())) {
            filterFromDate = transmission_date;
            applyFromToDate();
        }

        if ("pick_to".equals(datePicker.getTag())) {
            filterToDate = transmission_date;
            applyFromToDate();
        }
    }

    private void applyFromToDate() {
        // An unset date shows the placeholder label on its button.
        if (filterFromDate != null) {
            fromButton.setText(filterFromDate);
        } else {
            fromButton.setText(R.string.label_report_from_date);
        }

        if (filterToDate != null) {
            toButton.setText(filterToDate);
        } else {
            toButton.setText(R.string.label_report_to_date);
        }
    }

    private void setAllChannelChecked(boolean checked) {
        // Does nothing before the presenter has supplied chips.
        if (channelChips == null) return;

        for (Chip chip : channelChips) {
            chip.setChecked(checked);
        }
    }

    private void setAllStatusChecked(boolean checked) {
        if (statusChips == null) return;

        for (Chip chip : statusChips) {
            chip.setChecked(checked);
        }
    }

    /**
     * Implemented by the host activity, which the fragment casts in onActivityCreated.
     */
    public interface Listener {
        void onApplyFilter(ReportListFilterFragment source, ReportFilter filter);
    }
}
