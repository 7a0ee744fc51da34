/*
 * Checks what is needed before a new report is captured, walking a fixed chain and finishing with
 * RESULT_OK only at its end. The order is camera and GPS hardware, then login, a one-time
 * disclosure, camera and fine location permission, and finally location access. Each asynchronous
 * step resumes from its launcher callback. Any refusal along the way finishes the activity without
 * RESULT_OK. A confirm dialog about location permission reports back through a fragment result
 * key, and askCount lets its positive button ask once more before the app settings are opened.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.image.options.StyleIds;

import app.pkb.dialog.ConfirmDialog;
import app.pkb.dialog.ExitDialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;

import java.util.Map;

import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

import account.storage.AppPreferences;

import app.common3.ConsentManager;
import app.common3.ContextUtils;
import app.common3.LocationPermissions;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

public class CaptureLaporanPermissionActivity extends AppCompatActivity {

    private static final Logger LOG = LoggerFactory.getLogger(CaptureLaporanPermissionActivity.class);

    private Toolbar toolbar;
    /**
     * Counts positive answers in the location dialog; it starts at zero with each new instance.
     */
    private int askCount = 0;
    private AppPreferences session;
    private boolean forResult;
    private ConsentManager gpsChecker;
    /**
     * Hooked to the "report.ask_gps" fragment result in onCreate. On the first positive, askCount
     * becomes 1 and the permissions are requested again. On the second, askCount becomes 2, the
     * activity finishes and the app settings page opens. A negative answer finishes without a
     * result.
     */
    private final ConfirmDialog.ConfirmListener connectionCallbacks = new ConfirmDialog.ConfirmListener() {

        @Override
        public void onPositive(Bundle data) {
            askCount += 1;
            if (askCount > 1) {
                // second time
                finish();
                openAppSettings();
            } else {
                requestPermissions();
            }
        }

        @Override
        public void onNegative(Bundle data) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Styles.permission_layout);

        toolbar = findViewById(Ids.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.permission_title);

        forResult = getIntent().getBooleanExtra("forResult", false);
        final FragmentManager fm = getSupportFragmentManager();
        // Registered with this activity as lifecycle owner, so a result from the dialog is held
        // until the activity is started and then delivered, also after recreation.
        fm.setFragmentResultListener("report.ask_gps", this, ConfirmDialog.createResultListener(connectionCallbacks));
        session = AppPreferences.create(this);
        gpsChecker = new ConsentManager(getApplication());
        // The chain starts only on first creation; after recreation, pending launcher or dialog
        // results carry it on.
        if (savedInstanceState == null) {
            checkPrerequisites();
        }
    }

    /**
     * A missing GPS or camera shows an exit dialog and stops the chain there; login is checked
     * only when both are present.
     */
    private void checkPrerequisites() {
        if (!ContextUtils.hasGpsFeature(this)) {
            ExitDialog.newInstance(getString(R.string.no_gps_hardware))
                    .show(getSupportFragmentManager(), "no_gps_info");
            return;
        }
        if (!ContextUtils.hasCamera(this)) {
            ExitDialog.newInstance(getString(R.string.no_camera_hardware))
                    .show(getSupportFragmentManager(), "no_camera_info");
            return;
        }
        checkLoggedIn3();
    }

    /**
     * Final step. With location access the check succeeds; otherwise the GPS settings screen opens
     * and onGpsSettingResult checks again.
     */
    private void checkGpsEnabled3() {
        LOG.debug("checkGpsEnabled()");
        if (LocationPermissions.hasLocationAccess(this)) {
            handlePermissionGranted3();
        } else {
            Intent intent = TurnOnGpsSettingActivity.newIntent(this);
            gpsSettingLauncher.launch(intent);
        }
    }

    private void checkLoggedIn3() {
        LOG.debug("checkLoggedIn()");
        if (session.isLoggedIn()) {
            showDisclosure();
        } else {
            Intent intent = LoginOptionActivity.createResultIntent(this);
            loginLauncher.launch(intent);
        }
    }

    /**
     * When both permissions are already held, the request is skipped and the chain goes straight
     * to the location check.
     */
    private void checkRequiredPermission3() {
        LOG.debug("checkRequiredPermission()");
        if (hasCameraAndLocationPermission(this)) {
            checkGpsEnabled3();
        } else {
            requestPermissions();
        }
    }

    /**
     * Reached after camera permission was granted. Without fine location, a non-cancelable dialog
     * asks the user, so it can only end through one of its two buttons.
     */
    private void requestGpsPermission() {
        if (PermissionUtils.hasFineLocation(this)) {
            checkGpsEnabled3();
        } else {
            ConfirmDialog dlg = ConfirmDialog.newInstance(
                    getString(R.string.ask_gps_title),
                    getString(ResourceIds.ask_gps_message),
                    getString(R.string.ask_gps_positive),
                    getString(R.string.ask_gps_negative)
            );
            dlg.setResultKey("report.ask_gps");
            dlg.setCancelable(false);
            dlg.show(getSupportFragmentManager(), "ask_gps");
        }
    }

    private void giveUp3() {
        LOG.debug("giveUp()");
        ToastUtils.showMessage(this, R.string.gps_not_enabled);
        finish();
    }

    private void handlePermissionGranted3() {
        LOG.debug("handlePermissionGranted()");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Static and public, so it can be called without an instance; true only when both camera and
     * fine location are granted.
     */
    public static boolean hasCameraAndLocationPermission(Activity activity) {
        return PermissionUtils.hasAllPermissions(activity,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The result code is ignored and the session is checked again, so only an actual login moves
     * on to the disclosure.
     */
    private void onLoginResult(ActivityResult result) {
        if (session.isLoggedIn()) {
            showDisclosure();
        } else {
            finish();
        }
    }

    /**
     * Only the camera permission decides here. If it is denied, a toast is shown and the activity
     * finishes; missing location is handled next in requestGpsPermission.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (PermissionUtils.allGrantedFor(result, android.Manifest.permission.CAMERA)) {
            requestGpsPermission();
        } else {
            ToastUtils.showMessageFor(this, ResourceIds.camera_permission_denied, Toast.LENGTH_LONG);
            finish();
        }
    }

    /**
     * The result code is ignored; the location check is posted on the toolbar to run 500 ms later
     * rather than at once.
     */
    private void onGpsSettingResult(ActivityResult result) {
        toolbar.postDelayed(this::recheckGps, 500L);
    }

    /**
     * Only RESULT_OK from the disclosure marks "report.create" as disclosed and moves on to the
     * permission check.
     */
    private void onDisclosureResult(ActivityResult result) {
        boolean proceed = result.getResultCode() == RESULT_OK;
        if (proceed) {
            gpsChecker.markDisclosed("report.create");
            checkRequiredPermission3();
        } else {
            finish();
        }
    }

    /**
     * ConsentManager decides from the key, the message and the camera permission whether the
     * disclosure must be shown; if not, the permission check runs at once.
     */
    private void showDisclosure() {
        final String message = getString(ResourceIds.camera_disclosure);

        boolean needDisclose = gpsChecker.needsDisclosure(
                "report.create",
                message,
                android.Manifest.permission.CAMERA
        );
        if (needDisclose) {
            Intent intent = DisclosureActivity.newIntent(this, message);
            disclosureLauncher.launch(intent);
        } else {
            checkRequiredPermission3();
        }
    }

    /**
     * All four launchers are field initializers, registered before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new StartActivityForResult(), this::onLoginResult);
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), this::onPermissionResult);
    private final ActivityResultLauncher<Intent> gpsSettingLauncher = registerForActivityResult(new StartActivityForResult(), this::onGpsSettingResult);
    private final ActivityResultLauncher<Intent> disclosureLauncher = registerForActivityResult(new StartActivityForResult(), this::onDisclosureResult);

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("forResult", true);
        intent.setClass(context, CaptureLaporanPermissionActivity.class);
        return intent;
    }

    /**
     * The delayed check can fire after the activity has begun finishing, so it returns early in
     * that case. Otherwise, location access ends the check with success, and its absence gives up
     * with a toast.
     */
    private void recheckGps() {
        if (isFinishing()) {
            return;
        }
        if (LocationPermissions.hasLocationAccess(this)) {
            handlePermissionGranted3();
        } else {
            giveUp3();
        }
    }

    /**
     * From Android 12, coarse location is requested together with fine, since the system then lets
     * the user pick either precision. On Android 6 to 11, only camera and fine location are asked
     * for. Below Android 6, nothing is launched.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            };
            permissionLauncher.launch(permissions);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
            };
            permissionLauncher.launch(permissions);
        }
    }

    /**
     * Opens this app's details page in system settings; if no activity handles the intent, a toast
     * is shown instead.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage(this, R.string.settings_not_available);
        }
    }

    /**
     * Up in the toolbar finishes without setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
