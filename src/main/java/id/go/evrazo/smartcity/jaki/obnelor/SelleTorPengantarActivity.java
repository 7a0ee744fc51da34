/*
 * Shows ObneLorLoginPromptFragment below a layout whose icon closes the screen. onCreate wires up
 * the icon, launches the sign-in options screen when no session is logged in, and adds the
 * fragment immediately. On RESULT_OK from login it starts the main screen taken from the
 * application's navigator and finishes, and on any other result it only finishes.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.ImageFrameBinding;

import app.feature.FeatureProvider;

import app.obnelor.pay.ObneLorLoginPromptFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.ViewResIds;

/**
 * ObneLor Pay intro screen with a close icon and no toolbar. A user without a session is sent to
 * login first.
 */
public class SelleTorPengantarActivity extends AppCompatActivity {

    private ImageFrameBinding binding;
    private AppPreferences session;

    /**
     * The launcher is registered in a field initializer, before the activity is STARTED, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private void launchNextOrFinish(Activity activity, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // The application must implement FeatureProvider, or this cast throws
            // ClassCastException before the main screen starts.
            FeatureProvider featureProvider = (FeatureProvider) getApplication();

            Intent menuIntent = featureProvider.getNavigator().getMainIntent(this);
            startActivity(menuIntent);
            finish();
        } else {
            activity.finish();
        }
    }

    private void showPengantarFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup keeps the fragment that was restored after recreation instead of adding a
        // second copy on top of it.
        ObneLorLoginPromptFragment promptFragment = (ObneLorLoginPromptFragment) fragmentManager.findFragmentByTag("selletor_pengantar");

        if (promptFragment == null) {
            ObneLorLoginPromptFragment fragment = ObneLorLoginPromptFragment.newInstance();
            fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "selletor_pengantar").commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        launchNextOrFinish(this, result.getResultCode());
    }

    private void onCloseClick(View view) {
        finish();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SelleTorPengantarActivity.class);
        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The lambda forwards to onCloseClick, which ignores the view and finishes the activity.
        binding.iconImage.setOnClickListener(v -> {
            onCloseClick(v);
        });

        session = AppPreferences.create(getApplication());

        // Login runs on top of this screen, and the fragment below it is still added in the same
        // onCreate.
        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showPengantarFragment();
    }
}
