/*
 * Checks the stored login state. With no logged-in user it launches a login flow for a result, and
 * closes this screen when that result is not RESULT_OK. On each resume while logged in, it sends
 * the profile email to verifyGarderelId, and the verification state comes back through
 * VerifikasiStateDispatcher into the VerifikasiView callbacks. A successful result opens
 * JakGarderelInputActivity with the response, opens a configured link in a Chrome custom tab, or
 * shows a no-data toast, and each of these finishes this screen. getRepository creates the
 * AppPreferences instance lazily, and both the login check and the email lookup use it.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import app.cyraria.GarderelRegistrationContract;
import app.cyraria.GarderelRegistrationViewModel;
import app.common3.CustomTabs;
import app.common3.ToastUtils;
import app.profile2.EmailHolder;
import app.resources3.StringRes;
import app.ui.binding5.LoadingScreenBinding;

import garderel.ui.VerifikasiStateDispatcher;
import garderel.ui.VerifikasiView;

import image.CaptureLauncher;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakVerifikasiGarderelViewState;

public class JakGarderelMainActivity extends AppCompatActivity  implements VerifikasiView {

    private LoadingScreenBinding binding;
    private Context context;

    private GarderelRegistrationContract viewModel;
    /**
     * Null until getRepository first runs. submitUserData reads the field directly, which works
     * only because hasSavedData has called getRepository just before.
     */
    private AppPreferences repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadingScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBar.textView.setText(StringRes.mainTitle);
        binding.appBar.imageView.setOnClickListener(this::onCloseClicked);

        context = getApplicationContext();

        // The login check runs here, but verification happens only in onResume once logged in. A
        // logged-out start therefore sends nothing until login succeeds and this screen resumes.
        if (!hasSavedData(this)) {
            launchLogin(this);
        }

        viewModel = new ViewModelProvider(this).get(GarderelRegistrationViewModel.class);
        viewModel.getVerificationState().observe(this, this::renderState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Verification runs on every resume, including the return from the login screen.
        submitUserData();
    }

    @Override
    public void renderState(JakVerifikasiGarderelViewState state) {
        VerifikasiStateDispatcher.dispatchVerifikasiState(this, state);
    }

    @Override
    public void onVerifikasiSuccess(GetVerifikasiIdGarderel response) {
        String recipient = response.getNik();
        Boolean status = response.getStatusGarderel();

        // Only the case where both values are null counts as no data. Example: a null NIK with
        // status false still opens the input screen.
        if (recipient == null && status == null) {
            showMessageAndFinish();
            return;
        }

        // Boolean.TRUE.equals copes with a null status: null and false both open the input screen,
        // and only true opens the redirect link.
        if (Boolean.TRUE.equals(status)) {
            showErrorAndFinish ();
        } else {
            openInputScreen(response);
        }
    }

    /**
     * Errors are matched against string resources by exact text. A recipient failure only toasts;
     * an unexpected failure or imperfect verification still opens input with an empty
     * GetVerifikasiIdGarderel. Every branch finishes this screen.
     */
    @Override
    public void showError(String message) {
        String conRecipientFail     = context.getString(StringRes.recipientFailMessage);
        String unExpectedFail       = context.getString(StringRes.unexpectedFailMessage);

        String successVerifImperfect= context.getString(StringRes.imperfectVerificationMessage);

        if (message.equals(conRecipientFail)) {
            ToastUtils.showText(context, conRecipientFail);
        } else if (message.equals(unExpectedFail) || message.equals(successVerifImperfect)) {
            openInputScreen(new GetVerifikasiIdGarderel());
        } else {
            ToastUtils.showText(context, message);
        }
        finish();
    }

    @Override
    public void showSnack(String message) {
        // Messages that contain the ignored-snack string are dropped. Every other message is shown
        // as a short snackbar on the content frame.
        if (!message.contains(getString(StringRes.ignoredSnackMessage))) {
            Snackbar.make(binding.contentFrame, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void onBackPressed() {
        // With at most one support back-stack entry, back starts a capture and then finishes
        // instead of simply returning to the previous screen.
        if (getSupportFragmentManager().getBackStackEntryCount()>1) {
            getSupportFragmentManager().popBackStack();
        } else {
            CaptureLauncher.launchCapture(this, context);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitUserData() {
        if (hasSavedData(this)) {
            EmailHolder emailHolder = new EmailHolder();
            // repository is non-null here because hasSavedData has just created it. The profile
            // email is passed as it is, so a null email is still sent.
            emailHolder.setEmail(repository.getUserProfile().getEmail());
            viewModel.verifyGarderelId(emailHolder);
        }
    }

    /**
     * The response goes in the "data" extra that JakGarderelInputActivity reads. The new-task flag
     * is set, then this screen closes.
     */
    private void openInputScreen(GetVerifikasiIdGarderel response) {
        Intent intent = new Intent(JakGarderelMainActivity.this, JakGarderelInputActivity.class);
        intent.putExtra("data", response);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a bare explicit intent with no extras or flags. JakGarderelCompleteActivity and
     * JakGarderelNotFoundActivity use it to come back here.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JakGarderelMainActivity.class);
        return intent;
    }

    /**
     * Created once from the activity's Application, so later calls reuse the same instance.
     */
    private AppPreferences getRepository(Activity activity) {
        if (repository == null) {
            repository = AppPreferences.create(activity.getApplication());
        }
        return repository;
    }

    private boolean hasSavedData (Activity activity) {
        return getRepository(activity).isLoggedIn();
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. This is why launchLogin can be called from onCreate.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), this::onLoginResult
    );

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    private void finishIfNotOk(Activity activity, int resultCode) {
        // Any result other than RESULT_OK, including RESULT_CANCELED when the user backs out of
        // login, closes this screen.
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void onCloseClicked(View view) {
        this.finish();
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    private void showErrorAndFinish () {
        // The redirect URL comes from a string resource. This screen finishes right after asking
        // for the tab to open.
        CustomTabs.openInChromeCustomTab(this, context.getString(StringRes.redirectUrl));
        finish();
    }

    private void showMessageAndFinish() {
        ToastUtils.showMessage(context, StringRes.noDataMessage);
        finish();
    }

}
