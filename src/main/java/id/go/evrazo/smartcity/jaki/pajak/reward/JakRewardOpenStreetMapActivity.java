/*
 * Lets the user pick a point on an osmdroid map and returns the map's center as the activity
 * result. onCreate loads the osmdroid configuration, wires the views and either builds the map or
 * asks for location permissions first; map setup then requests GPS updates and opens the GPS
 * settings screen, requesting updates again when that screen returns. A location fix recenters the
 * map and stops updates. Searches go through LocationViewModel around the current map center,
 * observed results fill the list, and choosing one recenters the map.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward;

import adapter3.CategoryListAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding10.MapScreenBinding;

import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PickLocationResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.res7.TextResIds;

import app.image.options.StyleIds;

import app.reward.state.PlaceInfo;
import app.reward.state.PlaceInfoListResult;

import app.common3.PermissionUtils;
import app.common3.TextFormatter;
import app.common3.ToastUtils;

import app.reward.viewmodel.LocationViewModel;

public class JakRewardOpenStreetMapActivity extends AppCompatActivity {
  private static final Logger LOG =
      LoggerFactory.getLogger(JakRewardOpenStreetMapActivity.class);

  /**
   * Requested together through permissionLauncher when PermissionUtils.hasAllPermissions does not
   * report them held.
   */
  public static final String[] LOCATION_PERMISSIONS = new String[]{
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  };

  private MapScreenBinding binding;
  private MyLocationNewOverlay myLocationOverlay;
  private CompassOverlay compassOverlay;
  private final ActivityResultLauncher<String[]> permissionLauncher;
  private final ActivityResultLauncher<Intent> settingsLauncher;
  /**
   * True while the search panel (panelTwo) is shown; onBackPressed reads it to close search before
   * leaving.
   */
  private boolean searchVisible;
  // Map center used until the user's location is known
  private final GeoPoint defaultPoint = new GeoPoint(-6.183085, 106.828733);
  /**
   * Null until requestLocation first runs, which is why stopLocationUpdates checks it.
   */
  private LocationManager locationManager;
  /**
   * Each fix is saved in the view model for moveToMyLocation, recenters the map and then
   * unregisters this listener, so one registration yields at most one fix. It uses viewModel and
   * binding, which onCreate sets before any update can be requested.
   */
  private final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      LOG.debug("On location changed: {}", location);
      viewModel.setLastLocation(location);
      GeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
      binding.mapView.getController().setCenter(geoPoint);
      stopLocationUpdates();
    }
  };

  private LocationViewModel viewModel;

  /**
   * Both launchers are registered at construction because registerForActivityResult must be called
   * before the activity reaches the started state.
   */
  public JakRewardOpenStreetMapActivity() {
    permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
        this::onPermissionResult);
    settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        this::onSettingsResult);
  }

  private void showSearchResults(List<PlaceInfo> results) {
    // titleText is shown only when the list is empty; a new adapter replaces the old one on each
    // update.
    binding.titleText.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
    binding.recyclerList.setAdapter(
        new CategoryListAdapter(results, this::onResultSelected));
  }

  private void showSearchView() {
    binding.panelTwo.setVisibility(View.VISIBLE);
    binding.panelOne.setVisibility(View.GONE);
    binding.searchField.requestFocus();
    searchVisible = true;
  }

  /**
   * Runs only once location permission is held, from onCreate or onPermissionResult. The location
   * request is posted to the view's message queue, so it starts after the current setup code has
   * returned.
   */
  private void initMap() {
    GpsMyLocationProvider provider = new GpsMyLocationProvider(this);
    myLocationOverlay = new MyLocationNewOverlay(provider, binding.mapView);
    myLocationOverlay.enableMyLocation();
    binding.mapView.getOverlays().add(myLocationOverlay);

    InternalCompassOrientationProvider orientationProvider = new InternalCompassOrientationProvider(this);
    compassOverlay = new CompassOverlay(this, orientationProvider, binding.mapView);
    compassOverlay.enableCompass();
    binding.mapView.getOverlays().add(compassOverlay);
    binding.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    binding.mapView.setMultiTouchControls(true);

    IMapController controller = binding.mapView.getController();
    controller.setZoom(18.0);
    controller.setCenter(defaultPoint);
    binding.getRoot().post(this::onMapReady);
  }

  private void stopLocationUpdates() {
    if (locationManager != null) {
      locationManager.removeUpdates(locationListener);
    }
  }

  /**
   * Returns the visible map center, not the last GPS fix, as a PickLocationResult under "data"
   * with RESULT_OK.
   */
  private void submitLocation() {
    id.go.evrazo.smartcity.jaki.common.model.Location location = getCurrentMapLocation();
    PickLocationResult result = new PickLocationResult();
    result.setLocation(location);
    Intent intent = new Intent();
    intent.putExtra("data", result);
    setResult(RESULT_OK, intent);
    finish();
  }

  private IGeoPoint toGeoPoint(id.go.evrazo.smartcity.jaki.common.model.Location location) {
    return new GeoPoint(location.getLatitude(), location.getLongitude());
  }

  /**
   * Takes the center of the visible bounding box, so the result follows panning and zooming; a box
   * spanning latitude 1.0 to 2.0 gives 1.5.
   */
  private id.go.evrazo.smartcity.jaki.common.model.Location getCurrentMapLocation() {
    BoundingBox box = binding.mapView.getBoundingBox();
    double lat = box.getCenterLatitude();
    double lng = box.getCenterLongitude();
    return new id.go.evrazo.smartcity.jaki.common.model.Location(lat, lng);
  }

  /**
   * The result code is ignored: whatever the user chose in settings, updates are requested again
   * one second later.
   */
  private void onSettingsResult(ActivityResult result) {
    binding.getRoot().postDelayed(
        this::onGpsSettingsReturned, 1000L);
  }

  private void onPermissionResult(Map<String, Boolean> states) {
    LOG.debug("Permissions result: {}", states);
    // Granted means the map is built; otherwise a toast is shown and the activity closes with the
    // default canceled result.
    if (PermissionUtils.hasLocationPermission(states)) {
      initMap();
    } else {
      ToastUtils.showMessage(this,
          TextResIds.pajakRewardLocationPermission);
      finish();
    }
  }

  private void onGpsSettingsReturned() {
    // Passes false so returning from settings does not launch the settings screen again and loop.
    requestLocation(false);
  }

  /**
   * Searches only on an Enter key press, not again on its release; editor actions delivered with
   * a null KeyEvent do not search. Returning false leaves the action to default handling as well.
   */
  private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      String text = binding.searchField.getText().toString();
      performSearch(text);
    }
    return false;
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onSearchClick(View view) {
    showSearchView();
  }

  private void onSubmitClick(View view) {
    submitLocation();
  }

  private void onHideSearchClick(View view) {
    hideSearch();
  }

  private void onClearClick(View view) {
    clearSearch();
  }

  private void onMyLocationClick(View view) {
    moveToMyLocation();
  }

  private void onMapReady() {
    requestLocation(true);
  }

  /**
   * Lint's permission check is suppressed; every call path starts from initMap, which runs only
   * after permission is held. With enableGps true it also launches the GPS settings activity, even
   * when GPS is already on.
   */
  @SuppressLint("MissingPermission")
  private void requestLocation(boolean enableGps) {
    String provider = LocationManager.GPS_PROVIDER;
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // Updates are registered only if GPS is enabled at this moment, at most every 1000 ms and 10 m
    // of movement; otherwise nothing listens until the call made after settings returns.
    if (locationManager.isProviderEnabled(provider)) {
      locationManager.requestLocationUpdates(provider, 1000L,
          10.0F, locationListener);
    }
    if (enableGps) {
      Intent intent = TurnOnGpsSettingActivity.newIntent(this);
      settingsLauncher.launch(intent);
    }
  }

  /**
   * Launch for a result; a successful result carries the chosen point as a PickLocationResult
   * under "data".
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, JakRewardOpenStreetMapActivity.class);
    return intent;
  }

  private void clearSearch() {
    binding.searchField.setText("");
    binding.recyclerList.setAdapter(
        new CategoryListAdapter(Collections.emptyList(),
            this::onResultSelected));
  }

  private void moveToMyLocation() {
    android.location.Location location =
        viewModel.getLastLocation();
    // Null until the listener has received a fix, for example while GPS is off; then only a toast
    // is shown.
    if (location != null) {
      IMapController controller = binding.mapView.getController();
      controller.setZoom(18.0);
      GeoPoint point = new GeoPoint(location.getLatitude(),
          location.getLongitude());
      controller.setCenter(point);
    } else {
      ToastUtils.showMessage(this,
          StyleIds.locationUnknown);
    }
  }

  private void renderState(PlaceInfoListResult state) {
    // Progress, data and error are checked separately, so one state can show the loader, fill the
    // list and toast an error together.
    binding.loader.setVisibility(state.isProgress() ? View.VISIBLE : View.GONE);

    if (state.hasData()) {
      showSearchResults(state.getData());
    }
    if (state.hasError()) {
      ToastUtils.showText(this,
          state.getErrorMessage());
    }
  }

  /**
   * The list position is unused; the map zooms to 18, centers on the place and returns to the map
   * panel.
   */
  private void onResultSelected(PlaceInfo result, int position) {
    IMapController controller = binding.mapView.getController();
    controller.setZoom(18.0);
    IGeoPoint point = toGeoPoint(result.getLocation());
    controller.setCenter(point);
    hideSearch();
  }

  private void hideSearch() {
    binding.panelTwo.setVisibility(View.GONE);
    binding.panelOne.setVisibility(View.VISIBLE);
    searchVisible = false;
  }

  private void performSearch(String query) {
    LOG.debug("search(): {}", query);
    // Empty queries, as TextFormatter.isEmpty judges them, send no request; others search near the
    // current map center, not the device location.
    if (!TextFormatter.isEmpty(query)) {
      id.go.evrazo.smartcity.jaki.common.model.Location location = getCurrentMapLocation();
      viewModel.searchNearby(location, query);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open search panel; a second press leaves without a result.
    if (searchVisible) {
      hideSearch();
    } else {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context appCtx = getApplicationContext();
    // osmdroid's configuration is loaded from the default shared preferences before the layout
    // holding the map view is inflated.
    Configuration.getInstance()
        .load(appCtx,
            PreferenceManager
                .getDefaultSharedPreferences(appCtx));
    binding = MapScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    ViewModelProvider provider = new ViewModelProvider(this);
    viewModel = provider.get(LocationViewModel.class);
    binding.recyclerList
        .setLayoutManager(new LinearLayoutManager(this));
    // Start state: loader and search panel hidden, map panel visible, empty-list text hidden until
    // a search returns nothing.
    binding.loader.setVisibility(View.GONE);
    binding.searchField
        .setOnEditorActionListener(this::onSearchAction);
    binding.emptyIcon.setOnClickListener(this::onBackClick);
    binding.statusText.setOnClickListener(this::onSearchClick);
    binding.actionButton.setOnClickListener(this::onSubmitClick);
    binding.panelTwo.setVisibility(View.GONE);
    binding.panelOne.setVisibility(View.VISIBLE);
    binding.titleText.setVisibility(View.GONE);
    binding.iconTwo.setOnClickListener(this::onHideSearchClick);
    binding.thumbnail.setOnClickListener(this::onClearClick);
    binding.closeButton.setOnClickListener(this::onMyLocationClick);

    binding.mapView.setTileSource(TileSourceFactory.MAPNIK);

    // With permissions already held the map is built now; otherwise onPermissionResult builds it
    // or closes the activity.
    if (PermissionUtils.hasAllPermissions(this, LOCATION_PERMISSIONS)) {
      initMap();
    } else {
      permissionLauncher.launch(LOCATION_PERMISSIONS);
    }

    viewModel.getSearchResults()
        .observe(this, this::renderState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters the GPS listener if a fix never arrived, so the system stops calling back into
    // this destroyed activity.
    stopLocationUpdates();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The map view is paused and resumed together with the activity, as osmdroid requires.
    binding.mapView.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.mapView.onResume();
  }
}
