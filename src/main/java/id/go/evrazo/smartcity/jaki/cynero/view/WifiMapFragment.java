/*
 * Shows Wi-Fi locations on a Google map and walks the user through location access: a disclosure
 * screen, then the permission request, then the GPS setting screen, and finally location updates.
 * The first location fix centers the map and asks the host activity to load nearby Wi-Fi. Later
 * fixes only move the user marker. Map taps, picked locations and recentering select a point, load
 * Wi-Fi around it with a radius taken from the visible region, and geocode its address into a host
 * message. The host activity is also the one that feeds results back through showWifiMarkers and
 * updateWifiMarker.
 */
package id.go.evrazo.smartcity.jaki.cynero.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import app.image.options.StyleIds;

import app.common3.ConsentManager;
import app.common3.ItemCallback;
import app.common3.LocationProviderFactory;
import app.common3.LocationPermissions;
import app.common3.OnLocationResult;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.wifi.model.WifiLocationList;

import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.StringIds;

import app.wifi.GeocodeTask;

import wifi.ui.WifiInfoWindowAdapter;

/**
 * Acts as its own OnMapReadyCallback, so the map is only available after onMapReady stores it in
 * map. Most entry points return early while it is still null.
 */
public class WifiMapFragment extends SupportMapFragment implements OnMapReadyCallback {
    private static final Logger logger = LoggerFactory.getLogger(WifiMapFragment.class);

    /**
     * The box spanning these three points runs from latitude -6.379233 to -6.049782 and from
     * longitude 106.682689 to 106.979845. It is the initial camera view.
     */
    private static final double[][] boundPoints = {
            {-6.094476, 106.682689},
            {-6.379233, 106.887385},
            {-6.049782, 106.979845},
    };

    /**
     * Set by casting the activity in onViewCreated, so an activity that does not implement
     * WifiMapHost fails there with a ClassCastException.
     */
    private WifiMapHost host;
    private ConsentManager disclosureStore;
    /**
     * Created lazily in requestLocationUpdates and reused on later resumes. onPause clears its
     * listener.
     */
    private ItemCallback locationClient;

    private GoogleMap map;
    /**
     * Keyed by drawable id and tint color in hex, so each tinted icon is built once per fragment
     * instance.
     */
    private HashMap<String, Bitmap> iconCache;
    /**
     * Keyed by WifiLocationItem id. showWifiMarkers rebuilds it on each call, and updateWifiMarker
     * looks markers up in it.
     */
    private HashMap<String, Marker> wifiMarkers;
    private Marker currentMarker;
    private Marker selectedMarker;

    private id.go.evrazo.smartcity.jaki.common.model.Location currentLocation;
    /**
     * True until the first successful moveToCurrentLocation, which then uses a fixed 2000 radius
     * instead of the visible-region radius.
     */
    private boolean firstFix;
    private boolean firstCameraMove;
    /**
     * Set when the user refuses the GPS screen, so startLocationUpdates stops re-prompting until
     * locateUser clears it.
     */
    private boolean gpsDeclined;

    /**
     * Reused output buffer for Location.distanceBetween. Index 0 receives the distance in meters,
     * and one element is enough when only the distance is needed.
     */
    private final float[] distanceResult = new float[1];
    /**
     * Null locations from the provider are dropped instead of overwriting currentLocation.
     */
    private final OnLocationResult locationListener = new OnLocationResult() {
        @Override
        public void onLocation(Location location) {
            if (location != null) {
                onLocationReceived(location);
            }
        }
    };

    /**
     * The launchers are registered in field initializers, so registration happens before the
     * fragment is created, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> disclosureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onDisclosureResult(result));

    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            map -> onPermissionResult(map));

    private final ActivityResultLauncher<Intent> gpsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onGpsSettingResult(result));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keeps the markers in insertion order
        wifiMarkers = new LinkedHashMap<>();

        iconCache = new HashMap<>();
        firstFix = true;
        firstCameraMove = true;
        disclosureStore = new ConsentManager(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        host = (WifiMapHost) getActivity();
        // Map setup waits one second after the view exists. getMapAsync then calls onMapReady.
        view.postDelayed(() -> startLocationSetup(), 1000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the access chain restarts after each pause. isResumed is
        // checked again after the two-second delay because the fragment may have paused in
        // between.
        getView().postDelayed(() -> requestLocationIfResumed(), 2000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        // The bottom padding shifts the map's controls and camera center above the bottom area of
        // that height.
        int height = getResources().getDimensionPixelSize(DimenIds.mapBottomPadding);
        map.setPadding(0, 0, 0, height);

        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(true);
        settings.setMapToolbarEnabled(false);
        settings.setMyLocationButtonEnabled(false);

        LatLngBounds bounds = buildBoundsOfWifi();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));

        map.setOnMapClickListener(p -> onMapClicked(p));
        map.setInfoWindowAdapter(new WifiInfoWindowAdapter(getActivity()));
        // The reason is ignored: any move after the first one enables refreshing in the host.
        map.setOnCameraMoveStartedListener(reason -> onCameraMoveStarted(reason));
    }

    private void onMapClicked(LatLng p) {
        id.go.evrazo.smartcity.jaki.common.model.Location location = toLocation(p);
        onLocationSelected(location);
    }

    private void onCameraMoveStarted(int reason) {
        // the first camera move is the initial one and does not enable refreshing
        if (!firstCameraMove) {
            host.setRefreshEnabled(true);
        }
        firstCameraMove = false;
    }

    private void startLocationSetup() {
        getMapAsync(this);
    }

    private void showAddress(String address) {
        // The geocoder answers asynchronously, so an address arriving after the fragment paused is
        // dropped.
        if (isResumed()) {
            host.showMessage(address);
        }
    }

    private void requestLocationIfResumed() {
        if (isResumed()) {
            requestLocationAccess();
        } else {
            logger.info("Fragment destroyed");
        }
    }

    /**
     * With big the camera zooms to level 15. Otherwise it pans and keeps the current zoom.
     */
    private void moveCamera(id.go.evrazo.smartcity.jaki.common.model.Location location, boolean big) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (big) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    /**
     * Without location access the user is sent to turn on GPS, unless it was declined before. The
     * result is handled in onGpsSettingResult.
     */
    private void startLocationUpdates() {
        // When access is missing and GPS was already declined, nothing happens here.
        if (LocationPermissions.hasLocationAccess(getActivity())) {
            requestLocationUpdates();
        } else if (!gpsDeclined) {
            logger.info("asking to turn on GPS");
            Intent intent = TurnOnGpsSettingActivity.newIntent(getActivity());
            gpsLauncher.launch(intent);
        }
    }

    private void onLocationReceived(Location location) {
        // Must be read before currentLocation is overwritten below.
        boolean firstTime = currentLocation == null;

        currentLocation = id.go.evrazo.smartcity.jaki.common.model.Location.from(location);
        logger.debug("got location: {}", currentLocation);

        // the first fix centers the map, later ones only move the user marker
        if (firstTime) {
            moveToCurrentLocation();
        } else {
            updateUserMarker(currentLocation);
        }
    }

    /**
     * Only one user marker exists at a time. The 0.5/0.5 anchor puts the icon's center, not its
     * bottom, on the position.
     */
    private void updateUserMarker(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        currentMarker = map.addMarker(new MarkerOptions()
                .icon(markerIcon(DrawableIds.userLocationMarker))
                .anchor(0.5f, 0.5f)
                .position(position));
    }

    private void updateSelectedMarker(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        // Selecting exactly the user's location leaves no selected marker, because the old one was
        // already removed above.
        if (location.equals(currentLocation)) {
            return;
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        selectedMarker = map.addMarker(new MarkerOptions()
                .icon(markerIcon(DrawableIds.selectedLocationMarker))
                .position(position));
    }

    public LatLngBounds buildBoundsOfWifi() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (double[] coord : boundPoints) {
            builder.include(new LatLng(coord[0], coord[1]));
        }
        return builder.build();
    }

    /**
     * Each selection replaces the selected marker, reloads Wi-Fi with the current view's radius
     * and starts an address lookup.
     */
    private void onLocationSelected(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        updateSelectedMarker(location);
        host.loadNearbyWifi(location, computeSearchRadius());
        fetchAddress(location, s -> showAddress(s));
    }

    /**
     * Called for the first fix, for locateUser and for recenterOnUser. If the map is not ready
     * yet, firstFix stays true for a later call.
     */
    private void moveToCurrentLocation() {
        if (map == null) {
            return;
        }

        if (currentLocation == null) {
            ToastUtils.showMessage(getActivity(), StyleIds.locationUnavailable);
            return;
        }

        if (selectedMarker != null) {
            selectedMarker.remove();
        }

        int defaultSize = 2000;
        // The first call searches 2000 around the user. For example, a later call with a 9000 m
        // visible diagonal searches 3500, as traced in computeSearchRadius.
        int radius = firstFix ? defaultSize : computeSearchRadius();
        firstFix = false;
        updateUserMarker(currentLocation);
        host.loadNearbyWifi(currentLocation, radius);
        // No geocoding is started for the user's own location, so the host message is cleared
        // instead.
        host.showMessage(null);

        moveCamera(currentLocation, true);
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        logger.info("start getting user location");
        if (locationClient == null) {
            // requireActivity throws if the fragment is detached.
            locationClient = LocationProviderFactory.createProvider(requireActivity());
        }
        locationClient.onAdded(locationListener);
    }

    private void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.onCleared();
        }

    }

    private Bitmap createTintedIcon(int resId, int color) {
        // For example, a resId of 0x7f080001 with color 0xFFF45555 gives the key
        // "7f080001-fff45555". A negative int is printed as its unsigned hex form.
        String key = String.format(Locale.ENGLISH, "%x-%x", resId, color);
        Bitmap cachedIcon = iconCache.get(key);
        if (cachedIcon != null) {
            return cachedIcon;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), resId, options);

        // The decoded resource is drawn into a new mutable ARGB_8888 bitmap of the same size, so
        // the tint is applied to a copy.
        Bitmap newIcon = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newIcon);
        Paint paint = new Paint();
        // Multiplying by white keeps each pixel's RGB, and the color's RGB is then added and
        // clamped at 255. A black pixel becomes the color, and a white pixel stays white. Alpha is
        // unchanged.
        paint.setColorFilter(new LightingColorFilter(0xFFFFFFFF, color));
        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        iconCache.put(key, newIcon);
        return newIcon;
    }

    private void checkLocationPermissions() {
        if (hasLocationPermission()) {
            startLocationUpdates();
        } else {
            PermissionUtils.requestLocationPermissions(permissionLauncher);
        }
    }

    private void requestLocationAccess() {
        String key = getString(StringIds.locationDisclosure);
        // The disclosure state is stored under the name "jakwifi.main" together with the
        // disclosure text. onDisclosureResult marks it as shown.
        if (disclosureStore.needsLocationDisclosure("jakwifi.main", key)) {
            Intent intent = DisclosureActivity.newIntent(requireActivity(), key);
            disclosureLauncher.launch(intent);
        } else {
            checkLocationPermissions();
        }
    }

    private BitmapDescriptor markerIcon(int drawableId) {
        return markerIconDescriptor(drawableId, null);
    }

    /**
     * A null color uses the resource unchanged. Any other color goes through the cached tinted
     * bitmap.
     */
    private BitmapDescriptor markerIconDescriptor(int drawable, Integer color) {
        if (color == null) {
            return BitmapDescriptorFactory.fromResource(drawable);
        } else {
            return BitmapDescriptorFactory.fromBitmap(createTintedIcon(drawable, color));
        }
    }

    private void fetchAddress(id.go.evrazo.smartcity.jaki.common.model.Location location, Consumer<String> callback) {
        // Uses the application context, so the task does not hold the activity. The callback
        // receives the address string.
        new GeocodeTask(getActivity().getApplication(), location, callback).start();
    }

    private LatLng toLatLng(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private id.go.evrazo.smartcity.jaki.common.model.Location toLocation(LatLng location) {
        return new id.go.evrazo.smartcity.jaki.common.model.Location(location.latitude, location.longitude);
    }

    /**
     * The search radius is half the visible diagonal, clamped first to 500–7000 meters. For
     * example, 12000 m becomes 7000 and then 3500, and 300 m becomes 500 and then 250. Without a
     * map it returns 2000 unhalved.
     */
    private int computeSearchRadius() {
        if (map == null) {
            return 2000;
        }

        VisibleRegion r = map.getProjection().getVisibleRegion();
        Location.distanceBetween(r.nearLeft.latitude, r.nearLeft.longitude, r.farRight.latitude, r.farRight.longitude, distanceResult);
        int distance = (int) distanceResult[0];
        logger.debug("Computed distance: {}", distance);

        int clippedDistance = Math.max(500, Math.min(distance, 7000));
        logger.debug("Clipped distance: {}", clippedDistance);
        return clippedDistance / 2;
    }

    private int providerColor(WifiLocationItem item) {
        WifiProvider provider = item.getProvider();
        // Items without a provider are tinted with this fixed red.
        return provider != null ? provider.getColor() : 0xFFF45555;
    }

    /**
     * Either fine or coarse location is enough to go on to startLocationUpdates.
     */
    private boolean hasLocationPermission() {
        return PermissionUtils.hasAnyPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    private void onDisclosureResult(ActivityResult result) {
        // Declining the disclosure closes the whole activity, not just the map.
        if (result.getResultCode() != Activity.RESULT_OK) {
            requireActivity().finish();
        } else {
            disclosureStore.markDisclosed("jakwifi.main");
            checkLocationPermissions();
        }
    }

    private void onPermissionResult(Map<String, Boolean> map) {
        // A denied permission also closes the activity, whereas refusing GPS below only shows a
        // toast and sets gpsDeclined.
        if (PermissionUtils.hasLocationPermission(map)) {
            startLocationUpdates();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.locationPermissionRequired);
            requireActivity().finish();
        }
    }

    private void onGpsSettingResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // RESULT_OK starts updates directly, without rechecking hasLocationAccess.
            requestLocationUpdates();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.gpsRequired);
            logger.info("asking to turn on GPS denied");
            gpsDeclined = true;
        }
    }

    /**
     * Pans without changing zoom, then selects the point as a map tap would.
     */
    public void onLocationPicked(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        moveCamera(location, false);
        onLocationSelected(location);
    }

    /**
     * Without a fix, this clears gpsDeclined so the GPS screen can be shown again, and re-enters
     * the chain at the permission check.
     */
    public void locateUser() {
        if (currentLocation == null) {
            ToastUtils.showMessage(requireActivity(), StyleIds.locationUnavailable);
            // request permission again
            gpsDeclined = false;
            checkLocationPermissions();
        } else {
            moveToCurrentLocation();
        }
    }

    /**
     * Does nothing for ids with no marker, such as before showWifiMarkers has run. The tag check
     * also skips markers whose tag is null.
     */
    public void updateWifiMarker(WifiLocationItem selectedItem) {
        if (wifiMarkers == null) {
            return;
        }
        Marker marker = wifiMarkers.get(selectedItem.getId());
        if (marker == null) {
            return;
        }
        WifiLocationItem item = (WifiLocationItem) marker.getTag();

        if (item != null && item.getId().equals(selectedItem.getId())) {
            marker.showInfoWindow();
            // Pans to the marker without changing zoom, keeping its info window open.
            map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /**
     * Uses the center of the visible bounds. If it matches the user's location, it recenters on
     * the user. Otherwise it selects that center as a new search point.
     */
    public void recenterOnUser() {
        if (map == null) {
            return;
        }
        VisibleRegion p = map.getProjection().getVisibleRegion();
        id.go.evrazo.smartcity.jaki.common.model.Location visibleLocation = toLocation(p.latLngBounds.getCenter());
        if (visibleLocation.isSameAs(currentLocation)) {
            moveToCurrentLocation();
        } else {
            onLocationSelected(visibleLocation);
        }
    }

    /**
     * Returns early without a map, so lists arriving before onMapReady are not drawn.
     */
    public void showWifiMarkers(WifiLocationList list) {
        if (map == null) {
            return;
        }

        // Every old Wi-Fi marker is removed from the map before the map of markers is cleared, so
        // a refresh replaces the whole set.
        for (Marker m : wifiMarkers.values()) {
            m.remove();
        }
        wifiMarkers.clear();

        for (WifiLocationItem item : list.getList()) {
            MarkerOptions markeOpt = new MarkerOptions()
                    .icon(markerIconDescriptor(DrawableIds.wifiMarker, providerColor(item)))
                    .position(toLatLng(item.getLocation()))
                    .title(item.getName());
            Marker marker = map.addMarker(markeOpt);
            // The item is kept as the tag so updateWifiMarker can match it against the selected
            // item's id.
            marker.setTag(item);
            wifiMarkers.put(item.getId(), marker);
        }
    }

    /**
     * Implemented by the hosting activity. The fragment only calls it and never reads anything
     * back.
     */
    public interface WifiMapHost {
        void setRefreshEnabled(boolean refreshing);

        void loadNearbyWifi(id.go.evrazo.smartcity.jaki.common.model.Location location, int searchRadius);

        void showMessage(String message);
    }
}
