/*
 * Home screen that finds the user's position, lists the bus stops near it and shows service info
 * with tariff and operating times. The location comes from a chain of steps, and each step can
 * stop the chain. checkDisclosure may show the disclosure screen, checkLocationPermission may
 * request permissions, and ensureGpsAndLocate may ask for GPS. fetchLocation then hands
 * locationCallback to the location client, whose result reaches showLocation and the view model's
 * loadByLocation. A refused permission, refused GPS or unusable location ends in showError, while
 * declining the disclosure closes the activity. The stops, info and location-state streams are
 * drawn through TjHomeRenderer.
 */
package app.transport.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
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

import tjviewmodel.TjHomeViewModel;
import tjviewmodel.TjHomeViewModelImpl;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.tj.TjBusStopActivity;
import id.go.evrazo.smartcity.transport.tj.TjSearchActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import transport.data2.BusStopListState;
import transport.data2.TextState;
import transport.data2.TjInfoState;

import app.common3.ConsentManager;
import app.common3.ItemCallback;
import app.common3.LocationProviderFactory;
import app.common3.OnLocationResult;
import app.common3.LocationPermissions;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;
import app.feature.FeatureProviders;
import app.pkb.dialog.InfoDialog;
import app.res5.DrawableIds;
import app.res5.LayoutIds;
import app.res5.PluralIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.ui.binding9.SwipeRefreshLoaderBinding;
import transport.ui.BusStopAdapter;

public class TjHomeFragment extends Fragment implements TjHomeView, MenuProvider {
    private static final Logger LOG = LoggerFactory.getLogger(TjHomeFragment.class);

    /**
     * The three launchers are registered in the constructor because the Activity Result API
     * requires registration before the fragment is started.
     */
    private final ActivityResultLauncher<Intent> disclosureLauncher;
    private final ActivityResultLauncher<String[]> permissionLauncher;
    private final ActivityResultLauncher<Intent> gpsLauncher;
    /**
     * Converts the platform Location into the app's Location model. A null conversion shows the
     * error state instead of starting a stop search.
     */
    private final OnLocationResult locationCallback = new OnLocationResult() {
        @Override
        public void onLocation(Location location) {
            // translate location
            id.go.evrazo.smartcity.jaki.common.model.Location jakartaLocation =
                    id.go.evrazo.smartcity.jaki.common.model.Location.from(location);
            if (jakartaLocation != null) {
                showLocation(jakartaLocation);
            } else {
                showError();
            }
        }
    };
    private SwipeRefreshLoaderBinding binding;
    private TjHomeViewModel viewModel;
    /**
     * Kept on the fragment instance, so when only the view is recreated, onViewCreated reloads
     * stops for it instead of running the disclosure and permission chain again.
     */
    private id.go.evrazo.smartcity.jaki.common.model.Location lastLocation;
    private ConsentManager prefs;
    /**
     * Created on the first fetchLocation and reused for later fetches.
     */
    private ItemCallback locationClient;

    public TjHomeFragment() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult);
        gpsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGpsResult);
        disclosureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onDisclosureResult);
    }

    /**
     * Second step of the chain. With any location permission it goes on to the GPS check;
     * otherwise the system request runs and onPermissionResult continues.
     */
    private void checkLocationPermission() {
        if (hasLocationPermission()) {
            ensureGpsAndLocate();
        } else {
            PermissionUtils.requestLocationPermissions(permissionLauncher);
        }
    }

    /**
     * The key "transport.tj.main" must match the one passed to markDisclosed. Otherwise an
     * accepted disclosure would be shown again.
     */
    private void checkDisclosure() {
        // First step of the chain. When prefs report that the disclosure is still needed for this
        // text, the disclosure screen opens and onDisclosureResult resumes; otherwise the chain
        // goes straight to the permission check. prefs must already be assigned, which
        // onViewCreated does before the first call.
        String apiDisclosure = getString(StringIds.disclosure_tj);
        if (prefs.needsLocationDisclosure("transport.tj.main", apiDisclosure)) {
            Intent intent = DisclosureActivity.newIntent(requireActivity(), apiDisclosure);
            disclosureLauncher.launch(intent);
        } else {
            checkLocationPermission();
        }
    }

    private String formatCoordinates(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        // Falls back to the default locale when detached, since a location result can arrive after
        // the fragment loses its context. Each axis gets three decimals: latitude 1.23456 and
        // longitude 2.5 become "1.235,2.500" with a dot decimal separator, but "1,235,2,500" in a
        // comma-decimal locale.
        Locale locale = getContext() != null
                ? FeatureProviders.getLocale(getContext()) : Locale.getDefault();
        return String.format(locale, "%.3f,%.3f",
                location.getLatitude(), location.getLongitude());
    }

    private boolean hasLocationPermission() {
        Activity activity = requireActivity();
        return PermissionUtils.hasAnyLocation(activity);
    }

    /**
     * The map holds each requested permission with its grant result, and
     * PermissionUtils.hasLocationPermission decides whether enough was granted to go on.
     */
    private void onPermissionResult(@NonNull Map<String, Boolean> result) {
        if (PermissionUtils.hasLocationPermission(result)) {
            ensureGpsAndLocate();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.no_location_access);
            showError();
        }
    }

    /**
     * Only RESULT_OK from the GPS settings screen continues to fetchLocation; any other code, such
     * as a cancel, ends in the error state.
     */
    private void onGpsResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fetchLocation();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.turn_on_gps);
            showError();
        }
    }

    /**
     * Accepting records the disclosure under the same key that checkDisclosure checks, then moves
     * on. Declining finishes the host activity instead of going on without acceptance.
     */
    private void onDisclosureResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            prefs.markDisclosed("transport.tj.main");
            checkLocationPermission();
        } else {
            requireActivity().finish();
        }
    }

    private void onRetryClick(View view) {
        reload();
    }

    private void onStopClick(TjBusStop stop, int position) {
        startActivity(TjBusStopActivity.newIntent(requireActivity(), stop));
    }

    @NonNull
    public static TjHomeFragment newInstance() {

        Bundle args = new Bundle();

        TjHomeFragment fragment = new TjHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showError() {
        // Error layout: the detail message replaces the coordinates and the empty text, and the
        // retry click on imageView calls reload to start over.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        binding.detailView.setVisibility(View.VISIBLE);
        binding.valueView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
        binding.constraintLayout.setBackgroundResource(DrawableIds.noise);
    }

    /**
     * Third step. With location access, fetchLocation runs directly; otherwise the GPS settings
     * screen is launched and onGpsResult continues.
     */
    private void ensureGpsAndLocate() {
        Activity activity = getActivity();

        // launch if we dont have location access
        if (!LocationPermissions.hasLocationAccess(activity)) {
            LOG.info("asking to turn on GPS");
            Intent intent = TurnOnGpsSettingActivity.newIntent(activity);
            gpsLauncher.launch(intent);
        } else {
            fetchLocation();
        }
    }

    private void showLocation(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        // The coordinates fill titleView until a location state brings an address, which
        // showAddress writes into the same view. The location is stored in lastLocation before the
        // stop search so a recreated view can reuse it.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.valueView.setVisibility(View.GONE);
        binding.detailView.setVisibility(View.GONE);

        binding.titleView.setText(formatCoordinates(location));

        lastLocation = location;

        viewModel.loadByLocation(location);
    }

    private void reload() {
        // Stops the swipe spinner at once, since the stops state then drives it through
        // setRefreshing. The chain restarts from the disclosure step, and an already accepted
        // disclosure passes straight through to the permission check.
        binding.refreshLayout.setRefreshing(false);

        checkDisclosure();
    }

    private void openSearch() {
        Intent intent = TjSearchActivity.newIntent(requireActivity(), null);
        startActivity(intent);
    }

    /**
     * The lint permission check is suppressed because each caller reaches this method only after
     * the permission step has granted access.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {
        LOG.info("start getting user location");
        if (locationClient == null) {
            locationClient = LocationProviderFactory.createProvider(requireActivity());
        }
        // locationCallback is passed to the client here, and any location the client reports is
        // handled in its onLocation.
        locationClient.onRemoved(locationCallback);
    }

    @Override
    public void showAddress(String value) {
        binding.titleView.setText(value);
    }

    @Override
    public void setProgressVisible(boolean flag) {

    }

    @Override
    public void renderLocationState(TextState state) {
        TjHomeRenderer.renderLocationState(this, state);
    }

    @Override
    public void renderInfo(TjInfoState state) {
        TjHomeRenderer.renderInfo(this, state);
    }

    @Override
    public void setRefreshing(boolean flag) {
        binding.refreshLayout.setRefreshing(flag);
    }

    @Override
    public void renderStopList(BusStopListState state) {
        TjHomeRenderer.renderStopList(this, state);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_info");
    }

    @Override
    public void showStops(List<TjBusStop> stopList) {
        // Replaces the loader with the content. An empty list hides the recycler and shows
        // valueView as the empty notice; one or more stops get a new adapter whose taps open the
        // bus stop screen.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        binding.detailView.setVisibility(View.GONE);
        binding.constraintLayout.setBackgroundResource(DrawableIds.border_shadow);

        if (stopList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.valueView.setVisibility(View.VISIBLE);
        } else {
            BusStopAdapter adapter = new BusStopAdapter(stopList, this::onStopClick);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.valueView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(TjInfo info) {
        binding.timeView.setText(info.getTitle());
        binding.subtitleView.setText(info.getDescription());
        binding.captionView.setText(info.getTariffLabel());
        binding.dateView.setText(info.getTariff());
        binding.statusView.setText(info.getOperationalTimeLabel());

        List<OperationalTime> operationalTimes = info.getOperationalTimes();
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        // Cleared first so each new info state replaces the rows instead of adding to them; three
        // operational times give exactly three rows.
        binding.footerLayout.removeAllViews();
        for (OperationalTime opTime : operationalTimes) {
            // Inflated against the footer without attaching, so the footer's layout params apply,
            // then added explicitly at the end of the loop.
            View itemView = inflater.inflate(LayoutIds.layout_operational_laman, binding.footerLayout, false);

            TextView titleView = itemView.findViewById(ViewIds.title);
            TextView subtitleView = itemView.findViewById(ViewIds.subtitle);
            View divider = itemView.findViewById(ViewIds.divider_vertical);

            titleView.setText(opTime.getTitle());
            subtitleView.setText(opTime.getValue());

            if (opTime.getValue() == null) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            binding.footerLayout.addView(itemView);
        }
    }

    @Override
    public void setBusy(boolean isBusy) {

    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(PluralIds.menu_search, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returns true only for the search item, so any other item is left to other handlers.
        if (menuItem.getItemId() == ViewIds.menu_search) {
            openSearch();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeRefreshLoaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);

        viewModel = new ViewModelProvider(this).get(TjHomeViewModelImpl.class);
        prefs = new ConsentManager(requireActivity());

        // The loader shows until showLocation, showError or showStops swaps in the content area.
        binding.contentLayout.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnRefreshListener(this::reload);
        binding.imageView.setOnClickListener(this::onRetryClick);
        binding.constraintLayout.setBackgroundResource(DrawableIds.noise);

        // start observe live data
        viewModel.getStops().observe(getViewLifecycleOwner(), this::renderStopList);
        viewModel.getInfo().observe(getViewLifecycleOwner(), this::renderInfo);
        viewModel.getLocationState().observe(getViewLifecycleOwner(), this::renderLocationState);

        // initial data
        viewModel.loadInitialData();
        // A fresh fragment has no location and runs the full chain; a view recreated on the same
        // instance reuses lastLocation.
        if (lastLocation == null) {
            checkDisclosure();
        } else {
            viewModel.loadByLocation(lastLocation);
        }

        // Tied to the view lifecycle, so the search menu is removed when the view is destroyed and
        // is not added twice on recreation.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }
}
