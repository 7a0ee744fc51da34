/*
 * Checks everything the photo report screen needs and finishes with RESULT_OK once all of it is in
 * place. Each time it resumes, it walks a chain: GPS hardware, camera hardware, the runtime
 * permissions, then whether the GPS provider is switched on. If GPS is off, it asks the user to
 * enable it through TurnOnGpsSettingActivity. Missing hardware shows a critical dialog and stops
 * the chain. Denied permissions or a cancelled GPS prompt show a toast and finish without setting
 * RESULT_OK.
 */
package id.go.evrazo.smartcity.jaki.report;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_MEDIA_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.DeviceUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;

public class ReportCapturePermissionActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(ReportCapturePermissionActivity.class);

    /**
     * Request codes: 66 identifies the GPS settings screen in onActivityResult, and 55 identifies
     * the runtime permission request.
     */
    private static final int REQ_CHANGE_GPS_SETTINGS = 66;
    private static final int REQ_PHOTO_PERM = 55;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReportCapturePermissionActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_report_pick_picture);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.app_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        logger.debug("onRequestPermissionsResult()");
        // Whatever the request code, all required permissions are rechecked. Granted ones need no
        // action here, because the following onResume runs checkFeature again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (!hasRequiredPermission(this)) {
            ToastUtil.showToast(
                this,
                R.string.message_report_photo_permission_rationale,
                Toast.LENGTH_LONG
            );

            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.debug("onActivityResult()");
        if (requestCode == REQ_CHANGE_GPS_SETTINGS) {
            handleChangeGpsSettings(resultCode, data);
        }
    }

    private void handleChangeGpsSettings(int resultCode, Intent data) {
        logger.debug("handleChangeGpsSettings()");

        // RESULT_OK from the GPS screen counts as success and a cancel gives up; any other code
        // leaves the activity open.
        switch (resultCode) {
            case RESULT_OK:
                handlePermissionGranted();
                break;

            case RESULT_CANCELED:
                giveUp();
                break;
        }
    }

    @Override
    protected void onResume() {
        logger.debug("onResume()");
        super.onResume();
        // Running the checks here rather than in onCreate repeats them after the user returns from
        // the permission dialog or the GPS screen.
        checkFeature();
    }

    private void checkFeature() {
        // Each missing hardware feature shows a dialog and stops the chain, so no permission is
        // requested on a device lacking GPS or a camera.
        if (!DeviceUtil.hasGps(this)) {
            CriticalMessageDialogFragment.newInstance(getString(R.string.message_gps_not_found))
                    .show(getSupportFragmentManager(), "no_gps_info");
            return;
        }

        if (!DeviceUtil.hasCamera(this)) {
            CriticalMessageDialogFragment.newInstance(getString(R.string.message_camera_not_found))
                    .show(getSupportFragmentManager(), "no_camera_info");
            return;
        }

        checkRequiredPermission();
    }

    private void checkRequiredPermission() {
        logger.debug("checkRequiredPermission()");

        // With every permission granted, the flow moves on to the GPS check. Otherwise it asks,
        // and the answer comes back through onRequestPermissionsResult.
        if (hasRequiredPermission(this)) {
            checkGpsEnabled();
        } else {
            requestRequiredPermission();
        }
    }

    private void requestRequiredPermission() {
        // Below API 23 nothing is requested, since runtime permission requests exist only from
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(getPermissions(), REQ_PHOTO_PERM);
        }
    }

    public static boolean hasRequiredPermission(Activity activity) {
        // True only when every permission from getPermissions is granted. It is used both to
        // decide whether to ask and, after the answer, whether to give up.
        return EasyPermissions.hasPermissions(activity, getPermissions());
    }

    /**
     * The same list drives both the check and the request, so a permission added here is both
     * asked for and required.
     */
    private static String [] getPermissions() {
        //Android Q and above require ACCESS_MEDIA_LOCATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String [] {
                    CAMERA,
                    ACCESS_FINE_LOCATION,
                    READ_EXTERNAL_STORAGE,
                    ACCESS_MEDIA_LOCATION
            };
        } else {
            return new String [] {
                    CAMERA,
                    ACCESS_FINE_LOCATION,
                    READ_EXTERNAL_STORAGE,
            };
        }
    }

    private void checkGpsEnabled() {
        logger.debug("checkGpsEnabled()");
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; location from the network provider alone does not pass
        // this check.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gpsEnabled) {
            logger.debug("location already enabled");
            handlePermissionGranted();
        } else {
            Intent turnOnIntent = TurnOnGpsSettingActivity.newIntent(this);
            // The answer returns through onActivityResult with REQ_CHANGE_GPS_SETTINGS.
            startActivityForResult(turnOnIntent, REQ_CHANGE_GPS_SETTINGS);
        }
    }

    private void giveUp() {
        logger.debug("giveUp()");
        ToastUtil.showToast(this, R.string.message_gps_not_active);
        this.finish();
    }

    private void handlePermissionGranted() {
        logger.debug("handlePermissionGranted()");

        // RESULT_OK tells the caller that every check passed.
        setResult(RESULT_OK);
        this.finish();
    }
}
