/*
 * Checks the user's digital ID verification status and either returns it to the caller or shows it
 * here, depending on the "showFeature" extra. "checkStatus" and "getStatus" show a placeholder
 * fragment, make sure the user is logged in (running the login screen first if needed) and then
 * refresh the view model. "showUnverified" only shows the login redirect fragment. States go
 * through VerifyStateDispatcher. showProfile then either returns the status as the "data" extra
 * or, in check-only mode, returns an empty RESULT_OK for verified, shows the pending date for
 * processed, or shows the unverified screen.
 */
package id.go.evrazo.smartcity.jaki.digitalid;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.DigitalIdContract;
import account.viewmodel.DigitalIdViewModel;

import app.digitalid.ui.ContentFragment;
import app.digitalid.ui.DateDisplayFragment;
import app.digitalid.ui.DigitalIdView;
import app.digitalid.ui.LoginRedirectFragment;
import app.digitalid.ui.VerifyStateDispatcher;
import app.pkb.dialog.ExitDialog;
import app.res.misc.IdRes;
import app.ui.binding7.ReportItemBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public class VerificationStatusActivity extends AppCompatActivity implements DigitalIdView {

    private ReportItemBinding binding;
    private DigitalIdContract viewModel;
    /**
     * True only for "checkStatus"; it decides whether showProfile returns the status to the caller
     * or shows it here.
     */
    private boolean checkOnly;
    private String feature;
    /**
     * Preferences used to check the login state before refreshing.
     */
    private AppPreferences session;

    /**
     * Registered at field initialization, before the activity starts, as the Activity Result API
     * needs; results go to onLoginResult.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        result -> onLoginResult(result));

    private void verifyOrLogin() {
        // A logged-in user refreshes at once; otherwise the login screen runs first, and
        // onLoginResult refreshes only on RESULT_OK.
        if (session.isLoggedIn()) {
            viewModel.refresh();
        } else {
            loginLauncher.launch(
                LoginOptionActivity.createResultIntent(this)
            );
        }
    }

    private void finishWithAnimation() {
        finish();
        // Called right after finish, so the closing transition is a fade instead of the default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void handleFeature() {
        // Set before the switch, so any showProfile call caused by the refresh below sees the
        // final mode. A value that matches no case leaves the container empty, with checkOnly
        // false.
        checkOnly = feature.equals("checkStatus");

        switch (feature) {
            case "checkStatus":
            case "getStatus": {
                showCheckVerified();
                break;
            }
            case "showUnverified": {
                showUnverified();
                break;
            }
        }
    }

    private void onLoginResult(ActivityResult result) {
        // A cancelled or failed login finishes with a fade and no result set, so the caller gets
        // RESULT_CANCELED.
        if (result.getResultCode() == Activity.RESULT_OK) {
            viewModel.refresh();
        } else {
            finishWithAnimation();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    public static Intent createIntent(Context context) {
        // This factory always picks "showUnverified"; "checkStatus" and "getStatus" are reached
        // only through intents that set the extra themselves.
        Intent intent = new Intent();
        intent.setClass(context, VerificationStatusActivity.class);
        intent.putExtra("showFeature", "showUnverified");
        return intent;
    }

    private void returnVerified() {
        // The result carries no extras. returnVerified runs only in check-only mode, so there a
        // bare RESULT_OK means verified.
        Intent result = new Intent();

        setResult(Activity.RESULT_OK, result);
        finishWithAnimation();
    }

    private void showCheckVerified() {
        FragmentManager fm = getSupportFragmentManager();

        ContentFragment fragment =
            (ContentFragment) fm.findFragmentByTag("fragment_check_verified");

        if (fragment == null) {
            fragment = ContentFragment.newInstance();

            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "fragment_check_verified")
                .commit();
        }

        // The status request comes after the placeholder is in place, so the screen is not empty
        // while login or refresh runs.
        verifyOrLogin();
    }

    private void showUnverified() {
        FragmentManager fm = getSupportFragmentManager();

        LoginRedirectFragment fragment =
            (LoginRedirectFragment) fm.findFragmentByTag("fragment_unverified");

        if (fragment == null) {
            fragment = LoginRedirectFragment.newInstance();

            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "fragment_unverified")
                .commit();
        }
    }

    private void showVerifyOnProgress(VerifyData data) {
        FragmentManager fm = getSupportFragmentManager();

        DateDisplayFragment fragment =
            (DateDisplayFragment) fm.findFragmentByTag("fragment_verify_on_progress");

        if (fragment == null) {
            // Reads the creation time from data, so data must be non-null.
            fragment = DateDisplayFragment.newInstance(data.getCreatedAt());

            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "fragment_verify_on_progress")
                .commit();
        }
    }

    //-- Events
    @Override
    public void renderState(VerifyIdResource resource) {
        // All state handling is delegated, with this activity passed as the DigitalIdView.
        VerifyStateDispatcher.dispatch(this, resource);
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void showMessage(String message) {
        ExitDialog.newInstance(message)
            .show(getSupportFragmentManager(), "verify_user_info");
    }

    @Override
    public void showProfile(VerifyIdProfile profile) {
        // Outside check-only mode, every status, including VERIFIED and PROCESSED, goes back to
        // the caller at once as the "data" extra with RESULT_OK.
        if (!checkOnly) {
            VerificationStatus status = profile.getVerificationStatus();

            Intent data = new Intent();
            data.putExtra("data", status);

            setResult(RESULT_OK, data);
            finishWithAnimation();
            return;
        }

        final VerifyData data;
        // Reached only in check-only mode; a status outside these cases leaves the screen as it
        // is.
        switch (profile.getVerificationStatus()) {
            case VERIFIED: {
                returnVerified();
                break;
            }
            case PROCESSED: {
                data = profile.getVerificationData();
                showVerifyOnProgress(data);
                break;
            }
            case UNKNOWN:
            case UNVERIFIED:
            case REJECTED: {
                returnUnverified();
                break;
            }
        }
    }

    /**
     * In check-only mode it shows the unverified fragment and keeps the activity open; otherwise
     * it returns UNVERIFIED as the "data" extra with RESULT_OK. showProfile calls it only in
     * check-only mode, so from there the else branch never runs.
     */
    public void returnUnverified() {
        if (checkOnly) {
            showUnverified();
            return;
        } else {
            Intent data = new Intent();
            data.putExtra("data", VerificationStatus.UNVERIFIED);

            setResult(RESULT_OK, data);
            finishWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen comes from ReportItemBinding; its iconView is used below as the close
        // control.
        binding = ReportItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        feature = getIntent().getStringExtra("showFeature");
        binding.iconView.setOnClickListener(view -> onCloseClick(view));
        // The session must exist before handleFeature, which reads it through verifyOrLogin.
        session = AppPreferences.create(this);

        // The view model and its observer are set up before handleFeature, because verifyOrLogin
        // refreshes through the view model.
        viewModel = new ViewModelProvider(this).get(DigitalIdViewModel.class);
        viewModel.getDigitalIdState().observe(this, this::renderState);

        // Without the "showFeature" extra there is no mode to run, so the activity closes with no
        // result set.
        if (feature == null) {
            finishWithAnimation();
            return;
        }

        handleFeature();
    }
}
