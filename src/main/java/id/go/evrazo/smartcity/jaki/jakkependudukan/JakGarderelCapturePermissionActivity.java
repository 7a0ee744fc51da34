/*
 * Runs before capture and checks, in order, that the device has a camera, that the user is logged
 * in and that the camera permission is held. It finishes with RESULT_OK only when all three pass.
 * A missing camera shows an exit dialog and stops the chain. A logged-out user is sent to login
 * and the chain resumes in onLoginResult. A missing permission is requested and the chain resumes
 * in onPermissionResult. A refused login or permission finishes without setting a result, so the
 * caller gets the default RESULT_CANCELED.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.image.options.StyleIds;

import app.pkb.dialog.ExitDialog;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import res.IdRes;
import app.res2.LayoutRes;

import app.resources3.BoolRes;
import resources.StringRes;

import app.common3.ContextUtils;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

public class JakGarderelCapturePermissionActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(JakGarderelCapturePermissionActivity.class);

    private Toolbar toolbar;

    private boolean forResult;

    /**
     * Read only for the logged-in check, both before login and after the login screen returns.
     */
    private AppPreferences viewModel;

    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity is STARTED. Registering later throws an exception.
     */
    final private ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onLoginResult
    );

    final private ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult
    );

    private void checkCameraAvailable() {
        // Without a camera the chain stops here: neither login nor permission is checked, and the
        // exit dialog is left to close the screen.
        if (!ContextUtils.hasCamera(this)) {
            ExitDialog.newInstance(getString(StyleIds.noCameraAvailable))
                    .show(getSupportFragmentManager(), "no_camera_info");
            return;
        }
        checkLogin();
    }

    private void checkLogin() {
        logger.debug("checkLoggedIn()");
        if (viewModel.isLoggedIn()) {
            checkPermission();
        } else {
            intentLauncher.launch(LoginOptionActivity.createResultIntent(this));
        }
    }

    private void checkPermission() {
        logger.debug("checkRequiredPermission()");
        if (hasCameraPermission(this)) {
            onPermissionGranted();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /* request permission */
            permissionLauncher.launch(requiredPermissions());
        }
    }

    private static String[] requiredPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    private void onPermissionGranted() {
        logger.debug("handlePermissionGranted()");
        setResult(RESULT_OK);
        finish();
    }

    public static boolean hasCameraPermission(Activity activity) {
        return PermissionUtils.hasAllPermissions(activity, requiredPermissions());
    }

    /**
     * The result code is not read; the stored login state alone decides. A user who is now logged
     * in moves on to the permission step, and anyone else closes this screen.
     */
    private void onLoginResult(ActivityResult result) {
        if (viewModel.isLoggedIn()) checkPermission();
        else finish();

    }

    private void onPermissionResult(Map<String, Boolean> result) {
        // Every requested permission must be granted. A single denial shows the toast and finishes
        // without RESULT_OK.
        if (PermissionUtils.allGranted(result)) onPermissionGranted();
        else {
            ToastUtils.showMessageFor(this, StringRes.cameraPermissionRequired, Toast.LENGTH_LONG);
            finish();
        }
    }

    /**
     * The forResult extra set here is read back in onCreate, which defaults it to false when an
     * Intent lacks it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("forResult", true);
        intent.setClass(context, JakGarderelCapturePermissionActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityCapturePermission);
        setupToolbar();
        forResult = getIntent().getBooleanExtra("forResult", false);
        viewModel = AppPreferences.create(this);
        checkCameraAvailable();
    }

    private void setupToolbar() {
        toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        // This is non-null because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringRes.permissionTitle);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(BoolRes.statusBarColor));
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
