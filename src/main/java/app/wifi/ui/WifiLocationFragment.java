/*
 * Lists nearby wifi locations for a host activity, which must implement WifiHostListener. The host
 * starts a query through onLocationSelected. Results come back as a station state observed from
 * the view model and rendered through LocationRenderer into showData, setLoading and showMessage.
 * Rendering rebuilds the adapter, tells the host about the data and loading changes, and updates
 * the count, the total access point link and the empty view.
 */
package app.wifi.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import wifi.ui.WifiLocationAdapter;
import app.common3.SnackbarUtils;
import app.common3.ViewUtils;
import app.image.options.CommonViewIds;
import app.feature.FeatureProviders;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.cynero.WifiDataActivity;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;
import app.wifi.model.WifiListState;
import app.wifi.model.WifiLocationList;
import app.res9.LayoutIds;
import app.res9.StringIds;
import res.ViewIds;
import app.viewmodel3.StationSource;
import app.viewmodel3.StationViewModel;

public class WifiLocationFragment extends Fragment implements LocationView {
    private static final Logger logger = LoggerFactory.getLogger(WifiLocationFragment.class);

    /**
     * Implemented by the host activity, which receives item selections, each loaded list and each
     * loading change.
     */
    public interface WifiHostListener {
        void selectLocation(WifiLocationItem locationItem);
        void onDataLoaded(WifiLocationList wifiLocationList);
        void onLoadingChanged(boolean loading);
    }

    private StationSource viewModel;

    /**
     * Child 0 holds the content and child 1 the loading view, as setLoading selects.
     */
    private ViewSwitcher switcher;
    private View emptyView;

    private RecyclerView recyclerView;
    private TextView countText;
    private TextView linkText;
    private View summaryView;
    private View rangeView;

    private WifiHostListener listener;

    /**
     * Must run before any state is rendered, because every render method uses these fields.
     */
    private void bindViews(View view) {
        summaryView = view.findViewById(ViewIds.wifi_list_release);
        countText = view.findViewById(ViewIds.locationCount);
        recyclerView = view.findViewById(ViewIds.recyclerView);

        switcher = view.findViewById(ViewIds.switcher);

        emptyView = view.findViewById(CommonViewIds.emptyView);

        linkText = view.findViewById(ViewIds.linkClickable);

        rangeView = view.findViewById(ViewIds.totalAccessPoint);
        // Stays hidden until renderData sees a positive total.
        rangeView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public static WifiLocationFragment newInstance() {
        Bundle args = new Bundle();

        WifiLocationFragment fragment = new WifiLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The position is not used; only the item goes to the host.
     */
    private void onItemSelected(WifiLocationItem item, int position) {
        listener.selectLocation(item);
    }

    private void openDataActivity() {
        Activity activity = getActivity();
        Intent intent = WifiDataActivity.createIntent(activity);
        startActivity(intent);
    }

    /**
     * The clicked text is ignored, so any link in the text opens the same data screen.
     */
    private void onLinkClicked(String link) {
        openDataActivity();
    }

    private void renderData(WifiLocationList locationList) {
        int size = locationList.getSize();
        boolean empty = locationList.isEmpty();

        WifiLocationAdapter adapter = new WifiLocationAdapter(locationList.getList(), (item, index) -> onItemSelected(item, index));
        recyclerView.setAdapter(adapter);

        // The host is told about the new list before the count and visibility views are updated.
        listener.onDataLoaded(locationList);
        countText.setText(getString(StringIds.wifi_count, size));

        long total = locationList.getTotalAccessPoint();

        // Example: a total of 0 hides the range view and leaves the link text unchanged from any
        // earlier render.
        boolean hasTotal = total > 0L;

        if (hasTotal) {
            Locale locale = FeatureProviders.getLocale(requireContext());
            String formatText = getString(StringIds.total_access_point);
            // Formats with the app's chosen locale rather than the device default.
            String finalText = String.format(locale, formatText, total);

            ViewUtils.setLinkifiedText(this.linkText, finalText, (text) -> onLinkClicked(text));
        }

        rangeView.setVisibility(hasTotal ? View.VISIBLE : View.GONE);
        // An empty list shows the empty view, hides the count and also shows a data_empty message.
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        countText.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (empty) {
            String message = getString(StringIds.data_empty);
            showMessage(message);
        }
    }

    @Override
    public void showData(WifiLocationList wifiLocationList) {
        // getString and requireContext throw IllegalStateException when the fragment is detached,
        // so rendering is skipped then.
        if (isAdded()) {
            renderData(wifiLocationList);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        switcher.setDisplayedChild(loading ? 1 : 0);
        // Each loading change is forwarded to the host as well.
        listener.onLoadingChanged(loading);
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(getActivity(), switcher, message);
    }

    @Override
    public void renderState(WifiListState state) {
        LocationRenderer.render(this, state);
    }

    /**
     * Called by the host; the results arrive through the station state observer, not as a return
     * value.
     */
    public void onLocationSelected(Location location, int range) {
        viewModel.loadNearbyStations(location, range);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // onCreate runs after attach, so the activity is present. A host that does not implement
        // WifiHostListener throws ClassCastException here.
        listener = (WifiHostListener) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.wifi_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(StationViewModel.class);

        bindViews(view);

        // Registered after bindViews, so renderState never runs against unbound views.
        viewModel.getStationState().observe(getViewLifecycleOwner(), this::renderState);
    }
}
