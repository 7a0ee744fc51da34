/*
 * Shows the intro fragment and, when no session is logged in, launches the sign-in options screen
 * on top of it. A RESULT_OK from login does not return to this screen. launchNextOrFinish starts
 * the main screen from the application's navigator and finishes this activity, and any other
 * result just finishes it.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.RetryPanelBinding;

import app.common3.ConsentManager;

import app.feature.FeatureProvider;

import app.obnelor.pay.ObneLorAuthFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.ViewResIds;

/**
 * ObneLor intro screen with a toolbar and ObneLorAuthFragment. It handles the login result the same
 * way as SelleTorPengantarActivity.
 */
public class ObneLorPengantarActivity extends AppCompatActivity {

    private RetryPanelBinding binding;
    private AppPreferences session;
    private ConsentManager tracker;

    /**
     * The launcher is registered during construction because the Activity Result API needs this
     * before STARTED. The callback only forwards the result code.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private void launchNextOrFinish(Activity activity, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // The application object must implement FeatureProvider, or this cast throws
            // ClassCastException. getMainIntent is given this activity as its context.
            FeatureProvider featureProvider = (FeatureProvider) getApplication();

            Intent menuIntent = featureProvider.getNavigator().getMainIntent(this);
            startActivity(menuIntent);
            // Finishing after startActivity takes the intro off the back stack, so pressing back
            // from the main screen does not return here.
            finish();
        } else {
            activity.finish();
        }
    }

    /**
     * ObneLorAuthFragment is created only when none exists under "obnelor_pengantar", so recreation
     * reuses the restored one.
     */
    private void showPengantarFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ObneLorAuthFragment authFragment = (ObneLorAuthFragment) fragmentManager.findFragmentByTag("obnelor_pengantar");

        if (authFragment == null) {
            ObneLorAuthFragment fragment = ObneLorAuthFragment.newInstance();
            fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "obnelor_pengantar").commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        launchNextOrFinish(this, result.getResultCode());
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RetryPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.includedBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        session = AppPreferences.create(getApplication());
        tracker = new ConsentManager(this);

        // Both paths of onCreate reach showPengantarFragment, so the intro fragment is created
        // even while login is still pending.
        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showPengantarFragment();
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
