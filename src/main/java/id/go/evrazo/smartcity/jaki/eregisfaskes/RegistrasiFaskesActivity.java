/*
 * Runs a registration flow in a web fragment once the user is logged in. onCreate observes the
 * AuthViewModel state and then calls requireLogin. That either refreshes the token at once, or
 * starts the login screen for a result and then retries or finishes when it returns. Each state is
 * passed to UserParamBinder with this activity as the UserParamView, whose callbacks here show the
 * web fragment, toggle the progress view or show an ExitDialog. Up, and back presses the web
 * fragment does not use, open a close confirmation instead of exiting.
 */
package id.go.evrazo.smartcity.jaki.eregisfaskes;

import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import appinfo.ParamState;

import app.auth.AuthViewModel;

import app.pkb.dialog.ExitDialog;

import brilelia.ConfirmationFragment;
import brilelia.BrileliaWebFragment;
import brilelia.UserParamBinder;
import brilelia.UserParamView;

import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryStringIds;
import app.secondary.resources.SecondaryViewIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.eregisfaskes.model.UserParam;

import account.storage.AppPreferences;

public class RegistrasiFaskesActivity extends AppCompatActivity implements UserParamView {
    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(RegistrasiFaskesActivity.class);

    private View progressView;
    private AuthViewModel viewModel;
    private AppPreferences session;
    private BrileliaWebFragment registrationFragment;

    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

    private void requireLogin() {
        // session is assigned in onCreate just before requireLogin runs, so this must not be
        // called any earlier.
        if (session.isLoggedIn()) {
            submitRegistration();
        } else {
            loginLauncher.launch(LoginOptionActivity.createResultIntent(this));
        }
    }

    /**
     * The result code is ignored and the stored session decides. A cancelled or failed login
     * leaves the user logged out, and the activity then finishes.
     */
    private void onLoginResult(ActivityResult result) {
        if (session.isLoggedIn()) {
            submitRegistration();
        } else {
            finish();
        }
    }

    private void showConfirmClose() {
        ConfirmationFragment.newInstance().show(getSupportFragmentManager(), "confirm_close_faskes");
    }

    private void submitRegistration() {
        // Nothing is shown directly here; the outcome arrives later through the observed view
        // model state passed to showOption.
        viewModel.refreshToken();
    }

    private void showRegistrationFragment(UserParam param) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // A fragment restored under this tag is reused as is, so a later param does not replace
        // the one it was created with.
        registrationFragment = (BrileliaWebFragment) fragmentManager.findFragmentByTag("brilelia_faskes_fragment");
        if (registrationFragment == null) {
            registrationFragment = BrileliaWebFragment.newInstance(param);
            fragmentManager.beginTransaction()
                    .replace(SecondaryViewIds.container, registrationFragment, "brilelia_faskes_fragment")
                    .commit();
        }
    }

    @Override
    public void showOption(ParamState paramState) {
        UserParamBinder.bind(this, paramState);
    }

    @Override
    public void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message).show(getSupportFragmentManager(), "brilelia_faskes_message");
    }

    /**
     * While registrationFragment is still null, neither branch runs and super is not called, so
     * back is ignored until the fragment exists.
     */
    @Override
    public void onBackPressed() {
        // The web fragment gets the back press first; only when it does not use it is closing confirmed
        if (registrationFragment != null && !registrationFragment.handleBack()) {
            showConfirmClose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(SecondaryLayoutIds.activityLayout);

        Toolbar toolbar = findViewById(SecondaryViewIds.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(SecondaryStringIds.title));

        progressView = findViewById(SecondaryViewIds.progress);

        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);

        // Must be created before requireLogin at the end of onCreate, which reads the login state
        // from it.
        session = AppPreferences.create(this);

        // Observed before requireLogin so the state produced by refreshToken already has a
        // lifecycle-bound observer.
        viewModel.getState().observe(this, this::showOption);

        requireLogin();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up asks for confirmation the same way an unused back press does, instead of finishing
        // right away.
        if (item.getItemId() == android.R.id.home) {
            showConfirmClose();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showUserParam(UserParam param) {
        showRegistrationFragment(param);
    }
}
