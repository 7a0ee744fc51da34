/*
 * Gets the user to the ObneLor phone-number login. onCreate takes one of two paths. With no
 * session, it launches the sign-in options screen, where RESULT_OK leads to prepareLogin and any
 * other result finishes the screen. With a session, it goes through proceedToLogin and
 * startSession to reach prepareLogin directly. prepareLogin sets deviceId and userName and only
 * then builds the PhoneInputFragment, so the fragment gets both values. The disclosure and
 * permission callbacks also lead to login setup on success and finish the screen otherwise.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.EmptyStateBinding;

import app.common3.ConsentManager;
import app.common3.ToastUtils;

import app.obnelor.pay.PhoneInputFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import java.util.UUID;

import app.res8.StringResIds;
import app.res8.ViewResIds;

/**
 * Entry point for ObneLor login. It needs an app session first, then gets a device id and the user
 * name and shows the phone-input fragment.
 */
public class ObneLorLoginActivity extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(ObneLorLoginActivity.class);

    private EmptyStateBinding binding;
    private AppPreferences session;
    private ConsentManager tracker;
    private String deviceId, userName;

    private final ActivityResultLauncher<Intent> disclosureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onDisclosureResult(result)
    );

    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> onPermissionResult(granted)
    );

    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginOptionResult(result)
    );

    /**
     * proceedToLogin and startSession both just forward the call, so every success path ends in
     * the same prepareLogin setup.
     */
    private void proceedToLogin() {
        startSession();
    }

    private void prepareLogin() {
        try {
            // On any exception, a toast shows the error and a new random UUID is used instead.
            // That fallback differs on every call, so it does not stay the same across launches.
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception exception) {
            Toast.makeText(this, getString(StringResIds.deviceIdError) + exception,
                    Toast.LENGTH_LONG).show();
            deviceId = UUID.randomUUID().toString();
        }

        // This must run before showLoginFragment, because the fragment's arguments are taken from
        // userName and deviceId when it is created.
        loadUserName();
        showLoginFragment();
    }

    private void continueIfOk(Activity activity, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            prepareLogin();
        } else {
            activity.finish();
        }
    }

    private void showLoginFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PhoneInputFragment loginFragment = (PhoneInputFragment) fragmentManager.findFragmentByTag("obnelor_login");

        // If a fragment with this tag already exists, as after recreation, it is kept, and the
        // freshly read deviceId and userName are not passed to it.
        if (loginFragment == null) {
            PhoneInputFragment fragment = PhoneInputFragment.newInstance(userName, deviceId);
            fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "obnelor_login").commit();
        }
    }

    /**
     * On OK, the consent key "obnelor.disclosure" is stored before login continues, so the
     * acceptance is recorded even if later steps fail.
     */
    private void onDisclosureResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            tracker.markDisclosed("obnelor.disclosure");
            startSession();
        } else {
            finish();
        }
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            prepareLogin();
        } else {
            finish();
            ToastUtils.showMessage(this, StringResIds.permissionDeniedMessage);
        }
    }

    private void onLoginOptionResult(ActivityResult result) {
        continueIfOk(this, result.getResultCode());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ObneLorLoginActivity.class);
        return intent;
    }

    private void launchLoginOption(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    public void startSession() {
        prepareLogin();
    }

    public void loadUserName() {
        UserProfile userProfile = session.getUserProfile();

        // A null profile, a null username or any other exception inside the try leaves userName
        // empty. Since this always runs before the fragment is built, the fragment never receives
        // null from here.
        try {
            if (userProfile.getUsername().isEmpty() || userProfile.getUsername().equals("")) {
                userName = "";
            } else {
                userName = userProfile.getUsername();
            }
        } catch (Exception e) {
            userName = "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmptyStateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.includedBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        session = AppPreferences.create(getApplication());
        tracker = new ConsentManager(this);

        // With no session, the fragment appears only after login returns RESULT_OK. This differs
        // from the other ObneLor screens, which add their fragment at once.
        if (!session.isLoggedIn()) {
            launchLoginOption(this);
        } else {
            proceedToLogin();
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
