/*
 * Lets the user pick a point by moving a Google Map camera and returns the camera centre as a
 * GpsLocation extra. While the activity is resumed, connected and holding fine-location
 * permission, the fused location API sends high-accuracy fixes to onLocationChanged. Those fixes
 * are stored in a tag-found MapDataFragment, which also remembers whether the camera has already
 * jumped to the user. updateShowMyLocation toggles the pin and centre views, moves the camera once
 * on the first fix and refreshes the accuracy text; both onMapReady and onLocationChanged call it,
 * because either can come first. Saving without a fix first asks for confirmation through
 * ConfirmDialogFragment.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.GpsLocation;
import id.go.evrazo.smartcity.jaki.common.view.ConfirmDialogFragment;
import id.go.evrazo.smartcity.jaki.report.view.MapDataFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;

public class PickMapLocationActivity
        extends AppCompatActivity
        implements
        OnMapReadyCallback,
        LocationListener,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        ConfirmDialogFragment.Listener {

    private static final Logger logger = LoggerFactory.getLogger(PickMapLocationActivity.class);

    /**
     * Values are milliseconds for LocationRequest: an update every 10 s, never more often than
     * every 5 s.
     */
    private static final long INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 5000;
    /**
     * DEFAULT_ZOOM is used for a known point (initialLocation or the first fix); INITIAL_ZOOM is
     * used for the INITIAL_LOCATION fallback.
     */
    private static final float DEFAULT_ZOOM = 16;
    private static final float INITIAL_ZOOM = 10;
    /**
     * Accuracy radius in metres above which the low-accuracy message appears.
     */
    private static final float MIN_ACCURACY = 15;

    /**
     * EXTRA_DATA carries the starting point into the activity and, in save, the picked point back
     * out.
     */
    public static Intent newIntent(Context context,
                                   GpsLocation initialLocation) {
        Intent intent = new Intent();
        intent.setClass(context, PickMapLocationActivity_.class);
        intent.putExtra(EXTRA_DATA, initialLocation);
        return intent;
    }

    public final static String EXTRA_DATA = "data";

    /**
     * When null, showInitialLocation falls back to INITIAL_LOCATION at INITIAL_ZOOM.
     */
    protected GpsLocation initialLocation;

    protected TextView accuracyInfoView;

    protected TextView messageView;

    protected View pinView;

    protected View centerView;

    protected TextView waitView;

    private GoogleApiClient googleApiClient;
    /**
     * Holds the latest fix and the shown-once flag that every update method reads.
     */
    private MapDataFragment mapDataFragment;

    /**
     * Fallback camera target when there is neither a stored fix nor an initialLocation.
     */
    private final LatLng INITIAL_LOCATION = new LatLng(-6.1767079, 106.8296877);

    /**
     * Null until onMapReady; saveButtonClicked and updateShowMyLocation both check it.
     */
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_map_location);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Must run before anything reads mapDataFragment, including updateAccuracyVisibility and
        // onMapReady.
        prepareFragment();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle;
        // onConnected then starts updates, covering the case where onResume ran before the
        // connection existed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .enableAutoManage(this, this)
                .build();
        // Hides the accuracy views until a fix exists, or shows the stored fix after recreation.
        updateAccuracyVisibility();

        // Requested last, so mapDataFragment and the client already exist when onMapReady runs.
        mapFragment.getMapAsync(this);
    }

    private void prepareFragment() {
        FragmentManager fn = getSupportFragmentManager();
        String tag = "map_data";
        mapDataFragment = (MapDataFragment) fn.findFragmentByTag(tag);
        if (mapDataFragment == null) {
            mapDataFragment = MapDataFragment.newInstance();

            // Added without a container because it only holds state; the tag lookup above finds it
            // again after recreation, so the last fix and the shown flag survive.
            fn.beginTransaction().add(mapDataFragment, tag)
                    .commit();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while paused; onResume restarts them.
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing if the client is not connected yet; onConnected tries again.
        startLocationUpdate();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // A stored fix centres the camera at the current zoom; the first zoom-in is left to
        // updateShowMyLocation.
        if (this.mapDataFragment.hasMyLocation()) {
            Location currentLocation = this.mapDataFragment.getCurrentLocation();
            LatLng myLocation =
                    new LatLng(
                            currentLocation.getLatitude(),
                            currentLocation.getLongitude());
            this.map.moveCamera(CameraUpdateFactory.newLatLng(myLocation));
        } else {
            showInitialLocation();
        }

        UiSettings uiSettings = this.map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);

        // The my-location layer requires the permission, so it is only turned on when the
        // permission has been granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.map.setMyLocationEnabled(true);
        }

        // Handles fixes that arrived before the map was ready, which updateShowMyLocation skipped
        // at the time.
        updateShowMyLocation();
    }

    private void showInitialLocation() {
        LatLng initialLocation = this.INITIAL_LOCATION;
        float zoom = INITIAL_ZOOM;
        // Example: a non-null initialLocation gives its latitude and longitude at zoom 16; null
        // gives INITIAL_LOCATION at zoom 10.
        if (this.initialLocation != null) {
            initialLocation =
                    new LatLng(
                            this.initialLocation.getLatitude(),
                            this.initialLocation.getLongitude());
            zoom = DEFAULT_ZOOM;
        }
        logger.debug("Showing initial location: {}", initialLocation);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(initialLocation, zoom));
    }

    protected void saveButtonClicked() {
        // The camera position is unknown before the map is ready, so the click is ignored.
        if (map == null) return;

        // With no fix the user was never centred, so confirmation is asked before saving.
        if (!this.mapDataFragment.hasMyLocation()) {
            confirmSaveNoLocation();
        } else {
            save();
        }
    }

    private void save() {
        // The result is the camera centre, not the device fix.
        LatLng newLocation = map.getCameraPosition().target;
        GpsLocation result =
                new GpsLocation(newLocation.latitude, newLocation.longitude);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, result);
        // Returns RESULT_OK with the picked point under EXTRA_DATA, then closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void confirmSaveNoLocation() {

        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                this,
                R.string.label_confirm,
                R.string.confirm_save_wo_my_location,
                R.string.label_yes,
                R.string.label_no);
        // Answers come back through onPositiveAnswer and onNegativeAnswer because this activity is
        // passed as the listener.
        dialog.show(getSupportFragmentManager(), "confirm_save");
    }

    @Override
    public void onPositiveAnswer(ConfirmDialogFragment fragment) {
        save();
    }

    /**
     * Declining leaves the activity open so the user can keep moving the map.
     */
    @Override
    public void onNegativeAnswer(ConfirmDialogFragment fragment) {

    }

    protected void startLocationUpdate() {
        logger.debug("startLocationUpdate()");
        // Needs both a connected client and fine-location permission; without either, no updates
        // are requested and onLocationChanged never fires.
        if (googleApiClient.isConnected() &&
                EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            logger.debug("Starting location update");
            LocationRequest locationRequest = createLocationRequest();
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, locationRequest, this);

        }
    }

    protected void stopLocationUpdates() {
        logger.debug("stopLocationUpdates()");
        // Removing updates needs a connected client; when disconnected, this step is skipped.
        if (googleApiClient.isConnected()) {
            logger.debug("Stopping location request");
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    googleApiClient,
                    this);
        }
    }

    protected LocationRequest createLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures are only logged; since isConnected stays false, startLocationUpdate requests
        // nothing.
        logger.debug("connection failed");
    }

    @Override
    public void onConnected(Bundle bundle) {
        logger.debug("connected");
        // Covers the case where onResume ran before the connection was ready.
        startLocationUpdate();

    }

    @Override
    public void onConnectionSuspended(int i) {
        logger.debug("connection suspendend");
    }

    @Override
    public void onLocationChanged(Location location) {
        logger.debug("location changed: {}", location);
        // Each fix replaces the stored one before the views refresh.
        this.mapDataFragment.setCurrentLocation(location);

        updateShowMyLocation();
    }

    private void updateShowMyLocation() {
        updateAccuracyVisibility();
        boolean hasLocation = mapDataFragment.hasMyLocation();

        // With a fix the pin shows and the centre view hides, otherwise the reverse; waitView
        // stays visible until the camera has jumped to a fix.
        pinView.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        centerView.setVisibility(hasLocation ? View.GONE : View.VISIBLE);

        if (!hasLocation) {
            waitView.setVisibility(View.VISIBLE);
            return;
        }

        // After the first jump the camera is left to the user; later fixes only refresh visibility
        // and the accuracy text.
        if (mapDataFragment.isMyLocationShown()) {
            waitView.setVisibility(View.GONE);
            return;
        }
        // The map may not be ready yet; onMapReady calls this again.
        if (map == null) {
            return;
        }
        Location currentLocation = this.mapDataFragment.getCurrentLocation();
        LatLng myLocation =
                new LatLng(
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude());

        // First fix only: jump to it at zoom 16 and set the flag so later fixes do not pull the
        // camera back.
        map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(myLocation, DEFAULT_ZOOM));
        this.mapDataFragment.setMyLocationShown(true);

        waitView.setVisibility(View.GONE);
    }

    private void updateAccuracyVisibility() {
        // With no fix, both the accuracy text and the warning stay hidden.
        if (!mapDataFragment.hasMyLocation()) {
            accuracyInfoView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            return;
        }
        Location currentLocation = mapDataFragment.getCurrentLocation();
        float accuracy = currentLocation.getAccuracy();
        logger.debug("Accuracy: {}", accuracy);
        accuracyInfoView.setText(
                getString(R.string.message_current_accuracy,
                        accuracy));
        accuracyInfoView.setVisibility(View.VISIBLE);
        // Example: an accuracy of 22.5 is above 15, so the warning shows with 15 in it; an
        // accuracy of 8 hides the warning.
        if (accuracy > MIN_ACCURACY) {
            String s = getString(R.string.message_low_accuracy, MIN_ACCURACY);
            messageView.setText(s);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }
}
