/*
 * Shows a screen whose action button starts a capture and returns to JakGarderelMainActivity,
 * while the app-bar image just closes it. It reads the "nik" and "hp" extras and observes the
 * registration view model. RegistrationStateDispatcher turns the view model's states into this
 * class's RegistrationView callbacks. onRegistrationSuccess compares the lower-cased backend
 * message with two string resources to choose between the complete screen, the unexpected screen
 * and a toast.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import garderel.ui.RegistrationStateDispatcher;
import garderel.ui.RegistrationView;

import app.cyraria.GarderelRegistrationContract;
import app.cyraria.GarderelRegistrationViewModel;
import app.common3.ToastUtils;
import app.resources3.StringRes;
import app.ui.binding5.ScrollSectionWithActionBinding;

import image.CaptureLauncher;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

import java.util.Locale;

public class JakGarderelNotFoundActivity extends AppCompatActivity implements RegistrationView {
    private final static Logger logger = LoggerFactory.getLogger(JakGarderelNotFoundActivity.class);

    private ScrollSectionWithActionBinding binding;
    private GarderelRegistrationContract viewModel;
    private Context context;
    private ProgressDialog progressDialog;

    private String nik;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollSectionWithActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.textView.setText(" ");
        Intent intent = getIntent();
        nik = intent.getStringExtra("nik");
        phone = intent.getStringExtra("hp");

        context = getApplicationContext();

        // Both cancel options are turned off, so the user cannot dismiss the dialog. The success,
        // snack and error callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.loadingMessage));

        viewModel = new ViewModelProvider(this).get(GarderelRegistrationViewModel.class);
        viewModel.getRegistrationState().observe(this, this::renderState);

        binding.toolbar.imageView.setOnClickListener(this::onCloseClicked);
        binding.actionButton.setOnClickListener(this::onHomeClicked);
    }

    private void onCloseClicked(View view) {
        this.finish();
    }

    private void onHomeClicked(View view) {navigateToMain();}

    private void navigateToMain() {
        CaptureLauncher.launchCapture(this, context);

        Intent intent = JakGarderelMainActivity.createIntent(context);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }

        return super.onOptionsItemSelected(item);
    }

    protected void handleBackPress() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void onRegistrationSuccess(JakGarderelRegistrasiResponse response) {
        progressDialog.dismiss();

        // getErrorMsg() must not return null here, since toLowerCase is called on it directly.
        // Locale.ROOT avoids locale-specific case mappings, so a resource string containing
        // capitals never matches the comparisons below.
        String backendErrorMsg      = response.getErrorMsg().toLowerCase(Locale.ROOT);
        String optSuccessMsg        = context.getString(StringRes.completedMessage);
        String successMsg           = context.getString(StringRes.unexpectedMessage);

        // Branches are checked in order. A non-error response whose message equals the completed
        // string opens the complete screen. An error whose message equals the unexpected string
        // opens the unexpected screen. Any other error with a message is shown as a toast.
        // Everything else, such as a non-error with another message or an error with an empty one,
        // opens the unexpected screen.
        if (!response.isError() && backendErrorMsg.equals(optSuccessMsg)) {
            openCompleteScreen();
        } else if (response.isError() && backendErrorMsg.equals(successMsg)) {
            openUnexpectedScreen();
        } else if (response.isError() && !backendErrorMsg.isEmpty()) {
            // The toast shows the lower-cased copy of the backend message, not the original text.
            ToastUtils.showText(this.context, backendErrorMsg);
        } else {
            openUnexpectedScreen();
        }
    }

    @Override
    public void showSnackMessage(String message) {
        progressDialog.dismiss();
        ToastUtils.showText(this.context, message);
    }

    @Override
    public void showErrorMessage(String message) {
        progressDialog.dismiss();
        ToastUtils.showText(this.context, message);
    }

    @Override
    public void renderState(JakGarderelViewState state) {
        RegistrationStateDispatcher.dispatchRegistrationState(this, state);
    }

    private void openCompleteScreen () {
        Intent intent = new Intent(this, JakGarderelCompleteActivity.class);
        // finish() runs before startActivity. The start still happens, because finishing only
        // schedules removal of this activity.
        finish();
        startActivity(intent);
    }

    private void openUnexpectedScreen () {
        Intent intent = new Intent(this, JakGarderelUnExpectedActivity.class);
        finish();
        startActivity(intent);
    }

}
