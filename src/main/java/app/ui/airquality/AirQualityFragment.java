/*
 * Shows one air-quality report. The view model's state is observed and passed to StateDispatcher,
 * which calls back here to toggle loading, show a snackbar or retry dialog, fill the pollutant
 * table and hand over the reports. From those reports the fragment shows the DKI1 station's
 * report, or else the first one, filling the dominant value, six pollutant rows and a level
 * indicator, then tells the host activity through AqiSelectionListener. Views are looked up once
 * in onViewCreated, so every render method depends on that having run. The retry dialog's result
 * listener is registered in onCreate, and onRetry reloads through the view model.
 */
package app.ui.airquality;

import org.slf4j.Logger;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airquality.AirQualityAssessment;
import airquality.AirQualityReport;
import airquality.AirQualityState;
import airquality.Measurement;

import app.feature.FeatureProviders;
import app.pkb.dialog.RetryDialog;
import app.resid.IconResIds;
import app.resid.LayoutResIds;
import app.resid.StyleResIds;
import app.resid.ViewResIds;
import app.ui.adapter2.ItemAdapter;

import badge.viewmodel.BadgeListContract;
import badge.viewmodel.BadgeListViewModel;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AirQualityFragment extends Fragment implements AirQualityView,
        RetryDialog.RetryListener {

    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(AirQualityFragment.class);

    /**
     * Set only in onViewCreated. onRetry checks it for null because the retry result listener is
     * registered earlier, in onCreate.
     */
    private BadgeListContract viewModel;
    private ViewSwitcher switcher;
    private View pollutantPanel;
    private TextView updatedText;
    private LinearLayout summaryLayout;
    private TextView aqiValueText;
    private TextView categoryText;
    private TextView headlineText;
    private TextView detailText;
    private TextView adviceText;
    private View indicatorView;
    private RecyclerView pollutantList;
    /**
     * showItem fills these six rows by index. A report with more than six measurements throws
     * ArrayIndexOutOfBoundsException, and with fewer, the unused rows keep whatever they showed
     * before.
     */
    private PollutantRow[] pollutantRows;
    private SimpleDateFormat dateFormat;

    private Map<String, Integer> levelColors;

    private AqiSelectionListener aqiListener;

    /**
     * Only these five range keys are known. showItem unboxes the lookup to int, so any other range
     * string, even one spelled differently, makes get return null and throws NullPointerException.
     */
    private void initLevelColors() {
        levelColors = new HashMap<>();
        levelColors.put("good", IconResIds.iconIdPrimary);
        levelColors.put("moderate", IconResIds.iconIdTertiary);
        levelColors.put("unhealthy", IconResIds.iconIdQuaternary);
        levelColors.put("very-unhealthy", IconResIds.iconIdQuinary);
        levelColors.put("hazardous", IconResIds.iconIdSecondary);
    }

    /**
     * Must run before bindPollutantRows, which searches inside the pollutantPanel set here.
     */
    private void bindViews(View view) {
        switcher = view.findViewById(ViewResIds.headerViewId);
        updatedText = view.findViewById(ViewResIds.bannerViewId);
        summaryLayout = view.findViewById(ViewResIds.emptyViewId);
        aqiValueText = view.findViewById(ViewResIds.photoViewId);
        categoryText = view.findViewById(ViewResIds.buttonViewId);
        headlineText = view.findViewById(ViewResIds.avatarViewId);
        detailText = view.findViewById(ViewResIds.cardViewId);
        adviceText = view.findViewById(ViewResIds.checkboxViewId);
        pollutantList = view.findViewById(ViewResIds.switchViewId);
        indicatorView = view.findViewById(ViewResIds.tabViewId);
        pollutantPanel = view.findViewById(ViewResIds.spinnerViewId);
    }

    private void bindPollutantRows() {
        // Each row pairs a name view with a value view inside pollutantPanel. The array order is
        // the order showItem uses, so the report's first measurement lands in the first pair, the
        // second in the second, and so on.
        pollutantRows = new PollutantRow[]{
                new PollutantRow(
                        pollutantPanel.findViewById(ViewResIds.sheetViewId),
                        pollutantPanel.findViewById(ViewResIds.inputViewId)
                ),
                new PollutantRow(
                        pollutantPanel.findViewById(ViewResIds.menuViewId),
                        pollutantPanel.findViewById(ViewResIds.labelViewId)
                ),
                new PollutantRow(
                        pollutantPanel.findViewById(ViewResIds.listViewId),
                        pollutantPanel.findViewById(ViewResIds.hintViewId)
                ),
                new PollutantRow(
                        pollutantPanel.findViewById(ViewResIds.gridViewId),
                        pollutantPanel.findViewById(ViewResIds.pageViewId)
                ),
                new PollutantRow(
                        pollutantPanel.findViewById(ViewResIds.progressViewId),
                        pollutantPanel.findViewById(ViewResIds.pagerViewId)
                ),
                new PollutantRow(
                        pollutantPanel.findViewById(ViewResIds.dialogViewId),
                        pollutantPanel.findViewById(ViewResIds.tabBarViewId)
                )
        };
    }

    /**
     * The arguments Bundle is empty; nothing in this fragment reads from it.
     */
    public static AirQualityFragment newInstance() {
        Bundle arguments = new Bundle();
        AirQualityFragment fragment = new AirQualityFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = FeatureProviders.getLocale(getActivity());
        // Pattern is two-digit day, full month name, four-digit year and 24-hour time; month names
        // are spelled in the locale FeatureProviders returns.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm", locale);
        initLevelColors();
        FragmentManager fragmentManager = getParentFragmentManager();
        // Registered on the parent fragment manager with this fragment as lifecycle owner, under
        // the same key that showRetryDialog sets on the dialog; keep the two literals identical.
        fragmentManager.setFragmentResultListener("critical_retry.ispu", this,
                RetryDialog.createResultListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutResIds.layoutItemId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BadgeListViewModel.class);
        bindViews(view);
        // The host activity must implement AqiSelectionListener, or this cast throws
        // ClassCastException.
        aqiListener = (AqiSelectionListener) getActivity();
        bindPollutantRows();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        pollutantList.setLayoutManager(manager);
        pollutantList.setNestedScrollingEnabled(false);
        // Observing with the view lifecycle drops the observer when the view is destroyed, so
        // renderState never writes to views from a destroyed layout. The views are bound first,
        // and start follows so that its states reach renderState.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.start();
    }

    @Override
    public void renderState(AirQualityState state) {
        StateDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // Child 1 is shown while loading and child 0 otherwise; reordering the switcher's children
        // swaps what appears.
        switcher.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(switcher, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showRetryDialog(String message) {
        // Does nothing when the fragment is not attached, since the dialog is shown through this
        // fragment.
        if (isAdded()) {
            RetryDialog dialog = RetryDialog.newInstance(message);
            dialog.setResultKey("critical_retry.ispu");
            dialog.show(this, "ispu_error");
        }
    }

    @Override
    public void onRetry() {
        if (viewModel != null) {
            viewModel.loadBadges();
        }
    }

    private AirQualityReport findDkiItem(List<AirQualityReport> reports) {
        for (AirQualityReport report : reports) {
            // Matches the first report whose station id is exactly DKI1. equals is called on the
            // id, so a null station id throws NullPointerException.
            if (report.getStationId().equals("DKI1")) {
                return report;
            }
        }
        return null;
    }

    private AirQualityReport selectItem(List<AirQualityReport> reports) {
        AirQualityReport selected = findDkiItem(reports);
        // Falls back to the first report: for stations [A, DKI1, B] the DKI1 report is chosen, and
        // for [A, B] report A is chosen. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (selected == null) selected = reports.get(0);
        showItem(selected);
        return selected;
    }

    @Override
    public void showItems(List<AirQualityReport> reports) {
        // Ignored when the fragment is detached. Otherwise the chosen report is displayed first,
        // then the host receives both the full list and that report.
        if (isAdded()) {
            AirQualityReport report = selectItem(reports);
            aqiListener.onAqiSelected(reports, report);
        }
    }

    public void showItem(AirQualityReport report) {
        List<Measurement> pollutants = report.getMeasurementList();
        int pollutantCount = pollutants.size();
        Measurement detail = report.getDominantMeasurement();
        AirQualityAssessment assessment = detail.getAssessment();
        // Pollutant bindings.
        for (int i = 0; i < pollutantCount; i++) {
            PollutantRow row = pollutantRows[i];
            Measurement pollutant = pollutants.get(i);
            row.bind(pollutant);
        }
        updatedText.setText(
                getString(
                        StyleResIds.styleButtonId,
                        dateFormat.format(report.getDate())
                )
        );
        aqiValueText.setText(String.valueOf(detail.getValue()));
        // Color.parseColor throws IllegalArgumentException if the assessment's color string is not
        // a color it recognises.
        aqiValueText.setTextColor(Color.parseColor(assessment.getColorIndicator()));
        categoryText.setText(detail.getName());
        headlineText.setText(report.getLocationRegion());
        detailText.setText(assessment.getDisplayLabel());
        adviceText.setText(
                getString(
                        StyleResIds.styleDialogId,
                        report.getLocationName()
                )
        );
        int levelResource = levelColors.get(assessment.getRange());
        indicatorView.setBackgroundResource(levelResource);
    }

    @Override
    public void showPollutants(List<AirQualityAssessment> rows) {
        ItemAdapter adapter = new ItemAdapter(rows);
        pollutantList.setAdapter(adapter);
        pollutantList.invalidate();
    }


    /**
     * The host activity must implement this. It is cast in onViewCreated and called from showItems
     * once a report has been chosen.
     */
    public interface AqiSelectionListener {

        void onAqiSelected(
                List<AirQualityReport> reports,
                AirQualityReport selected
        );

    }
}
