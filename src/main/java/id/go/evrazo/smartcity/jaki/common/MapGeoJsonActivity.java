/*
 * Shows a GeoJSON layer on a Google map, taking the data from the intent. onCreate reads the
 * serialized RawGeoJson, sets up the toolbar, creates the MapRenderer and requests the map.
 * onMapReady configures the controls, enables the my-location dot if fine location is already
 * granted, and defers drawing until the map finishes loading. Back and Up both close with a
 * fade-out.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.common3.PermissionUtils;

import app.image.options.StyleIds;
import app.image.options.ViewIds;
import app.image.options.MenuIds;

import app.pkb.dialog.MapRenderer;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

import com.google.maps.android.data.geojson.GeoJsonLayer;

public class MapGeoJsonActivity extends AppCompatActivity implements OnMapReadyCallback {
    private static final Logger logger = LoggerFactory.getLogger(MapGeoJsonActivity.class);

    private GoogleMap googleMap;
    private GeoJsonLayer geoJsonLayer;

    private RawGeoJson geoJson;
    private LegacyTracker progressDialog;

    private MapRenderer geoJsonLoader;

    /**
     * registerForActivityResult has to be called before the activity starts, so the launcher is
     * registered in the constructor. A granted result is routed to enableMyLocation.
     */
    public MapGeoJsonActivity() {
        super();
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> onPermissionResult(granted)
        );
    }

    private final ActivityResultLauncher<String> locationPermissionLauncher;

    /**
     * Calling overridePendingTransition right after finish sets no enter animation and a fade-out
     * for the closing screen.
     */
    private void closeWithAnimation() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            enableMyLocation();
        }
    }

    /**
     * Runs from the map-loaded callback, so googleMap and geoJsonLoader are already set. The
     * loader first builds the layer from the raw data, then renders it on the map.
     */
    private void loadGeoJsonLayer() {
        geoJsonLayer = geoJsonLoader.load(googleMap, geoJson);
        geoJsonLoader.render(googleMap, geoJsonLayer);
    }

    /**
     * A permission result can arrive before onMapReady, so the null check avoids touching a map
     * that does not exist yet.
     */
    private void enableMyLocation() {
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        logger.debug("onMapReady()");

        this.googleMap = googleMap;

        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setMapToolbarEnabled(true);

        // Drawing waits for the map-loaded callback rather than running here, once the map has
        // finished loading.
        this.googleMap.setOnMapLoadedCallback(this::loadGeoJsonLayer);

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

        // The extra is read before the map request; if it is missing, geoJson stays null and is
        // passed as is to the loader.
        geoJson = (RawGeoJson) getIntent().getSerializableExtra("geoJson");

        setContentView(MenuIds.activityMapGeoJson);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StyleIds.mapTitle);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(ViewIds.mapFragment);

        // The renderer is created before getMapAsync so it is in place when the loaded callback
        // later calls loadGeoJsonLayer.
        geoJsonLoader = new MapRenderer(this);
        mapFragment.getMapAsync(this);

        progressDialog = LegacyTrackerFactory.create(this);
        progressDialog.logCode(StyleIds.mapGeoJsonScreen);
    }

    /**
     * Up uses the same fade-out close as Back.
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
