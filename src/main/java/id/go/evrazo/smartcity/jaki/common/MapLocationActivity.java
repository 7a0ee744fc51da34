/*
 * Shows one location from the intent on a Google map, with a marker and an optional marker title.
 * newIntent packs the location and title; onCreate reads them back before requesting the map.
 * onMapReady places the marker and centres the camera on it at zoom 16. The my-location layer is
 * enabled only when fine location is granted, either already or through the permission launcher's
 * result.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import app.common3.PermissionUtils;

import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;

public class MapLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap googleMap;
    private Location location;

    private String markerTitle;

    /**
     * Final and assigned in the constructor, because registration must happen before the activity
     * starts.
     */
    private final ActivityResultLauncher<String> locationPermissionLauncher;

    public MapLocationActivity() {
        super();
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> onPermissionResult(granted)
        );
    }

    private void closeWithAnimation() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * A denied result leaves the my-location layer off; nothing else changes.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            enableMyLocation();
        }
    }

    /**
     * Same as the three-argument form with a null title, which gives a marker without a title.
     */
    public static Intent newIntent(Context context, Location location) {
        return newIntent(context, location, null);
    }

    /**
     * The location is stored as a Serializable extra, matching the cast in onCreate.
     */
    public static Intent newIntent(Context context, Location location, String markerTitle) {
        Intent intent = new Intent();
        intent.setClass(context, MapLocationActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("markerTitle", markerTitle);

        return intent;
    }

    /**
     * The lint check is suppressed because both callers reach this only after fine location is
     * known to be granted: onMapReady checks it, and the launcher calls in only on a granted
     * result.
     */
    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setIndoorLevelPickerEnabled(true);
        uiSettings.setMapToolbarEnabled(true);

        // Dereferences location, so the intent must carry a non-null location, or this line
        // throws.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (markerTitle != null) {
            markerOptions.title(markerTitle);
        }
        this.googleMap.addMarker(markerOptions);
        // The camera jumps straight to the marker at zoom level 16, with no animation.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));

        if (PermissionUtils.hasAllPermissions(this, "android.permission.ACCESS_FINE_LOCATION")) {
            enableMyLocation();
        }
    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before getMapAsync, so location and markerTitle are set by the time
        // onMapReady runs.
        location = (Location) getIntent().getSerializableExtra("location");
        markerTitle = getIntent().getStringExtra("markerTitle");

        setContentView(MenuIds.activityMapLocation);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(ViewIds.mapFragment);
        mapFragment.getMapAsync(this);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StyleIds.mapTitle);
    }

    /**
     * Up closes with the same fade-out as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            closeWithAnimation();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
