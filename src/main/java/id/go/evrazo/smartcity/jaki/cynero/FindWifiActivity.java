/*
 * Hosts a map fragment and a wifi list fragment and relays the host callbacks between them.
 * Nearby-wifi requests go to the list fragment, while selected locations and loaded location lists
 * go to the map. A search field opens the Places autocomplete overlay, limited to the map's wifi
 * bounds, and the coordinates of the picked place are handed to the map. A tips banner is shown on
 * every resume unless the suspend-tips flag that CyneRoTipsActivity writes is set. The map
 * fragment must come from the layout under the tag "wifi_map", while the list fragment is created
 * when it is missing.
 */
package id.go.evrazo.smartcity.jaki.cynero;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.wifi.WifiPreferences;

import app.wifi.ui.WifiLocationFragment;

import app.common3.ToastUtils;

import app.res9.LayoutIds;
import app.res9.ViewIds;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;
import id.go.evrazo.smartcity.jaki.cynero.view.WifiMapFragment;

import app.wifi.model.WifiLocationList;

import java.util.Arrays;
import java.util.List;

public class FindWifiActivity extends AppCompatActivity implements WifiMapFragment.WifiMapHost, WifiLocationFragment.WifiHostListener {

    private static final Logger LOG = LoggerFactory.getLogger(FindWifiActivity.class);

    private View progressView;

    private TextView tvTitle;

    private View emptyView;
    private View contentView;
    private View errorView;

    private WifiMapFragment mapFragment;
    private WifiLocationFragment listFragment;
    private BottomSheetBehavior<?> bottomSheetBehavior;

    private WifiPreferences preferences;

    private PlacesClient placesClient;

    /**
     * The launcher is registered in the constructor so that registration happens before the
     * activity reaches STARTED, as registerForActivityResult requires. It also keeps result
     * delivery working after the activity is recreated.
     */
    private final ActivityResultLauncher<Intent> autocompleteLauncher;

    public FindWifiActivity() {
        this.autocompleteLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onPlaceResult);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // The same indicatorProgress view is also the refresh button (see initViews), so disabling
        // refresh hides that control as well.
        progressView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectLocation(WifiLocationItem location) {
        if (mapFragment != null) {
            // The bottom sheet is collapsed before the marker moves, which leaves more of the map
            // visible around the selected item.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mapFragment.updateWifiMarker(location);
        }
    }

    @Override
    public void loadNearbyWifi(Location location, int radius) {
        if (listFragment != null) {
            // The radius is passed through unchanged, and the list fragment decides what unit it
            // uses.
            listFragment.onLocationSelected(location, radius);
        }
    }

    @Override
    public void onDataLoaded(WifiLocationList locations) {
        if (mapFragment != null) {
            mapFragment.showWifiMarkers(locations);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // When loading is true the bottom sheet shows and the error block hides; when it is false
        // the reverse happens, so exactly one of the two is visible.
        contentView.setVisibility(loading ? View.VISIBLE : View.GONE);
        errorView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // The message goes into the editLocation view, which also acts as the search trigger, so
        // it replaces whatever place text was shown.
        tvTitle.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragmentFindWifi);
        initViews();
        // Places is set up once per process, so the guard skips initialisation when an earlier
        // screen or activity instance has already done it.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        }
        placesClient = Places.createClient(this);
        preferences = new WifiPreferences(getApplication());
        // This must run after initViews, so that bottomSheetBehavior and containerContent already
        // exist when the list fragment is placed.
        initFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked again on every resume, so returning from the tips screen after
        // ticking the checkbox hides the banner at once. For example: tick the box, press up, and
        // onResume reads true and sets GONE.
        emptyView.setVisibility(preferences.isSuspendTips() ? View.GONE : View.VISIBLE);
    }

    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // The map fragment is expected to be declared in the layout. Throwing here fails fast
        // instead of leaving the map callbacks with nothing to act on.
        mapFragment = (WifiMapFragment) fm.findFragmentByTag("wifi_map");
        if (mapFragment == null) {
            throw new IllegalStateException("Wifi map fragment not found, please check it has correct tag in xml");
        }
        // Looking up the tag first reuses the list fragment that the FragmentManager restored
        // after recreation, so a second copy is not stacked in the container.
        listFragment = (WifiLocationFragment) fm.findFragmentByTag("wifi_list");
        if (listFragment == null) {
            listFragment = WifiLocationFragment.newInstance();
            fm.beginTransaction()
                    .replace(ViewIds.containerContent, listFragment, "wifi_list")
                    .commit();
        }
    }

    private void initViews() {
        progressView = findViewById(ViewIds.indicatorProgress);
        // tvTitle and the search click target are the same view, so text set through showMessage
        // is also what the user taps to search.
        tvTitle = findViewById(ViewIds.editLocation);
        emptyView = findViewById(ViewIds.emptyAlertLayout);
        contentView = findViewById(ViewIds.bottomSheet);
        errorView = findViewById(ViewIds.blockError);

        findViewById(ViewIds.buttonClose).setOnClickListener(this::onBackClick);
        findViewById(ViewIds.editLocation).setOnClickListener(this::onSearchClick);
        findViewById(ViewIds.indicatorProgress).setOnClickListener(this::onRefreshClick);
        findViewById(ViewIds.buttonFindMyLocation).setOnClickListener(this::onLocateClick);
        findViewById(ViewIds.buttonTips).setOnClickListener(this::onTipsClick);
        findViewById(ViewIds.buttonDismiss).setOnClickListener(this::onDismissEmptyClick);

        // The bottom-sheet behaviour is attached to containerContent, the container that holds the
        // list fragment, so collapsing the sheet collapses the list.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(ViewIds.containerContent));
        // Progress starts hidden until a callback calls setRefreshEnabled(true).
        progressView.setVisibility(View.GONE);
    }

    // button = close
    private void onBackClick(View view) {
        closeScreen();
    }

    // button = location
    private void onSearchClick(View view) {
        launchPlaceSearch();
    }

    // button = refresh
    private void onRefreshClick(View view) {
        refreshMap();
    }

    // button = my location
    private void onLocateClick(View view) {
        locateUser();
    }

    // tips
    private void onTipsClick(View view) {
        openTips();
    }

    // tips - dismiss
    private void onDismissEmptyClick(View view) {
        hideEmptyView();
    }

    // place autocomplete result
    private void onPlaceResult(ActivityResult result) {
        int code = result.getResultCode();
        Intent data = result.getData();
        if (code == RESULT_OK) {
            // The Place carries only the fields requested in launchPlaceSearch; getLatLng below
            // depends on LAT_LNG being among them.
            Place place = Autocomplete.getPlaceFromIntent(data);
            LOG.debug("Got place: {} -> {}", place.getId(), place.getName());
            showPlace(place.getLatLng());
        } else if (code == AutocompleteActivity.RESULT_ERROR) {
            // On an autocomplete error, the status message is both shown as a toast and logged.
            String message = Autocomplete.getStatusFromIntent(data).getStatusMessage();
            ToastUtils.showText(this, message);
            LOG.debug("{}", message);
        } else if (code == RESULT_CANCELED) {
            // Cancelling does nothing, and any other result code is ignored without a message.
            LOG.debug("Canceled, nothing to do");
        }
    }

    private void locateUser() {
        if (mapFragment != null) {
            mapFragment.locateUser();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FindWifiActivity.class);
        return intent;
    }

    private void openTips() {
        // When the user comes back, onResume reads the suspend-tips flag again.
        startActivity(CyneRoTipsActivity.createIntent(this));
    }

    private void hideEmptyView() {
        // This hides the banner only until the next onResume, which shows it again unless tips are
        // suspended.
        emptyView.setVisibility(View.GONE);
    }

    private void refreshMap() {
        if (mapFragment != null) {
            mapFragment.recenterOnUser();
        }
    }

    private void launchPlaceSearch() {
        // This list decides what the returned Place holds; without LAT_LNG, showPlace would get no
        // coordinates.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setLocationRestriction(RectangularBounds.newInstance(mapFragment.buildBoundsOfWifi()))
                .build(this);
        // The result arrives asynchronously in onPlaceResult through the launcher registered in
        // the constructor.
        autocompleteLauncher.launch(intent);
    }

    private void showPlace(LatLng place) {
        LOG.debug("Showing place: {}", place);
        if (mapFragment != null) {
            // The LatLng is converted to the app's Location model, latitude first and then
            // longitude.
            mapFragment.onLocationPicked(new Location(place.latitude, place.longitude));
        }
    }

    private void closeScreen() {
        finish();
    }
}
