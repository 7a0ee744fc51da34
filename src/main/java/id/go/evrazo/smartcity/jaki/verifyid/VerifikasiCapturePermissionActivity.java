package id.go.evrazo.smartcity.jaki.verifyid;

import account.storage.AppPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common3.ContextUtils;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;
import app.image.options.StyleIds;
import app.pkb.dialog.ExitDialog;
import app.res2.DimenRes;
import app.res2.StringRes;

import binding.ToolbarFrameBinding;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * Checks camera availability, login state and camera permission, then returns a result.
 */
public class VerifikasiCapturePermissionActivity extends AppCompatActivity {

    /**
     * Logger for the checks made by this screen.
     */
    private static final Logger LOGGER =
    LoggerFactory.getLogger(VerifikasiCapturePermissionActivity.class);


    /**
     * Both launchers are registered as field initializers because registration must happen before
     * the activity is started. Registering later, for example in a callback, throws.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new StartActivityForResult(), this::onLoginResult);


    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
                new RequestMultiplePermissions(), this::onPermissionResult);

    private AppPreferences session;
    private boolean forResult;
    private ToolbarFrameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        forResult = getIntent()
                .getBooleanExtra("forResult", false);

        // Must be created before checkCameraAvailable, since checkLogin reads it.
        session = AppPreferences.create(this);

        // The checks run in order: camera present, logged in, then camera permission. Only passing
        // all three ends with RESULT_OK.
        checkCameraAvailable();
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



    private void checkCameraAvailable() {
        final boolean hasCamera = ContextUtils.hasCamera(this);
        // Without a camera the dialog is shown, and this method neither finishes the screen nor
        // sets a result.
        if (!hasCamera) {
            ExitDialog.newInstance(getString(StyleIds.noCameraMessage))
                    .show(getSupportFragmentManager(), "no_camera_info");
        } else {
            checkLogin();
        }
    }

    private void checkLogin() {
        LOGGER.debug("checkLoggedIn()");
        final boolean loggedIn = session.isLoggedIn();
        if (!loggedIn) {
            Intent intent = LoginOptionActivity.createResultIntent(this);
            // The outcome is handled in onLoginResult, which re-reads the session instead of the
            // result code.
            loginLauncher.launch(intent);
        } else {
            checkPermissionThenProceed();
        }
    }

    private void checkPermissionThenProceed() {
        LOGGER.debug("checkRequiredPermission()");
        if (!hasCameraPermission(this)) {
            // Below API 23 the camera permission is granted at install time, so runtime requests
            // start from 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionLauncher.launch(cameraPermissions());
            }
        } else {
            onPermissionGranted();
        }
    }

    private void onPermissionGranted() {
        LOGGER.debug("handlePermissionGranted()");
        // RESULT_OK is set only here; every other exit leaves the caller with RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    private static String[] cameraPermissions() {
        return new String[] { "android.permission.CAMERA" };
    }

    static public boolean hasCameraPermission(Activity activity) {
        if (PermissionUtils.hasAllPermissions(activity, cameraPermissions())) {
            return true;
        } else {
            return false;
        }
    }

    //callback

    private void onLoginResult(ActivityResult result) {
        // A cancelled login leaves the session logged out, so the screen finishes without a
        // result.
        if (session.isLoggedIn()) {
            checkPermissionThenProceed();
        } else {
            finish();
        }
    }

    private void onPermissionResult(Map<String, Boolean> grantResult) {
        // Every requested permission must be granted; a single denial ends the flow.
        if (PermissionUtils.allGranted(grantResult)) {
            onPermissionGranted();
        } else {
            ToastUtils.showMessageFor(this, StringRes.permissionDeniedMessage, Toast.LENGTH_LONG);
            finish();
        }
    }

    /**
     * Return intent for calling the activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        // Marks the launch as one that expects a result.
        intent.putExtra("forResult", true);
        intent.setClass(context, VerifikasiCapturePermissionActivity.class);
        return intent;
    }

    private void setupToolbar() {
        // Must run before getSupportActionBar so that the next line configures this toolbar.
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringRes.screenTitle);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(DimenRes.statusBarColor));
    }
}
