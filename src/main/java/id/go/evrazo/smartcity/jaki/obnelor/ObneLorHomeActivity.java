/*
 * Shows the ObneLor home screen. onCreate inflates the layout, sets up the toolbar with an up
 * arrow and a title, makes the content view visible, and then opens the sign-in options screen
 * through loginLauncher when the stored session is not logged in. The login result comes back to
 * onLoginResult, which finishes this screen unless the code is RESULT_OK, so cancelling login
 * closes it.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.binding4.MainBinding;

import app.common3.ConsentManager;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.StringResIds;

public class ObneLorHomeActivity extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(ObneLorHomeActivity.class);

    private MainBinding binding;
    private AppPreferences session;
    private ConsentManager tracker;

    /**
     * The launcher is registered in a field initializer because the Activity Result API needs
     * registration before the activity reaches STARTED, and registering later throws an exception.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private void finishIfNotOk(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringResIds.obneLorHomeTitle);
        binding.content.setVisibility(View.VISIBLE);

        session = AppPreferences.create(getApplication());
        tracker = new ConsentManager(this);

        // The layout is already set when login launches, so this screen sits under the login
        // screen and survives only if login returns RESULT_OK.
        if (!session.isLoggedIn()) {
            launchLogin(this);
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
