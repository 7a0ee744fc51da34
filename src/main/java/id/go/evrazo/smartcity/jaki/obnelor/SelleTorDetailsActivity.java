/*
 * Shows SelleTorHomeFragment with no toolbar and no up handling. onCreate reads three string
 * extras, launches the sign-in options screen when no session is logged in, and adds the fragment
 * right away. A RESULT_OK from login sends the user to the main screen taken from the
 * application's navigator and finishes this activity, and any other result finishes it too.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.FrameContainerBinding;

import app.feature.FeatureProvider;

import app.obnelor.pay.SelleTorHomeFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.ViewResIds;

/**
 * ObneLor Pay balance details. balance, username and msisdn come from the intent under the keys
 * written by createIntent.
 */
public class SelleTorDetailsActivity extends AppCompatActivity {

    private FrameContainerBinding binding;
    private AppPreferences session;
    /**
     * Each is null when its extra is absent and is passed to the fragment as it is.
     */
    private String balance, username, msisdn;

    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    /**
     * Both branches finish this activity, but only RESULT_OK first starts the main screen. That
     * intent comes from casting the application to FeatureProvider, so the application class must
     * implement it.
     */
    private void launchNextOrFinish(Activity activity, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            FeatureProvider featureProvider = (FeatureProvider) getApplication();

            Intent menuIntent = featureProvider.getNavigator().getMainIntent(this);
            startActivity(menuIntent);
            finish();
        } else {
            activity.finish();
        }
    }

    private void showDetailsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup keeps the fragment that was restored after recreation, so no second copy
        // is stacked on top of it.
        SelleTorHomeFragment detailsFragment = (SelleTorHomeFragment) fragmentManager.findFragmentByTag("selletor_details");

        if (detailsFragment == null) {
            SelleTorHomeFragment fragment = SelleTorHomeFragment.newInstance(balance, username, msisdn);
            fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "selletor_details").commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        launchNextOrFinish(this, result.getResultCode());
    }

    /**
     * The keys must match the reads in onCreate, so an intent built for
     * ObneLorInputNominalActivity does not supply a balance here.
     */
    public static Intent createIntent(Context context, String balance, String username, String msisdn) {
        Intent intent = new Intent();
        intent.setClass(context, SelleTorDetailsActivity.class);
        intent.putExtra("balance", balance);
        intent.putExtra("username", username);
        intent.putExtra("msisdn", msisdn);
        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        balance = getIntent().getStringExtra("balance");
        username = getIntent().getStringExtra("username");
        msisdn = getIntent().getStringExtra("msisdn");

        session = AppPreferences.create(getApplication());

        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showDetailsFragment();
    }
}
