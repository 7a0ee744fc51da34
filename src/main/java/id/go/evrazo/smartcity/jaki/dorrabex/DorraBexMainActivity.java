/*
 * Runs an identity-verification flow that needs a logged-in session. onCreate sets up the toolbar
 * and status bar, sends a logged-out user to a login screen for a result, and observes a
 * verification view model whose states come back through the VerifyView callbacks. Verification is
 * started from onCreate, from every onResume and after a successful login result, each time only
 * if the session is logged in. A fresh logged-in launch therefore starts it twice, once from
 * onCreate and once from onResume. The callbacks switch between a progress dialog, an ask fragment
 * on the back stack, an error dialog, or a custom tab for a verified status.
 */
package id.go.evrazo.smartcity.jaki.dorrabex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.badge.model.ClientConfig;
import app.badge.model.UploadResult;
import app.common3.CustomTabs;
import app.ids.StringIds;
import app.ids.ViewIds;
import app.pkb.dialog.ExitDialog;
import app.res2.StringRes;
import app.resources3.BoolRes;
import app.ui.binding2.ReportListBinding;
import app.verification.VerificationContract;
import app.verification.VerificationViewModel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGeneratedViewState;

import java.util.Locale;

import verifyid2.IntroFragment;
import verifyid2.VerifyIdFragment;
import verifyid2.VerifyView;
import verifyid2.ViewStateDispatcher;

public class DorraBexMainActivity extends AppCompatActivity
        implements VerifyView {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // The binding must exist before setupWindow, which reads the toolbar from it.
        binding = ReportListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // appContext has to be set before setupWindow and loadDataIfLoggedIn, because both read
        // string resources through it.
        appContext = getApplicationContext();

        setupWindow();

        // The login screen is launched but onCreate carries on. loadDataIfLoggedIn below then does
        // nothing, and onLoginResult takes the flow up again once login returns.
        if (!isLoggedIn(this)) {
            startLogin(this);
        }

        // viewModel must be assigned before loadDataIfLoggedIn calls startVerification on it.
        // Observing with this activity as owner delivers states only while it is started.
        viewModel = new ViewModelProvider(this).get(VerificationViewModel.class);
        viewModel.getViewState().observe(this, this::showViewState);

        loadDataIfLoggedIn();
    }

    @Override
    public void showViewState(DorraBexGeneratedViewState viewState) {
        ViewStateDispatcher.dispatch(this, viewState);
    }

    /**
     * Creates the preferences from the Application once per activity instance and reuses the
     * cached object after that.
     */
    private AppPreferences getSessionManager(Activity act) {
        if (sessionManager == null) {
            sessionManager = AppPreferences.create(act.getApplication());
        }
        return sessionManager;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DorraBexMainActivity.class);
        return intent;
    }

    public void setupWindow() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was set as the action bar on
        // the line above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(appContext.getString(StringIds.labelRetry));

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Resources res = getResources();
        window.setStatusBarColor(res.getColor(BoolRes.statusBarColor));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataIfLoggedIn();
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            // Up is handled like Back, and the item is still passed on to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setLoading(boolean state) {}

    @Override
    public void showVerificationProcess() {
        // The progress dialog covers the screen while the main content is hidden.
        showProgressFragment();
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(UploadResult result) {
        String status = result.getStatus();
        // A null status closes the screen. Any non-matching status leaves it open and unchanged.
        if (status == null) {
            closeActivity();
            return;
        }
        // Only the status is lowercased, with the English locale, before the comparison. The
        // resource string is compared as it is.
        if (status.toLowerCase(Locale.ENGLISH)
                .equals(appContext.getString(StringRes.verifiedStatus))) {
            CustomTabs.openInCustomTab(this, result.getUrl());
            finish();
        }
    }

    @Override
    public void showUnverified() {
        // The progress dialog is removed first so that the ask fragment is not left behind it.
        dismissProgressFragment();
        binding.content.setVisibility(View.GONE);
        showAskFragment();
    }

    @Override
    public void showError(String msg) {
        ExitDialog.newInstance(msg).show(
                getSupportFragmentManager(),
                FRAGMENT_TAG + "info");
    }

    @Override
    public void onBackPressed() {
        // The ask fragment is the only entry this class pushes, so a count of 1 means Back
        // finishes instead of popping to an empty container. Only a count of 2 or more pops.
        int pageCount = getSupportFragmentManager().getBackStackEntryCount();
        if (pageCount > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private void showAskFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Looking the fragment up by tag first keeps repeated unverified states from stacking
        // duplicate fragments.
        VerifyIdFragment webFragment = (VerifyIdFragment) manager
                .findFragmentByTag(FRAGMENT_TAG + "fragment_ask");
        if (webFragment == null) {
            webFragment = VerifyIdFragment.newInstance();
            manager
                    .beginTransaction()
                    .replace(ViewIds.idTitle, webFragment, FRAGMENT_TAG + "fragment_ask")
                    .addToBackStack(FRAGMENT_TAG + "fragment_ask")
                    .commit();
        }
    }

    private void showProgressFragment() {
        DialogFragment frag = IntroFragment.newInstance();
        // Back and outside touches cannot dismiss the dialog, so only dismissProgressFragment
        // removes it.
        frag.setCancelable(false);
        frag.show(
                getSupportFragmentManager(),
                FRAGMENT_TAG + "verifyid-progress");
    }

    private void dismissProgressFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // show() commits asynchronously. Flushing pending transactions lets the tag lookup find a
        // dialog that was just shown.
        manager.executePendingTransactions();
        DialogFragment frag = (DialogFragment) manager
                .findFragmentByTag(FRAGMENT_TAG + "verifyid-progress");
        if (frag != null) {
            frag.dismiss();
        }
    }

    private void startLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    private void onLoginResult(ActivityResult result) {
        handleLoginResult(this, result.getResultCode());
    }

    private void handleLoginResult(Activity activity, int resultCode) {
        // RESULT_OK retries the load. Any other code, including a cancel, closes the activity.
        if (resultCode == Activity.RESULT_OK) {
            loadDataIfLoggedIn();
        } else {
            activity.finish();
        }
    }

    private void loadDataIfLoggedIn() {
        if (isLoggedIn(this)) {
            // A new config is built on each call, with its client id read from a string resource.
            ClientConfig config = new ClientConfig();
            config.setClientId(appContext.getString(StringIds.labelLoading));
            viewModel.startVerification(config);
        }
    }

    private boolean isLoggedIn(Activity act) {
        return getSessionManager(act).isLoggedIn();
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onLoginResult);

    private Context appContext;
    private ReportListBinding binding;
    private AppPreferences sessionManager;
    private VerificationContract viewModel;

    private static final Logger LOG =
            LoggerFactory.getLogger(DorraBexMainActivity.class);
    /**
     * Shared prefix for every fragment and dialog tag used here.
     */
    private static final String FRAGMENT_TAG = "dorrabex_";
}
