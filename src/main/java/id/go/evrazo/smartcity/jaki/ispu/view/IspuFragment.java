/*
 * Shows the air-quality screen: a ViewSwitcher that toggles between content and progress, a table
 * of value ranges, and the detail of one station. onCreate builds the presenter and the background
 * map. onActivityCreated wires up the table and the per-pollutant rows, then starts and refreshes
 * the presenter, which calls back into the IspuView methods. When readings arrive, the station
 * with id DKI1 is shown, or else the first one. The whole list and that choice then go to the
 * hosting activity through Listener. The view fields are bound by the IspuFragment_ subclass,
 * which is what newInstance returns.
 */
package id.go.evrazo.smartcity.jaki.ispu.view;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalRetryDialogFragment;
import id.go.evrazo.smartcity.jaki.ispu.adapter.IspuRangeTableAdapter;
import id.go.evrazo.smartcity.jaki.ispu.interactor.DirectIspuInteractorImpl;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuMeasurement;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;
import id.go.evrazo.smartcity.jaki.ispu.presenter.IspuPresenter;
import id.go.evrazo.smartcity.jaki.ispu.presenter.IspuPresenterImpl;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IspuFragment extends Fragment implements IspuView, CriticalRetryDialogFragment.Listener {
    private static final Logger logger = LoggerFactory.getLogger(IspuFragment.class);
    /**
     * Station id that is shown first when it appears in the readings list.
     */
    private static final String HIGHLIGHT_ID = "DKI1";

    /**
     * The hosting activity must implement this. onActivityCreated casts the activity to it and
     * throws ClassCastException otherwise.
     */
    public interface Listener {
        void onRegionListLoaded(List<IspuItem> ispuItems, IspuItem selectedIspu);
    }

    /**
     * These view fields are assigned by IspuFragment_ once the layout exists, and reset to null
     * when the view is destroyed.
     */
    protected ViewSwitcher switcher;

    protected TextView dateTimeView;

    protected LinearLayout valueGroup;

    protected TextView maxValueView;

    protected TextView maxNameView;


    protected TextView locationNameView;

    protected TextView descriptionView;

    protected TextView ispuLocationNameView;

    protected RecyclerView ispuTableRecycleView;


    protected View ispuHigestGroup;


    protected View ispuOtherItemGroup;

    private SimpleDateFormat dateFormat;
    private IspuPresenter presenter;
    /**
     * Maps an IspuValueRange range key to the background drawable for the top station group.
     */
    private Map<String, Integer> backgroundMap;
    /**
     * Six fixed rows of per-pollutant values; show fills them by index, one per measurement.
     */
    private MeasurementViewMediator[] measurementViews;
    private Listener listener;
    private Analytics analytics;


    public static IspuFragment newInstance() {
        Bundle args = new Bundle();
        // Creates the subclass, because only it binds the view fields this class reads.
        IspuFragment fragment = new IspuFragment_();
        fragment.setArguments(args);
        return fragment;
    }


    public IspuFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the presenter and its loading flag, across
        // configuration changes.
        setRetainInstance(true);
        // Day, full month name, year and 24-hour time, in the app's preferred locale.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm", JakiApplication.getPreferredLocale());
        initBackgroundMap();
        presenter = providePresenter();
    }

    protected IspuPresenter providePresenter() {
        Application application = getActivity().getApplication();
        DirectIspuInteractorImpl interactor = new DirectIspuInteractorImpl(application);
        return new IspuPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener = (Listener) getActivity();
        // Must run after the layout exists, because it looks up the rows inside
        // ispuOtherItemGroup.
        initOtherMeasurementView();
        ispuTableRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ispuTableRecycleView.setNestedScrollingEnabled(false);
        // start shows the current loading state before refresh begins a new load. On a retained
        // instance with a load still running, refresh returns at once.
        presenter.start();
        presenter.refresh();
        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_ispu);
    }

    private void initBackgroundMap() {
        backgroundMap = new HashMap<>();
        backgroundMap.put(IspuValueRange.RANGE_GOOD, R.drawable.ispu_background_good);
        backgroundMap.put(IspuValueRange.RANGE_MODERATE, R.drawable.ispu_background_moderate);
        backgroundMap.put(IspuValueRange.RANGE_UNHEALTY, R.drawable.ispu_background_unhealty);
        backgroundMap.put(IspuValueRange.RANGE_VERY_UNHEALTY, R.drawable.ispu_background_very_unhealty);
        backgroundMap.put(IspuValueRange.RANGE_HAZARDOUS, R.drawable.ispu_background_hazardous);
    }

    private void initOtherMeasurementView() {
        measurementViews = new MeasurementViewMediator[]{
                new MeasurementViewMediator(
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_name_0),
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_value_0)
                ),
                new MeasurementViewMediator(
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_name_1),
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_value_1)
                ),
                new MeasurementViewMediator(
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_name_2),
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_value_2)
                ),
                new MeasurementViewMediator(
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_name_3),
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_value_3)
                ),
                new MeasurementViewMediator(
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_name_4),
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_value_4)
                ),
                new MeasurementViewMediator(
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_name_5),
                        (TextView) ispuOtherItemGroup.findViewById(R.id.label_value_5)
                ),
        };
    }

    @Override
    public void show(List<IspuItem> result) {
        // Shows the chosen station before the activity is notified.
        IspuItem selectedIspu = showSelected(result);
        listener.onRegionListLoaded(result, selectedIspu);
    }

    private IspuItem showSelected(List<IspuItem> result) {
        IspuItem selectedIspu = findCentralJakarta(result);
        if (selectedIspu == null) {
            // An empty list makes get(0) throw IndexOutOfBoundsException.
            selectedIspu = result.get(0);
        }
        show(selectedIspu);
        return selectedIspu;
    }

    private IspuItem findCentralJakarta(List<IspuItem> result) {
        for (IspuItem item : result) {
            // An item whose station id is null throws NullPointerException here.
            if (item.getStationId().equals(HIGHLIGHT_ID)) {
                return item;
            }
        }

        return null;
    }

    @Override
    public void showTable(List<IspuValueRange> result) {
        // A new adapter on each call replaces any earlier table.
        ispuTableRecycleView.setAdapter(new IspuRangeTableAdapter(result));
        ispuTableRecycleView.invalidate();
    }

    public void show(IspuItem item) {
        List<IspuMeasurement> measurementList = item.getMeasurementList();
        int totalMeasurement = measurementList.size();
        IspuMeasurement topMeasurement = item.getLargestMeasurement();

        IspuValueRange topRange = topMeasurement.getAssessment();
        // A list longer than six throws ArrayIndexOutOfBoundsException. With fewer items, the
        // remaining rows keep whatever they showed before.
        for (int i = 0; i < totalMeasurement; i++) {
            measurementViews[i].apply(measurementList.get(i));
        }
        dateTimeView.setText(dateFormat.format(item.getDate()));
        maxValueView.setText(String.valueOf(topMeasurement.getValue()));
        // The assessment of the largest measurement decides this color, the description text and
        // the background below.
        maxValueView.setTextColor(Color.parseColor(topRange.getColorIndicator()));
        maxNameView.setText(topMeasurement.getName());
        locationNameView.setText(item.getLocationRegion());
        descriptionView.setText(topRange.getDisplayLabel());
        ispuLocationNameView.setText(getString(R.string.label_ispu_location, item.getLocationName()));
        // A range key missing from backgroundMap yields null, and unboxing it to int throws
        // NullPointerException.
        ispuHigestGroup.setBackgroundResource(backgroundMap.get(topRange.getRange()));
        analytics.trackAction(R.string.analytics_category_ispu, R.string.analytics_action_ispu_show);

    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(switcher, message, Snackbar.LENGTH_SHORT)
                .show();

    }

    @Override
    public void showCriticalMessage(String message) {
        // Without a fragment manager no dialog can be shown, so the call only logs and returns.
        if (getFragmentManager() == null) {
            logger.debug("Fragment manager is null");
            return;
        }
        CriticalRetryDialogFragment dialog = CriticalRetryDialogFragment.newInstance(message);
        dialog.setTargetFragment(this, 0);
        dialog.showOrClose(this, "ispu_error");
    }

    @Override
    public void onRetry(CriticalRetryDialogFragment retryDialogFragment) {
        // Reloads both the ranges and the readings through the presenter.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void showProgress(boolean progress) {
        // Child 1 is displayed while loading, child 0 otherwise.
        switcher.setDisplayedChild(progress ? 1 : 0);
    }


}
