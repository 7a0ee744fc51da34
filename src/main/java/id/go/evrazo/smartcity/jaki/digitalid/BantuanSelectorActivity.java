/*
 * Gates entry to one assistance feature behind the user's digital ID verification. onCreate reads
 * the requested feature from the launching intent and shows the feature selector fragment. It then
 * observes the view model's digital ID state, asks for a refresh, and passes each state to
 * VerifyStateDispatcher. When showProfile gets a verified profile, it launches a PIN check, and
 * only a RESULT_OK from that check opens the feature's screen before this activity finishes. A
 * profile still being processed swaps the selector for a fragment showing the request date, and
 * any other status swaps in a login redirect fragment.
 */
package id.go.evrazo.smartcity.jaki.digitalid;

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

import app.digitalid.ui.CalvizaFeatureFragment;
import app.digitalid.ui.DateDisplayFragment;
import app.digitalid.ui.DigitalIdView;
import app.digitalid.ui.LoginRedirectFragment;
import app.digitalid.ui.VerifyStateDispatcher;
import app.feature.FeatureProviders;
import app.pkb.dialog.ExitDialog;
import app.res.misc.IdRes;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaActivity;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.MainBDTActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.EvvidorActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.CalvizaFeature;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import appres.LayoutIds;

public class BantuanSelectorActivity extends AppCompatActivity implements DigitalIdView {
    private DigitalIdContract viewModel;
    private CalvizaFeature feature;

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started; every result goes to handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        result -> handleActivityResult(result)
    );

    private void launchVerification() {
        // Gets the PIN check intent from the app's feature provider navigator; its result decides
        // whether the feature opens.
        Intent qrIntent = FeatureProviders
            .getFeatureProvider(getApplication())
            .getNavigator()
            .getCheckPinIntent(this);

        resultLauncher.launch(qrIntent);
    }

    private void showSelectorFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looks the fragment up by tag first, so after recreation the restored fragment is reused
        // instead of a second one being added; replace swaps out whatever is in the container.
        CalvizaFeatureFragment fragment =
            (CalvizaFeatureFragment)fm.findFragmentByTag("fragment_calviza_selector");

        if (fragment == null) {
            fragment = CalvizaFeatureFragment.newInstance(feature);
            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "fragment_calviza_selector")
                .commit();
        }
    }

    private void handleActivityResult(ActivityResult result) {
        // Any result other than RESULT_OK, including a cancelled check, skips the feature. The
        // activity finishes either way, so the user goes back to the caller or on to the screen
        // just started.
        if (result.getResultCode() == Activity.RESULT_OK) {
            openFeature(feature);
        }
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    public static Intent createIntent(Context context, CalvizaFeature feature) {
        Intent intent = new Intent();
        // Stored under "feature", the same key onCreate reads with getSerializableExtra, so the
        // enum travels as a Serializable.
        intent.putExtra("feature", feature);
        intent.setClass(context, BantuanSelectorActivity.class);

        return intent;
    }

    private void openSosial() {
        // Sosial, Pendidikan and KetahananPangan all open CalvizaActivity, each through its own
        // factory intent.
        Intent intent = CalvizaActivity.createSosialIntent(this);
        startActivity(intent);
    }

    private void openKesehatan() {
        Intent intent = KesehatanMenuActivity.createIntent(this);
        startActivity(intent);
    }

    private void openDtks() {
        Intent intent = MainBDTActivity.createIntent(this);
        startActivity(intent);
    }

    private void openKetahananPangan() {
        Intent intent = CalvizaActivity.createPanganIntent(this);
        startActivity(intent);
    }

    private void openPendidikan() {
        Intent intent = CalvizaActivity.createPendidikanIntent(this);
        startActivity(intent);
    }

    private void openEvvidor() {
        Intent intent = EvvidorActivity.createIntent(this);
        startActivity(intent);
    }

    private void openFeature(CalvizaFeature feature) {
        // Each enum constant maps to one screen. feature must not be null here, because switching
        // on a null enum throws NullPointerException.
        switch (feature) {
            case Sosial: {
                openSosial();
                break;
            }
            case Kesehatan: {
                openKesehatan();
                break;
            }
            case Dtks: {
                openDtks();
                break;
            }
            case Evvidor: {
                openEvvidor();
                break;
            }
            case Pendidikan: {
                openPendidikan();
                break;
            }
            case KetahananPangan: {
                openKetahananPangan();
                break;
            }
        }
    }

    private void showUnverifiedFragment() {
        // Uses the same tag lookup as the selector, but under its own tag, so it replaces the
        // selector in the shared container.
        FragmentManager fm = getSupportFragmentManager();

        LoginRedirectFragment fragment =
            (LoginRedirectFragment) fm.findFragmentByTag("fragment_nik_unverified");

        if (fragment == null) {
            fragment = LoginRedirectFragment.newInstance();

            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "fragment_nik_unverified")
                .commit();
        }
    }

    private void showOnProgressFragment(VerifyData data) {
        FragmentManager fm = getSupportFragmentManager();

        DateDisplayFragment fragment =
            (DateDisplayFragment) fm.findFragmentByTag("fragment_nik_on_progress");

        if (fragment == null) {
            // The fragment gets only the creation time of the pending verification, so data must
            // be non-null.
            fragment = DateDisplayFragment.newInstance(data.getCreatedAt());

            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "fragment_nik_on_progress")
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
            .show(getSupportFragmentManager(), "calviza_selector");
    }

    @Override
    public void showProfile(VerifyIdProfile profile) {
        VerificationStatus status = profile.getVerificationStatus();

        // VERIFIED goes straight to the PIN check, and PROCESSED shows when the pending request
        // was made. Every other status falls to the unverified screen.
        switch (status) {
            case VERIFIED: {
                launchVerification();
                break;
            }
            case PROCESSED: {
                VerifyData data = profile.getVerificationData();
                showOnProgressFragment(data);
                break;
            }
            default: {
                showUnverifiedFragment();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById and before any fragment transaction that
        // targets the container in this layout.
        setContentView(LayoutIds.bantuanSelector);

        findViewById(IdRes.closeButton)
            .setOnClickListener(view -> onCloseClick(view));

        Intent intent = getIntent();
        // A missing extra leaves feature null, which only matters once openFeature switches on it.
        feature = (CalvizaFeature) intent.getSerializableExtra("feature");

        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes and the observer re-attaches to the same state.
        viewModel = new ViewModelProvider(this).get(DigitalIdViewModel.class);

        // The selector is shown before any state arrives; later states may replace it.
        showSelectorFragment();

        // The observer is bound to this activity's lifecycle, and refresh then asks for fresh
        // state for it.
        viewModel.getDigitalIdState().observe(this, this::renderState);
        viewModel.refresh();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes, which returns to whatever launched this activity.
        finish();
        return true;
    }
}
