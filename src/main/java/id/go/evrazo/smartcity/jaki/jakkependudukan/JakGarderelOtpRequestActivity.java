/*
 * Requests an OTP for the NIK passed in the "nik" extra. The action button shows a non-cancelable
 * progress dialog and sends a NikPayload through registerWithDocs. Registration states come back
 * through RegistrationStateDispatcher into the RegistrationView callbacks, which dismiss the
 * dialog. When the backend confirms the request, onRegistrationSuccess opens
 * JakGarderelSubmitOtpActivity with the same "nik" and "hp" values. A backend error with a message
 * is shown as a toast, and any other outcome opens the unexpected screen.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import garderel.ui.RegistrationStateDispatcher;
import garderel.ui.RegistrationView;

import app.cyraria.GarderelRegistrationContract;
import app.cyraria.GarderelRegistrationViewModel;
import app.common3.ToastUtils;
import app.payload.NikPayload;
import app.resources3.StringRes;
import app.ui.binding5.ScrollSectionBinding;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

import java.util.Locale;

public class JakGarderelOtpRequestActivity extends AppCompatActivity implements RegistrationView {
    private final static Logger logger = LoggerFactory.getLogger(JakGarderelOtpRequestActivity.class);

    private ScrollSectionBinding binding;
    private GarderelRegistrationContract viewModel;
    private Context context;
    private ProgressDialog progressDialog;

    /**
     * Both values come from extras and are passed unchanged to the submit screen. A missing "nik"
     * extra still ends up in the payload as null.
     */
    private String nik;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollSectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.textView.setText(" ");
        Intent intent = getIntent();
        nik = intent.getStringExtra("nik");
        phone = intent.getStringExtra("hp");

        context = getApplicationContext();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.loadingMessage));

        viewModel = new ViewModelProvider(this).get(GarderelRegistrationViewModel.class);
        viewModel.getRegistrationState().observe(this, this::renderState);

        binding.toolbar.imageView.setOnClickListener(this::onCloseClicked);
        binding.actionButton.setOnClickListener(this::onRequestOtpClicked);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onRequestOtpClicked(View view) {
        requestOtp();
    }

    private void requestOtp() {
        // The dialog is shown before the request is sent, so it covers the whole call. The user
        // cannot cancel it; only the callbacks below dismiss it.
        progressDialog.show();

        NikPayload payload = new NikPayload();
        payload.setNik(nik);
        viewModel.registerWithDocs(payload);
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

        // The lower-cased copy is used only for comparison. The error toast below shows the
        // original getErrorMsg() text.
        String backendMsg = response.getErrorMsg().toLowerCase(Locale.ROOT);
        // All four conditions must hold: not an error, not aktivasi, not otp, and the lower-cased
        // message equal to the otp-requested string. Example: a non-error response with the right
        // message but isOtp() true falls through to the last branch and opens the unexpected
        // screen.
        if (!response.isError() && !response.isAktivasi() && !response.isOtp() && backendMsg.equals(context.getString(StringRes.otpRequestedMessage))) {
            Toast.makeText(context, context.getString(StringRes.otpSentMessage), Toast.LENGTH_SHORT).show();
            openSubmitOtpScreen(nik, phone);

        } else if (response.isError() && !backendMsg.isEmpty()) {
            // An error with an empty message skips this toast and opens the unexpected screen
            // instead.
            Toast.makeText(this.context, response.getErrorMsg(), Toast.LENGTH_SHORT).show();

        } else {
            openUnexpectedScreen();
        }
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

    private void openSubmitOtpScreen (String nik, String phone) {
        Intent intent = new Intent(this, JakGarderelSubmitOtpActivity.class);
        intent.putExtra("nik", nik);
        intent.putExtra("hp", phone);
        // FLAG_ACTIVITY_NEW_TASK is set, and this screen finishes so that back from the submit
        // screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void openUnexpectedScreen () {
        Intent intent = new Intent(this, JakGarderelUnExpectedActivity.class);
        // finish() runs before startActivity. The start still happens, because finishing only
        // schedules removal of this activity.
        finish();
        startActivity(intent);
    }

    @Override
    public void showSnackMessage(String message) {
        progressDialog.dismiss();
        ToastUtils.showText(this.context, message);
    }

}
