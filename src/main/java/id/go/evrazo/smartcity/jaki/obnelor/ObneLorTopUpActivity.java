/*
 * Hosts the top-up information screen in a TopupInfoFragment. The scan screen's action button
 * opens it through createIntent, which adds no extras. onCreate sets up a toolbar titled with the
 * top-up string and, when no session is logged in, launches login and finishes unless login
 * returns RESULT_OK. The fragment is added either way, and Up simply closes the screen.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.SyncStatusBinding;

import androidx.activity.result.ActivityResultLauncher;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.StringResIds;
import app.res8.ViewResIds;

import app.obnelor.pay.TopupInfoFragment;

import account.storage.AppPreferences;

import app.common3.ConsentManager;

public class ObneLorTopUpActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(ObneLorTopUpActivity.class);

    private SyncStatusBinding binding;

    private AppPreferences session;

    private ConsentManager permissionHelper;
    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

    /**
     * Any login result other than RESULT_OK, for example a cancel, closes this screen.
     */
    private void finishIfCanceled(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void showTopUpFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag lookup keeps the fragment restored after recreation instead of adding a
        // duplicate.
        TopupInfoFragment fragment = (TopupInfoFragment)fragmentManager.findFragmentByTag("obnelor_topup");
        if (fragment == null) {

            // All three arguments are passed as empty strings, because this screen receives no
            // extras to forward.
            fragment = TopupInfoFragment.newInstance("", "", "");

            fragmentManager.beginTransaction()
                    .replace(ViewResIds.fragmentContainer, fragment, "obnelor_topup")
                    .commit();

        }
    }

    private void onLoginResult(androidx.activity.result.ActivityResult result) {
        finishIfCanceled(this, result.getResultCode());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();

        intent.setClass(context, ObneLorTopUpActivity.class);

        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SyncStatusBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setSupportActionBar(binding.includedBar.toolbar);
        // The toolbar title colour is set to the platform's holo_blue_light.
        binding.includedBar.toolbar.setTitleTextColor(getResources().getColor(android.R.color.holo_blue_light));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(StringResIds.topUpTitle));

        session = AppPreferences.create(getApplication());
        permissionHelper = new ConsentManager(this);

        // Login is launched but onCreate continues, so the fragment is added beneath it.
        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showTopUpFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the receipt screen, Up only finishes and returns to the screen that opened this
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
