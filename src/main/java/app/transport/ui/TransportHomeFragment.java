/*
 * Runs the transport home screen from three MapViewModel streams: nearby stops, transport info and
 * location text. TransportStateDispatcher routes each stream back into this fragment's
 * TransportMainView methods. Getting a position is a chain of activity-result callbacks; each step
 * either moves to the next or ends in showLocationError. A fix ends in showLocation, which stores
 * it and asks the presenter for nearby stops. The layout starts with a loader and then switches
 * between coordinates, error and stop-list states by toggling the same set of views.
 */
package app.transport.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraBusStopActivity;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common3.ConsentManager;
import app.common3.ItemCallback;
import app.common3.LocationProviderFactory;
import app.common3.LocationPermissions;
import app.common3.OnLocationResult;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import quaratra.BusStopListState;
import quaratra.QuaraTraInfoState;
import quaratra.StringState;

import app.viewmodel.transport.MapContract;
import app.viewmodel.transport.MapViewModel;

import adapters.BusStopAdapter;

import app.feature.FeatureProviders;

import app.pkb.dialog.InfoDialog;

import app.res5.DrawableIds;
import app.res5.LayoutIds;
import app.res5.MenuIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import app.ui.binding9.DetailLoaderBinding;

/**
 * Home screen for quaratra. Flow: disclosure, then location permission, then GPS setting, then
 * one location fix, then nearby stops. Declining the disclosure closes the activity.
 */
public class TransportHomeFragment extends Fragment implements TransportMainView, MenuProvider {
    private static final Logger logger = LoggerFactory.getLogger(TransportHomeFragment.class);

    private DetailLoaderBinding binding;

    private MapContract presenter;

    /**
     * Created in onViewCreated. checkDisclosure and onDisclosureResult use it, so the location
     * chain must not start before the view exists.
     */
    private ConsentManager permissionHelper;
    /**
     * Created on first use in startLocationUpdates and reused for every later request in this
     * fragment instance.
     */
    private ItemCallback locationClient;

    /**
     * Last fix, null until showLocation runs. It lives on the fragment rather than the view, so a
     * view recreated while the instance survives, as after a back-stack return, asks for nearby
     * stops directly instead of repeating the chain.
     */
    private Location location;

    /**
     * Last step of the chain: a null result ends in the error layout, and anything else is
     * converted with Location.from and displayed.
     */
    private final OnLocationResult locationCallback = new OnLocationResult() {
        @Override
        public void onLocation(@Nullable android.location.Location location) {
            if (location != null) {
                showLocation(Location.from(location));
            } else {
                showLocationError();
            }
        }
    };

    private final ActivityResultLauncher<String[]> permissionLauncher;
    private final ActivityResultLauncher<Intent> gpsLauncher;
    private final ActivityResultLauncher<Intent> disclosureLauncher;

    /**
     * Registration has to happen before the fragment is created, so it is done at construction.
     * Each launcher's result then arrives in its matching result method.
     */
    public TransportHomeFragment() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
        gpsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGpsResult);
        disclosureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDisclosureResult);
    }

    /**
     * If any location permission is already held, the system prompt is skipped; otherwise the
     * answer comes back in onPermissionResult.
     */
    private void checkLocationPermission() {
        if (isLocationPermitted()) {
            requestGps();
        } else {
            PermissionUtils.requestLocationPermissions(permissionLauncher);
        }
    }

    private void checkDisclosure() {
        String content = getString(StringIds.locationDisclosure);
        // The key must match the one passed to markDisclosed, or the disclosure is shown again.
        if (permissionHelper.needsLocationDisclosure("transport.quaratra.main", content)) {
            Intent intent = DisclosureActivity.newIntent(requireActivity(), content);
            disclosureLauncher.launch(intent);
        } else {
            checkLocationPermission();
        }
    }

    /**
     * Uses the app's locale while attached and falls back to the device default. Each value gets
     * three decimals: latitude -6.20876 and longitude 106.8456 give "-6.209,106.846", and a locale
     * with a comma decimal separator gives "-6,209,106,846".
     */
    private String formatLocation(Location location) {
        Context context = getContext();
        Locale locale;
        if (context != null) {
            locale = FeatureProviders.getLocale(context);
        } else {
            locale = Locale.getDefault();
        }
        return String.format(locale, "%.3f,%.3f",
                location.getLatitude(), location.getLongitude());
    }

    private boolean isLocationPermitted() {
        return PermissionUtils.hasAnyLocation(requireActivity());
    }

    /**
     * A denial ends the chain here with a toast and the error layout; only a refresh asks again.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (PermissionUtils.hasLocationPermission(result)) {
            requestGps();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.locationPermissionDenied);
            showLocationError();
        }
    }

    /**
     * Any result other than RESULT_OK, including backing out of the settings screen, counts as GPS
     * still off.
     */
    private void onGpsResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            startLocationUpdates();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.gpsDisabled);
            showLocationError();
        }
    }

    /**
     * Acceptance is recorded before the permission step, so later runs of checkDisclosure skip
     * straight to that step.
     */
    private void onDisclosureResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            permissionHelper.markDisclosed("transport.quaratra.main");
            checkLocationPermission();
        } else {
            requireActivity().finish();
        }
    }

    private void onRefreshClick(View view) {
        reloadLocation();
    }

    private void openBusStop(QuaraTraBusStop busStop, int position) {
        startActivity(QuaraTraBusStopActivity.newIntent(requireActivity(), busStop));
    }

    public static TransportHomeFragment newInstance() {
        Bundle args = new Bundle();
        TransportHomeFragment fragment = new TransportHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Error layout: valueText replaces the coordinates, the empty note is hidden and the
     * background returns to its default.
     */
    private void showLocationError() {
        binding.rowLayout.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.VISIBLE);
        binding.noteText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.contentLayout.setBackgroundResource(DrawableIds.defaultBackground);
    }

    /**
     * With location access the fix is requested at once. Otherwise the turn-on screen is launched,
     * and its answer returns in onGpsResult.
     */
    private void requestGps() {
        if (LocationPermissions.hasLocationAccess(getActivity())) {
            startLocationUpdates();
        } else {
            logger.debug("asking to turn on GPS");
            Intent intent = TurnOnGpsSettingActivity.newIntent(getActivity());
            gpsLauncher.launch(intent);
        }
    }

    private void showLocation(Location location) {
        binding.rowLayout.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.noteText.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.GONE);
        // Coordinates go in titleText, which showLocationText may later overwrite with the
        // location stream's text.
        binding.titleText.setText(formatLocation(location));

        this.location = location;
        // The nearby stops then arrive through the bus stop stream into showBusStops.
        presenter.loadNearby(location);
    }

    private void reloadLocation() {
        // Turned off at once because this path may end in the disclosure, permission or settings
        // screens, or in the error layout, without any bus stop state to clear the spinner.
        binding.pullRefresh.setRefreshing(false);
        // Restarting from the disclosure check rather than at the fix means a permission revoked,
        // or GPS switched off, since the last run is caught again.
        checkDisclosure();
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem item) {
        // Returning false for other items leaves them to other menu providers.
        if (item.getItemId() == ViewIds.actionSearch) {
            openSearch();
            return true;
        }
        return false;
    }

    private void openSearch() {
        startActivity(TransportSearchActivity.createQuaratraIntent(requireActivity()));
    }

    /**
     * Every caller reaches this method only after a permission check. requestGps is entered from
     * checkLocationPermission or onPermissionResult only on success, and onGpsResult only follows
     * a launch from requestGps.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        logger.debug("start getting user location");
        if (locationClient == null) {
            locationClient = LocationProviderFactory.createProvider(requireActivity());
        }
        // The outcome reaches the screen only through locationCallback.onLocation.
        locationClient.onRemoved(locationCallback);
    }

    @Override
    public void showLocationText(String text) {
        binding.titleText.setText(text);
    }

    @Override
    public void onLocationState(StringState state) {
        TransportStateDispatcher.dispatchLocation(this, state);
    }

    @Override
    public void onInfoState(QuaraTraInfoState state) {
        TransportStateDispatcher.dispatchInfo(this, state);
    }

    /**
     * Receives the location stream's progress flag from TransportStateDispatcher; nothing on
     * screen changes with it.
     */
    @Override
    public void setLocationEnabled(boolean visible) {
    }

    @Override
    public void onBusStopState(BusStopListState state) {
        TransportStateDispatcher.dispatchBusStops(this, state);
    }

    @Override
    public void setRefreshing(boolean visible) {
        binding.pullRefresh.setRefreshing(visible);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_info");
    }

    @Override
    public void showBusStops(List<QuaraTraBusStop> nearbyList) {
        binding.rowLayout.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.GONE);
        binding.contentLayout.setBackgroundResource(DrawableIds.listBackground);

        // An empty result keeps the row visible but swaps the list for the note text; titleText is
        // left as it was.
        if (nearbyList.size() == 0) {
            binding.itemList.setVisibility(View.GONE);
            binding.noteText.setVisibility(View.VISIBLE);
        } else {
            // A new adapter for each state replaces the whole list.
            BusStopAdapter adapter = new BusStopAdapter(nearbyList,
                    this::openBusStop);
            binding.itemList.setAdapter(adapter);

            binding.itemList.setVisibility(View.VISIBLE);
            binding.noteText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the info stream's progress flag from TransportStateDispatcher; nothing on screen
     * changes with it.
     */
    @Override
    public void setGpsEnabled(boolean enabled) {

    }

    @Override
    public void showInfo(QuaraTraInfo info) {
        binding.timeText.setText(info.getTitle());
        binding.subtitleText.setText(info.getDescription());
        binding.footerText.setText(info.getTariffLabel());
        binding.captionText.setText(info.getTariff());
        binding.actionText.setText(info.getOperationalTimeLabel());
        List<OperationalTime> operationalTimes = info.getOperationalTimes();

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Cleared first so that a repeated info state replaces the time rows instead of appending
        // to them. With two operational times, the layout always ends with exactly two rows.
        binding.actionLayout.removeAllViews();

        for (OperationalTime operationalTime : operationalTimes) {
            View view = inflater.inflate(LayoutIds.operationalTimeItem, binding.actionLayout,false);
            TextView title = view.findViewById(ViewIds.timeTitle);
            TextView value = view.findViewById(ViewIds.timeValue);
            View divider = view.findViewById(ViewIds.timeDivider);
            title.setText(operationalTime.getTitle());
            value.setText(operationalTime.getValue());

            // The divider is shown only for entries that have a value; entries with only a title
            // hide it.
            if (operationalTime.getValue() == null) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            binding.actionLayout.addView(view);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailLoaderBinding.inflate(inflater,container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new ViewModelProvider(this).get(MapViewModel.class);

        permissionHelper = new ConsentManager(requireActivity());

        binding.rowLayout.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.pullRefresh.setOnRefreshListener(this::reloadLocation);
        binding.avatarImage.setOnClickListener(this::onRefreshClick);
        binding.contentLayout.setBackgroundResource(DrawableIds.defaultBackground);

        presenter.getStopsState().observe(getViewLifecycleOwner(), this::onBusStopState);
        presenter.getInfoState().observe(getViewLifecycleOwner(), this::onInfoState);
        presenter.getNearbyState().observe(getViewLifecycleOwner(), this::onLocationState);
        // Transport info is requested every time the view is created, independently of location.
        presenter.loadTransportInfo();

        if (this.location == null) {
            checkDisclosure();
        } else {
            presenter.loadNearby(location);
        }
        // Tied to the view lifecycle, so the search menu is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(MenuIds.searchMenu, menu);
    }
}
