/*
 * Shows points on a Google Map, follows the device location and asks the hosting activity for
 * points around a chosen centre. onViewCreated observes the activity-scoped view model and asks
 * for the map after a one-second delay. onMapReady sets up the map and frames the city box. Once
 * the fragment is resumed and the map is ready, a delayed chain runs: disclosure, then permission,
 * then GPS, then location updates. The first location fix zooms onto the user. Map taps, picked
 * locations and the locate button each send a centre and radius to the host and report the
 * reverse-geocoded address name back to it.
 */
package app.ixvevan.ui;

import android.Manifest;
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
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import app.feature.FeatureProviders;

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

import app.common3.AddressLookup;
import app.common3.ConsentManager;
import app.common3.ItemCallback;
import app.common3.OnLocationResult;
import app.common3.LocationProviderFactory;
import app.common3.LocationPermissions;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import app.image.options.StyleIds;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.ixvevan.IxveVanDetailActivity;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import app.listing.PointInfoWindowAdapter;

import app.ui.model.PlaceMapData;
import app.ui.model.PlaceMapState;
import app.ui.model.PoiRadius;

import app.res3.DimenIds;
import app.res3.DrawableIds;
import app.res3.StringIds;

import app.ixvevan.PointListContract;
import app.ixvevan.PointListViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IxveVanMapFragment extends SupportMapFragment implements OnMapReadyCallback, PointListView {
    private static final Logger logger = LoggerFactory.getLogger(IxveVanMapFragment.class);
    // Corner points whose bounds frame the initial camera position
    private static final double[][] jakartaBoundary = {
            {-6.094476, 106.682689},
            {-6.379233, 106.887385},
            {-6.049782, 106.979845},
    };

    /**
     * The activity, cast in onViewCreated; it receives area requests and address names.
     */
    private MapHost host;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance for every fragment
     * of that activity.
     */
    private PointListContract viewModel;
    /**
     * Null until onMapReady; some methods check for null, while moveCamera, showUserMarker and
     * showSelectedMarker expect it to be set.
     */
    private GoogleMap googleMap;
    /**
     * Created lazily by startLocationUpdates and reused; onPause clears it through onCleared.
     */
    private ItemCallback locationClient;
    private ConsentManager disclosureStore;

    /**
     * Pin for a tapped or picked location; replaced on each selection and removed when focusing on
     * the user.
     */
    private Marker selectedMarker;
    private Marker userMarker;
    /**
     * Point markers keyed by point id; updatePointMarkers rebuilds the whole map each time, in
     * list order.
     */
    private HashMap<String, Marker> pointMarkers;
    /**
     * Tinted bitmaps keyed by hex drawable id and colour, so each pair is decoded once.
     */
    private HashMap<String, Bitmap> iconCache;
    private Handler handler;

    /**
     * Latest device fix; while null, the locate button restarts the permission chain instead of
     * focusing.
     */
    private id.go.evrazo.smartcity.jaki.common.model.Location lastLocation;
    /**
     * Reused output array; Location.distanceBetween writes the distance in metres to index 0.
     */
    private final float[] distanceResult = new float[1];
    /**
     * True until the first focusOnUserLocation, which then uses a fixed 2000 m radius.
     */
    private boolean firstFix;
    // The first camera move does not switch the list into loading state
    private boolean cameraFlag;
    /**
     * Set when onResume runs before the map is ready, so onMapReady starts the location chain
     * instead.
     */
    private boolean mapReadyPending;
    /**
     * Stops requestGpsThenLocate from asking again after the user refuses GPS; onLocateClicked
     * clears it.
     */
    private boolean gpsDeclined;

    /**
     * Registered as field initializers because registerForActivityResult must be called before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> disclosureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onDisclosureResult);
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    private final ActivityResultLauncher<Intent> gpsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onGpsResult);

    /**
     * Null fixes are dropped, so lastLocation is only ever set from a real fix.
     */
    private final OnLocationResult locationListener = new OnLocationResult() {
        @Override
        public void onLocation(Location location) {
            if (location != null) {
                IxveVanMapFragment.this.onLocationUpdate(location);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pointMarkers = new LinkedHashMap<>();
        iconCache = new HashMap<>();
        firstFix = true;
        cameraFlag = true;
        disclosureStore = new ConsentManager(requireContext());
        // This handler runs every delayed step in the fragment.
        handler = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleMap != null) {
            mapReadyPending = false;
            // The delay means the location chain starts one second after resume; onResumeDelayed
            // checks again that the fragment is still resumed.
            handler.postDelayed(this::onResumeDelayed, 1000L);
        } else {
            mapReadyPending = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the activity does not implement MapHost.
        host = (MapHost) requireActivity();
        viewModel = new ViewModelProvider(requireActivity()).get(PointListViewModel.class);
        viewModel.getPointListState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.getSelectedPoint().observe(getViewLifecycleOwner(), this::highlightPoint);
        // The map is requested one second after the view exists rather than at once.
        handler.postDelayed(this::onDelayedStart, 1000L);
    }

    @Override
    public void renderState(PlaceMapState placeMapState) {
        // The renderer calls back into this view, for example showPoints.
        PointListStateRenderer.render(this, placeMapState);
    }

    public static IxveVanMapFragment newInstance() {
        Bundle args = new Bundle();
        IxveVanMapFragment fragment = new IxveVanMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Bottom padding keeps the zoom controls and the camera centre clear of that many pixels
        // at the bottom.
        int padding = getResources().getDimensionPixelSize(DimenIds.mapBottomPadding);
        googleMap.setPadding(0, 0, 0, padding);
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Jumps to the city box without animation and with no extra padding.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(jakartaBounds(), 0));
        googleMap.setOnMapClickListener(this::onMapClick);
        googleMap.setOnInfoWindowClickListener(this::onMarkerClick);
        // The first move reported here only clears cameraFlag; every later move puts the list into
        // loading state.
        googleMap.setOnCameraMoveStartedListener(this::onCameraMove);
        googleMap.setInfoWindowAdapter(new PointInfoWindowAdapter(requireActivity()));
        // onResume already ran while the map was null, so the deferred location chain starts here.
        if (mapReadyPending) {
            handler.postDelayed(this::onResumeDelayed, 1000L);
        }
    }

    @Override
    public void showPoints(PlaceMapData listResult) {
        if (isAdded()) {
            updatePointMarkers(listResult);
        }
    }

    /**
     * The builder keeps the min and max of each axis, so the three corners give latitude -6.379233
     * to -6.049782 and longitude 106.682689 to 106.979845.
     */
    public LatLngBounds jakartaBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (double[] point : jakartaBoundary) {
            builder.include(new LatLng(point[0], point[1]));
        }
        return builder.build();
    }

    public void highlightPoint(Point point) {
        if (pointMarkers == null) {
            return;
        }
        // Points without a current marker are ignored, for example ones that arrived before the
        // map was ready.
        Marker marker = pointMarkers.get(point.getId());
        if (marker == null) {
            return;
        }
        Point markerPayload = (Point) marker.getTag();
        if (markerPayload == null) {
            return;
        }
        // The info window opens and the camera pans only when the marker's stored point has the
        // same id.
        if (markerPayload.getId().equals(point.getId())) {
            marker.showInfoWindow();
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        logger.debug("Permissions result: {}", result);
        // Granted moves on to the GPS step; otherwise the host activity is closed.
        if (PermissionUtils.hasLocationPermission(result)) {
            requestGpsThenLocate();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.permissionDenied);
            requireActivity().finish();
        }
    }

    private void onGpsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startLocationUpdates();
        } else {
            ToastUtils.showMessage(requireActivity(), StringIds.gpsDenied);
            logger.debug("asking to turn on GPS denied");
            // Later requestGpsThenLocate calls will not open the GPS screen again until
            // onLocateClicked resets this.
            gpsDeclined = true;
        }
    }

    private void onMapClick(LatLng latLng) {
        selectLocation(toLocation(latLng));
    }

    private void onMarkerClick(Marker marker) {
        Point point = (Point) marker.getTag();
        if (point != null) {
            startActivity(IxveVanDetailActivity.createIntent(requireActivity(), point));
        }
    }

    /**
     * The reason code is ignored; only the order of calls matters.
     */
    private void onCameraMove(int reason) {
        if (!cameraFlag) {
            viewModel.setLoading(true);
        }
        cameraFlag = false;
    }

    private void onDelayedStart() {
        getMapAsync(this);
    }

    private void onResumeDelayed() {
        // The delay can outlast the resumed state, so the chain only starts while the fragment is
        // still resumed.
        if (isResumed()) {
            checkDisclosureThenLocate();
        } else {
            logger.debug("Fragment destroyed");
        }
    }

    private void onLocationNameFound(String name) {
        host.showMessage(name);
    }

    private void onFocusNameFound(String name) {
        host.showMessage(name);
    }

    /**
     * Uses the centre of the visible region: if it matches the last fix, the view zooms onto the
     * user; otherwise that centre becomes the new search location and the camera stays where it
     * is.
     */
    public void recenterOnUser() {
        if (googleMap != null && isAdded()) {
            id.go.evrazo.smartcity.jaki.common.model.Location location = toLocation(
                    googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter());
            if (location.isSameAs(lastLocation)) {
                focusOnUserLocation();
            } else {
                selectLocation(location);
            }
        }
    }

    public void onLocationSelected(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        // Pans without changing zoom, then searches around the picked place.
        moveCamera(location, false);
        selectLocation(location);
    }

    public void onLocateClicked() {
        // With no fix yet, GPS refusal is forgotten and the whole permission and GPS chain runs
        // again.
        if (lastLocation == null) {
            ToastUtils.showMessage(requireActivity(), StyleIds.locationUnavailable);
            gpsDeclined = false;
            checkPermissionThenLocate();
        } else {
            focusOnUserLocation();
        }
    }

    private void moveCamera(id.go.evrazo.smartcity.jaki.common.model.Location location, boolean zoom) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (zoom) {
            // Zoom level 14 is used for user focus; the other branch keeps the current zoom.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0F));
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    private void requestGpsThenLocate() {
        // If access is missing and the user already refused, nothing happens.
        if (LocationPermissions.hasLocationAccess(getActivity())) {
            startLocationUpdates();
        } else if (!gpsDeclined) {
            logger.debug("asking to turn on GPS");
            Intent intent = TurnOnGpsSettingActivity.newIntent(getActivity());
            gpsLauncher.launch(intent);
        }
    }

    private void onLocationUpdate(Location location) {
        boolean first = lastLocation == null;
        lastLocation = id.go.evrazo.smartcity.jaki.common.model.Location.from(location);
        // The first fix zooms onto the user after one second; later fixes only move the user
        // marker and leave the camera alone.
        if (first) {
            handler.postDelayed(this::focusOnUserLocation, 1000L);
        } else {
            showUserMarker(lastLocation);
        }
    }

    private void showUserMarker(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        // Only one user marker exists at a time; the old one is removed before the new one is
        // added.
        if (userMarker != null) {
            userMarker.remove();
        }
        LatLng coords = new LatLng(location.getLatitude(), location.getLongitude());
        userMarker = googleMap.addMarker(new MarkerOptions()
                .icon(markerIcon(DrawableIds.currentLocationMarker))
                .anchor(0.5F, 0.5F)
                .position(coords));
    }

    private void updatePointMarkers(PlaceMapData dataModel) {
        // Without a map, the points are dropped until the next state arrives.
        if (googleMap == null) {
            return;
        }
        for (Marker marker : pointMarkers.values()) {
            marker.remove();
        }
        pointMarkers.clear();
        for (Point point : dataModel.getList()) {
            MarkerOptions options = new MarkerOptions()
                    .position(toLatLng(point.getLocation()))
                    .title(point.getName());
            // Every point shares the one bitmap from the data; if it is null, the default pin is
            // used.
            Bitmap markerBitmap = dataModel.getMarker();
            if (markerBitmap != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
            }
            Marker marker = googleMap.addMarker(options);
            // The tag carries the point for info-window clicks and highlightPoint.
            marker.setTag(point);
            pointMarkers.put(point.getId(), marker);
        }
    }

    private void selectLocation(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        showSelectedMarker(location);
        // The radius comes from the current view, so it must be computed before any camera move.
        host.onMapRequest(PoiRadius.create(location, computeSearchRadius()));
        reverseGeocode(location, this::onLocationNameFound);
    }

    private void focusOnUserLocation() {
        if (googleMap == null) {
            return;
        }
        if (lastLocation == null) {
            ToastUtils.showMessage(requireActivity(), StyleIds.locationUnavailable);
            return;
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        // The first focus searches 2000 m; after that, for example, a 6000 m visible diagonal
        // gives 3000 m.
        int radius = firstFix ? 2000 : computeSearchRadius();
        firstFix = false;
        showUserMarker(lastLocation);
        host.onMapRequest(PoiRadius.create(lastLocation, radius));
        reverseGeocode(lastLocation, this::onFocusNameFound);
        // The camera moves last, so the radius above still reflects the view before zooming.
        moveCamera(lastLocation, true);
    }

    private void showSelectedMarker(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        // No pin is placed on the user's own fix, because the user marker already marks it.
        if (location.equals(lastLocation)) {
            return;
        }
        LatLng coords = new LatLng(location.getLatitude(), location.getLongitude());
        selectedMarker = googleMap.addMarker(new MarkerOptions()
                .icon(markerIcon(DrawableIds.selectedLocationMarker))
                .position(coords));
    }

    /**
     * Callers reach this only after the permission check in checkPermissionThenLocate or
     * onPermissionResult.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        logger.debug("start getting user location");
        if (locationClient == null) {
            locationClient = LocationProviderFactory.createProvider(requireActivity());
        }
        // Runs on each resume chain, because onPause clears the client.
        locationClient.onAdded(locationListener);
    }

    private void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.onCleared();
        }
    }

    private Bitmap getTintedBitmap(int drawableId, int colour) {
        // For example, drawable 255 with colour 16 gives the key "ff-10".
        String key = String.format(Locale.ENGLISH, "%x-%x", drawableId, colour);
        Bitmap bitmap = iconCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap src = BitmapFactory.decodeResource(getResources(), drawableId, options);
        bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), options.inPreferredConfig);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // A white multiplier leaves each channel as it is, and the colour is added on top, clamped
        // per channel.
        paint.setColorFilter(new LightingColorFilter(0xFFFFFFFF, colour));
        canvas.drawBitmap(src, 0, 0, paint);
        iconCache.put(key, bitmap);
        return bitmap;
    }

    private void checkPermissionThenLocate() {
        // Either fine or coarse location is enough to continue.
        if (hasLocationPermission()) {
            requestGpsThenLocate();
        } else {
            PermissionUtils.requestLocationPermissions(permissionLauncher);
        }
    }

    /**
     * Consent is keyed by "ixvevan.main" and the disclosure text, so a changed text asks again.
     */
    private void checkDisclosureThenLocate() {
        String disclaimer = getString(StringIds.locationDisclosure);
        // True means the disclosure must be shown; the chain then continues in onDisclosureResult.
        boolean again = disclosureStore.needsLocationDisclosure("ixvevan.main", disclaimer);
        if (again) {
            Intent intent = DisclosureActivity.newIntent(requireActivity(), disclaimer);
            disclosureLauncher.launch(intent);
        } else {
            checkPermissionThenLocate();
        }
    }

    private BitmapDescriptor markerIcon(int drawableId) {
        return tintedMarkerIcon(drawableId, null);
    }

    /**
     * A null colour gives the plain resource icon; otherwise a cached tinted bitmap is used.
     */
    private BitmapDescriptor tintedMarkerIcon(int drawableId, Integer colorResId) {
        if (colorResId == null) {
            return BitmapDescriptorFactory.fromResource(drawableId);
        }
        return BitmapDescriptorFactory.fromBitmap(getTintedBitmap(drawableId, colorResId));
    }

    private void reverseGeocode(id.go.evrazo.smartcity.jaki.common.model.Location location, Consumer<String> consumer) {
        // Skipped when the fragment is detached; the lookup is given the application rather than
        // the activity.
        if (isAdded()) {
            AddressLookup lookup = new AddressLookup(requireActivity().getApplication(), location, consumer);
            lookup.start();
        }
    }

    private LatLng toLatLng(id.go.evrazo.smartcity.jaki.common.model.Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private id.go.evrazo.smartcity.jaki.common.model.Location toLocation(LatLng latLng) {
        return new id.go.evrazo.smartcity.jaki.common.model.Location(latLng.latitude, latLng.longitude);
    }

    // Half of the visible span, clipped to 500..7000 metres
    private int computeSearchRadius() {
        if (googleMap == null) {
            return 2000;
        }
        VisibleRegion region = googleMap.getProjection().getVisibleRegion();
        Location.distanceBetween(region.nearLeft.latitude, region.nearLeft.longitude,
                region.farRight.latitude, region.farRight.longitude, distanceResult);
        // The distance is the diagonal from nearLeft to farRight; for example, 12000 m clips to
        // 7000 and returns 3500, and 300 m clips to 500 and returns 250.
        int radius = (int) distanceResult[0];
        logger.debug("Computed distance: {}", radius);
        radius = Math.max(500, Math.min(radius, 7000));
        logger.debug("Clipped distance: {}", radius);
        return radius / 2;
    }

    private boolean hasLocationPermission() {
        return PermissionUtils.hasAnyPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void onDisclosureResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Consent is recorded before moving on, so the disclosure is not shown again on
            // resume.
            disclosureStore.markDisclosed("ixvevan.main");
            checkPermissionThenLocate();
        } else {
            // Refusing the disclosure closes the host activity.
            requireActivity().finish();
        }
    }

    /**
     * Does nothing; loading state leaves the map unchanged.
     */
    @Override
    public void showLoading(boolean loading) {
    }

    /**
     * Does nothing; info messages are not shown on the map.
     */
    @Override
    public void showInfo(String message) {
    }

    /**
     * Implemented by the hosting activity: onMapRequest receives the search centre and radius, and
     * showMessage receives address names.
     */
    public interface MapHost {
        void onMapRequest(PoiRadius center);

        void showMessage(String message);
    }
}
