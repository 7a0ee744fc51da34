/*
 * Runs a chain of checks before report photo capture: GPS and camera hardware, login, a camera
 * disclosure, camera and fine-location permissions, then location access. Each step either
 * continues directly or launches a screen or dialog whose callback resumes the chain. A refusal at
 * login, disclosure, camera permission or GPS finishes without setting RESULT_OK. The launchers
 * are field initializers and the chain starts only on a fresh launch, so after recreation pending
 * results still reach these callbacks.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

import account.storage.AppPreferences;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;

import java.util.Map;

import app.common3.ConsentManager;
import app.common3.ContextUtils;
import app.common3.LocationPermissions;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import app.pkb.dialog.ConfirmDialog;
import app.pkb.dialog.ExitDialog;

import app.image.options.StyleIds;

import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

public class ReportCapturePermissionActivity extends AppCompatActivity {
    private static final Logger log = LoggerFactory.getLogger(ReportCapturePermissionActivity.class);
    private AppPreferences sessionManager;
    private ConsentManager permissionHelper;
    private Toolbar toolbar;
    private boolean resultRequested;
    /**
     * Counts positive answers to the ask-GPS dialog in this instance. It is not saved, so
     * recreation resets it to 0.
     */
    private int resumeCount = 0;

    private final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onLoginResult);
    private final ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(new RequestMultiplePermissions(), this::onPermissionsResult);
    private final ActivityResultLauncher<Intent> gpsLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onGpsResult);
    private final ActivityResultLauncher<Intent> disclosureLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onDisclosureResult);

    /**
     * Receives the answer of the dialog shown by requestGpsDialog. Example: fine location is
     * denied, the dialog appears, the user taps positive, resumeCount becomes 1 and permissions
     * are requested again. If it is denied again and the user taps positive, resumeCount becomes
     * 2, so the activity finishes and opens the settings screen.
     */
    private final ConfirmDialog.ConfirmListener connectionCallbacks = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onPositive(Bundle param) {
            resumeCount++;
            if (resumeCount > 1) {
                finish();
                openAppSettings();
            } else {
                requestPermissions();
            }

        }

        @Override
        public void onNegative(Bundle param) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Styles.activityReportCapturePermission);
        toolbar = findViewById(Ids.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.report_capture_title);

        this.resultRequested = getIntent().getBooleanExtra("forResult", false);

        // Registering on every creation, tied to this lifecycle, lets a dialog answer given across
        // a configuration change still reach connectionCallbacks.
        getSupportFragmentManager().setFragmentResultListener("report.ask_gps", this,
                ConfirmDialog.createResultListener(connectionCallbacks));

        sessionManager = AppPreferences.create(this);
        permissionHelper = new ConsentManager(getApplication());

        // Skipped when restoring state, so a rotation does not restart the chain or show a second
        // dialog. The registered launchers and listener resume it instead.
        if (savedInstanceState == null) {
            checkServicesAvailable();
        }
    }

    /**
     * If GPS or camera hardware is missing, an exit dialog is shown and the chain stops before any
     * login is asked for.
     */
    private void checkServicesAvailable() {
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

        checkLoggedIn2();
    }

    /**
     * Grants at once when location access is already available. Otherwise the GPS settings helper
     * screen is launched, and onGpsResult rechecks after it returns.
     */
    private void checkGpsEnabled2() {
        log.debug("checkGpsEnabled()");
        if (LocationPermissions.hasLocationAccess(this)) {
            handlePermissionGranted2();
        } else {
            final Intent gpsIntent = TurnOnGpsSettingActivity.newIntent(this);

            gpsLauncher.launch(gpsIntent);
        }
    }

    private void checkLoggedIn2() {
        log.debug("checkLoggedIn()");
        if (sessionManager.isLoggedIn()) {
            showDisclosure();
        } else {
            final Intent loginIntent = LoginOptionActivity.createResultIntent(this);
            loginLauncher.launch(loginIntent);
        }
    }

    private void checkRequiredPermission2() {
        log.debug("checkRequiredPermission()");
        if (hasRequiredPermissions(this)) {
            checkGpsEnabled2();
        } else {
            requestPermissions();
        }
    }

    /**
     * Reached only after the camera permission was granted. If fine location is still missing, the
     * user gets a non-cancellable explanation dialog rather than an immediate second request.
     */
    private void requestGpsDialog() {
        if (PermissionUtils.hasFineLocation(this)) {
            checkGpsEnabled2();
        } else {
            final ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.ask_gps_title), getString(ResourceIds.askGpsMessage),
                    getString(R.string.ask_gps_positive), getString(R.string.ask_gps_negative));
            dialog.setResultKey("report.ask_gps");
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "ask_gps");
        }
    }

    private void giveUp2() {
        log.debug("giveUp()");

        ToastUtils.showMessage(this, R.string.gps_not_enabled);

        finish();
    }

    /**
     * The only path that sets RESULT_OK.
     */
    private void handlePermissionGranted2() {
        log.debug("handlePermissionGranted()");
        setResult(RESULT_OK);

        finish();
    }

    public static boolean hasRequiredPermissions(Activity activity) {
        return PermissionUtils.hasAllPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The session is checked again instead of the result code, so only an actual signed-in state
     * continues.
     */
    private void onLoginResult(ActivityResult result) {
        if (sessionManager.isLoggedIn()) {
            showDisclosure();
        } else {
            finish();
        }
    }

    /**
     * Only the camera grant decides here. Location is handled next by requestGpsDialog, which
     * checks fine location on its own.
     */
    private void onPermissionsResult(Map<String, Boolean> permissions) {
        if (PermissionUtils.allGrantedFor(permissions, Manifest.permission.CAMERA)) {
            requestGpsDialog();
        } else {
            ToastUtils.showMessageFor(this, ResourceIds.cameraPermissionDenied, Toast.LENGTH_LONG);

            finish();
        }
    }

    /**
     * The result code is ignored. After a 500 ms delay posted on the toolbar, recheckGps reads the
     * actual location state, unless the activity is already finishing.
     */
    private void onGpsResult(ActivityResult result) {
        toolbar.postDelayed(this::recheckGps, 500);
    }

    /**
     * Only an accepted disclosure is marked under "report.create", the same key that
     * needsDisclosure checks in showDisclosure. Declining ends the flow.
     */
    private void onDisclosureResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            permissionHelper.markDisclosed("report.create");
            checkRequiredPermission2();
        } else {
            finish();
        }
    }

    private void showDisclosure() {
        String disclosureTitle = getString(ResourceIds.cameraDisclosure);
        if (permissionHelper.needsDisclosure("report.create", disclosureTitle, Manifest.permission.CAMERA)) {
            Intent intent = DisclosureActivity.newIntent(this, disclosureTitle);
            disclosureLauncher.launch(intent);
        } else {
            checkRequiredPermission2();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("forResult", true);
        intent.setClass(context, ReportCapturePermissionActivity.class);

        return intent;
    }

    private void recheckGps() {
        if (isFinishing()) {
            return;
        }
        if (LocationPermissions.hasLocationAccess(this)) {
            handlePermissionGranted2();
        } else {
            giveUp2();
        }
    }

    /**
     * From Android 12, coarse location is requested alongside fine, since the platform lets the
     * user grant approximate location only. On Android 6 to 11, camera and fine location are
     * requested. Below Android 6, nothing is launched.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsLauncher.launch(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionsLauncher.launch(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION});
            }

        }
    }

    /**
     * Opens this app's details page in system settings, where permissions can be changed. On a
     * device without that screen, a toast is shown instead.
     */
    private void openAppSettings() {
        final Intent permissionSettingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        permissionSettingIntent.setData(uri);
        try {
            startActivity(permissionSettingIntent);
        } catch (ActivityNotFoundException e) {

            ToastUtils.showMessage(this, R.string.settings_not_available);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
