/*
 * Shows a location-aware web map in a WebViewFragment only after a chain of checks: location
 * disclosure, then runtime location permission, then device location access. Each check either
 * moves on to the next step or launches a screen or permission request, and the callback for that
 * launcher resumes the chain or finishes the activity on refusal. The three launchers are
 * registered in the constructor, and the ConsentManager created in onCreate is shared by
 * checkDisclosure and onDisclosureResult. The fragment is found by the tag "fragment_web_map" both
 * when creating it and when handling back presses.
 */
package id.go.evrazo.smartcity.jaki.webmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryStringIds;
import app.secondary.resources.SecondaryViewIds;
import app.webview.WebViewFragment;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import app.common3.ConsentManager;
import app.common3.LocationPermissions;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import app.image.options.StyleIds;

import java.util.HashMap;
import java.util.Map;

public class WebMapActivity extends AppCompatActivity {

    private ConsentManager disclosureHelper;

    private final ActivityResultLauncher<Intent> disclosureLauncher;
    private final ActivityResultLauncher<String[]> permissionLauncher;
    private final ActivityResultLauncher<Intent> gpsSettingLauncher;

    /**
     * registerForActivityResult must be called before the activity reaches the CREATED state, so
     * the launchers are registered here, before onCreate.
     */
    public WebMapActivity() {
        super();
        disclosureLauncher = registerForActivityResult(new StartActivityForResult(), this::onDisclosureResult);
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), this::onPermissionResult);
        gpsSettingLauncher = registerForActivityResult(new StartActivityForResult(), this::onGpsSettingResult);
    }

    /**
     * Back first asks the web view to step back in its history; the activity finishes only when no
     * tagged fragment exists or goBack() returns false.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        WebViewFragment webViewFragment = (WebViewFragment)fragmentManager.findFragmentByTag("fragment_web_map");
        if (webViewFragment == null) {
            finish();
        } else if (!webViewFragment.goBack()) {
            finish();
        }
    }

    /**
     * Runs the whole check chain on every creation, including recreation; the tag lookup in
     * showWebMapFragment stops a second fragment from being added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SecondaryLayoutIds.webMapLayout);

        Toolbar toolbar = findViewById(SecondaryViewIds.toolbar);
        setSupportActionBar(toolbar);

        setTitle(SecondaryStringIds.webMapTitle);
        // Non-null here because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be created before checkDisclosure, which reads it.
        disclosureHelper = new ConsentManager(this);

        checkDisclosure();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void checkDisclosure() {
        String message = getString(SecondaryStringIds.disclosureMessage);

        // The key "webmap.main" must match the one passed to markDisclosed in onDisclosureResult,
        // or the disclosure would be shown on every launch.
        if (disclosureHelper.needsLocationDisclosure("webmap.main", message)) {
            Intent intent = DisclosureActivity.newIntent(this, message);
            disclosureLauncher.launch(intent);
        } else {
            checkLocationPermission();
        }
    }

    private void checkLocationPermission() {
        if (PermissionUtils.hasAnyLocation(this)) {
            checkGpsEnabled();
        } else {
            // The outcome arrives in onPermissionResult, which continues to checkGpsEnabled.
            PermissionUtils.requestLocationPermissions(this.permissionLauncher);
        }
    }

    private void checkGpsEnabled() {
        // Holding the permission does not mean location access is available, so this second check
        // may open the setting screen; its result comes to onGpsSettingResult.
        if (LocationPermissions.hasLocationAccess(this)) {
            showWebMapFragment();
        } else {
            Intent intent = TurnOnGpsSettingActivity.newIntent(this);
            gpsSettingLauncher.launch(intent);
        }
    }

    private void showWebMapFragment() {
        WebAppConfig config = new WebAppConfig();
        config.setCacheEnabled(true);
        config.setJavascriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setLongTapMenuEnabled(true);
        config.setMultiWindowEnabled(true);
        config.setGpsEnabled(true);

        HashMap<String, String> customHeader = new HashMap<>();

        String url = "https://citymap.example/peta/";

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Only creates and commits a fragment when none with this tag exists, so repeated calls
        // keep the current page.
        WebViewFragment webViewFragment = (WebViewFragment)fragmentManager.findFragmentByTag("fragment_web_map");
        if (webViewFragment == null) {
            webViewFragment = WebViewFragment.newInstance(url, customHeader, config);

            fragmentManager
                    .beginTransaction()
                    .replace(SecondaryViewIds.fragmentContainer, webViewFragment, "fragment_web_map")
                    .commit();
        }
    }

    private void onDisclosureResult(ActivityResult result) {
        // Only RESULT_OK records the disclosure and continues; any other code, such as backing out
        // of the disclosure screen, closes the map.
        if (result.getResultCode() == Activity.RESULT_OK) {
            disclosureHelper.markDisclosed("webmap.main");
            checkLocationPermission();
        } else {
            finish();
        }
    }

    private void onPermissionResult(Map<String, Boolean> results) {
        // A denial shows a long toast and finishes, so the map never loads without location
        // permission.
        if (PermissionUtils.hasLocationPermission(results)) {
            checkGpsEnabled();
        } else {
            ToastUtils.showMessageFor(this, StyleIds.locationPermissionDeniedMessage, Toast.LENGTH_LONG);
            finish();
        }
    }

    private void onGpsSettingResult(ActivityResult result) {
        // RESULT_OK goes straight to the map without calling hasLocationAccess again; any other
        // result shows a toast and finishes.
        if (result.getResultCode() == Activity.RESULT_OK) {
            showWebMapFragment();
        } else {
            ToastUtils.showMessageFor(this, StyleIds.gpsSettingDeniedMessage, Toast.LENGTH_LONG);
            finish();
        }
    }
}
