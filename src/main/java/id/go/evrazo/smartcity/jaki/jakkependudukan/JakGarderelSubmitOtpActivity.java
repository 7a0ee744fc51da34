/*
 * Runs the OTP step of a registration by NIK: six one-character inputs are joined into a code and
 * sent with the NIK through the registration view model, and the reply decides the next screen.
 * onCreate reads the NIK and phone from the launching intent, chains the inputs so focus moves
 * forward on typing and back on delete, and starts a five-minute countdown. When the countdown
 * ends, the footer text becomes a resend link that sends the NIK alone. Each request shows a
 * progress dialog first, and the success, error and message callbacks here dismiss it.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cyraria.GarderelRegistrationContract;
import app.cyraria.GarderelRegistrationViewModel;
import app.common3.ToastUtils;
import app.payload.NikOtpPayload;
import app.payload.NikPayload;
import resources.ColorRes;
import resources.StringRes;
import app.ui.binding5.ProfileFormBinding;

import garderel.ui.RegistrationPresenterDispatcher;
import garderel.ui.RegistrationPresenterView;
import garderel.ui.RegistrationStateDispatcher;
import garderel.ui.RegistrationView;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

import java.util.Locale;

public class JakGarderelSubmitOtpActivity extends AppCompatActivity implements RegistrationPresenterView, RegistrationView {
    private static final Logger logger = LoggerFactory.getLogger(JakGarderelSubmitOtpActivity.class);

    /**
     * Application context used for strings, colours and toasts; set in onCreate before the
     * countdown starts, because the timer callbacks read it.
     */
    private Context appContext;
    private ProfileFormBinding binding;
    private String nik;
    private GarderelRegistrationContract viewModel;
    private String otpCode;
    private boolean otpComplete;
    private String phone;
    private ProgressDialog progressDialog;
    /**
     * Null before the first start and after onDestroy; startCountdownTimer cancels any earlier
     * timer, so only one runs at a time.
     */
    private CountDownTimer countDownTimer;

    private void startCountdownTimer() {
        // Cancelling first matters on a resend: otherwise the old timer keeps ticking and its
        // onFinish would re-enable the footer early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 300000 ms in 1000 ms steps gives a five-minute countdown with onTick called about once a
        // second.
        countDownTimer = new CountDownTimer(300000, 1000) {
            private void onResendClick(View view) {
                resendOtp();
            }

            @Override
            public void onFinish() {
                // Hides the countdown and turns the footer into an enabled resend link; the
                // listener stays attached across later restarts.
                binding.titleText.setVisibility(View.GONE);
                binding.footerText.setTextColor(appContext.getResources().getColor(ColorRes.colorEnabled));
                binding.footerText.setClickable(true);
                binding.footerText.setOnClickListener(v -> onResendClick(v));
            }

            @Override
            public void onTick(long sisa) {
                final int SECOND = 1000;
                final int MINUTE = SECOND * 60;

                // For sisa = 125000: minutes = 125000 / 60000 = 2 and seconds = 125 % 60 = 5,
                // shown as 2, the separator string, then "05".
                int minutes = (int) ((sisa / MINUTE) % 60);
                int seconds = (int) (sisa / SECOND) % 60;
                binding.titleText.setVisibility(View.VISIBLE);
                binding.footerText.setTextColor(appContext.getResources().getColor(ColorRes.colorDisabled));

                String timeText = minutes + appContext.getString(StringRes.timeSeparator) + String.format("%02d", seconds);
                binding.titleText.setText(timeText);
                // Reset on every tick, so a listener attached by an earlier onFinish cannot fire
                // while the countdown runs.
                binding.footerText.setClickable(false);
            }
        }.start();
    }

    /**
     * Finishing before starting the next screen takes this one off the back stack, so back from
     * the next screen does not return here.
     */
    private void openCompleteScreen() {
        Intent complete_screen = new Intent(this, JakGarderelCompleteActivity.class);

        finish();
        startActivity(complete_screen);
    }

    private void openUnexpectedScreen() {
        Intent unexpected_screen = new Intent(this, JakGarderelUnExpectedActivity.class);

        finish();
        startActivity(unexpected_screen);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        submitOtp();
    }

    // Moves focus back to the previous digit when delete is pressed on an empty field
    private static boolean onOtpKey(
            EditText input, EditText prevInput, View view,
            int keyCode, KeyEvent event
    ) {
        if(keyCode == KeyEvent.KEYCODE_DEL && input.getText().length() == 0) {
            prevInput.requestFocus();
        }
        // Returning false leaves the key event unconsumed, so the field still handles the delete
        // itself.
        return false;
    }

    /**
     * Links one OTP field to its neighbours: any inserted character moves focus to nextInput, and
     * delete on an empty field moves it to prevInput through onOtpKey.
     */
    private void bindOtpInput(final EditText input, final EditText nextInput, final EditText prevInput) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(count > 0) {
                    nextInput.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        input.setOnKeyListener((view, keyCode, event) -> onOtpKey(input, prevInput, view, keyCode, event));
    }

    /**
     * Asks the view model for a new code with the NIK alone; onRegistrationSuccess2 restarts the
     * timer when a reply carries the resend status.
     */
    private void resendOtp() {
        NikPayload nikPayload;

        progressDialog.show();
        nikPayload = new NikPayload();
        nikPayload.setNik(nik);

        viewModel.registerWithDocs(nikPayload);
    }

    private void restartTimer() {
        startCountdownTimer();
    }

    private void submitOtp() {
        NikOtpPayload nikOtpPayload;
        EditText nameInput = binding.nameInput;
        EditText emailInput = binding.emailInput;
        EditText phoneInput = binding.phoneInput;
        EditText addressInput = binding.addressInput;
        EditText cityInput = binding.cityInput;
        EditText zipInput = binding.zipInput;

        // The code counts as complete only when every field trims to exactly one character: "7"
        // passes, while "" or a lone space trims to length 0 and fails.
        otpComplete = nameInput.getText().toString().trim().length() == 1 &&
                emailInput.getText().toString().trim().length() == 1 &&
                phoneInput.getText().toString().trim().length() == 1 &&
                addressInput.getText().toString().trim().length() == 1 &&
                cityInput.getText().toString().trim().length() == 1 &&
                zipInput.getText().toString().trim().length() == 1;

        otpCode = nameInput.getText().toString() +
                emailInput.getText().toString() +
                phoneInput.getText().toString() +
                addressInput.getText().toString() +
                cityInput.getText().toString() +
                zipInput.getText().toString();

        // An incomplete code sends nothing and shows no message, and the progress dialog stays
        // hidden.
        if(otpComplete) {
            progressDialog.show();
            nikOtpPayload = new NikOtpPayload();
            nikOtpPayload.setNik(nik);
            nikOtpPayload.setOtp(otpCode);

            viewModel.registerDraft(nikOtpPayload);
        }
    }

    @Override
    public void onRegistrationSuccess(JakGarderelRegistrasiResponse response) {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        progressDialog.dismiss();
    }

    @Override
    public void showLoading(boolean visible) {}

    /**
     * renderState and renderState2 both observe the same state in onCreate, so every state change
     * is passed to both dispatchers.
     */
    @Override
    public void renderState(JakGarderelViewState viewState) {
        RegistrationStateDispatcher.dispatchRegistrationState(this, viewState);
    }

    @Override
    public void showError(String errMessage) {
        progressDialog.dismiss();
        ToastUtils.showText(appContext, errMessage);
    }

    @Override
    public void showSnack(String message) {
        progressDialog.dismiss();
        ToastUtils.showText(appContext, message);
    }

    protected void handleBackPressed() {
        FragmentManager fm = getFragmentManager();

        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void renderState2(JakGarderelViewState viewState) {
        RegistrationPresenterDispatcher.dispatchState(this, viewState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProfileFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.textView.setText(" ");

        Intent intent = getIntent();
        nik = intent.getStringExtra("nik");
        phone = intent.getStringExtra("hp");

        binding.toolbar.imageView.setOnClickListener(this::onCloseClick);

        appContext = getApplicationContext();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.progressMessage));
        viewModel = new ViewModelProvider(this).get(GarderelRegistrationViewModel.class);
        viewModel.getRegistrationState().observe(this, this::renderState2);
        viewModel.getRegistrationState().observe(this, this::renderState);

        // The six fields are chained in order; the first field's previous and the last field's
        // next are the fields themselves, so focus stops at both ends.
        bindOtpInput(binding.nameInput, binding.emailInput, binding.nameInput);
        bindOtpInput(binding.emailInput, binding.phoneInput, binding.nameInput);
        bindOtpInput(binding.phoneInput, binding.addressInput, binding.emailInput);
        bindOtpInput(binding.addressInput, binding.cityInput, binding.phoneInput);
        bindOtpInput(binding.cityInput, binding.zipInput, binding.addressInput);
        bindOtpInput(binding.zipInput, binding.zipInput, binding.cityInput);

        startCountdownTimer();
        String text = appContext.getString(StringRes.otpSentMessage, phone);
        binding.statusText.setText(text);
        binding.actionButton.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRegistrationSuccess2(JakGarderelRegistrasiResponse response) {
        String errorMsg;

        progressDialog.dismiss();

        // Lowercased with Locale.ROOT so the result does not depend on the device language; the
        // resource strings are compared as they are, so they must be lowercase to match.
        errorMsg = response.getErrorMsg().toLowerCase(Locale.ROOT);
        if (!response.isError() && !response.isAktivasi() && !response.isOtp() &&
                errorMsg.equals(appContext.getString(StringRes.statusOtpResend))) {
            // No error, activation or OTP flag and the resend status: a new code was sent, so the
            // countdown starts again.
            restartTimer();
            Toast.makeText(appContext, appContext.getString(StringRes.otpResentMessage), Toast.LENGTH_SHORT).show();
        } else if (!response.isAktivasi() && !response.isError() &&
                errorMsg.equals(appContext.getString(StringRes.statusComplete))) {
            // No error or activation flag and the complete status (the otp flag is not checked)
            // opens the completion screen.
            openCompleteScreen();
        } else if (!response.isOtp() && !response.isAktivasi() && response.isError() &&
                !errorMsg.isEmpty()) {
            // An error reply with a non-empty message is shown as a toast, in its lowercased form,
            // and the user stays on this screen.
            Toast.makeText(appContext, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            // Any other combination, for example an error reply with an empty message or with the
            // activation flag set, opens the fallback screen.
            openUnexpectedScreen();
        }
    }

    @Override
    public void showSnackMessage(String message) {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep touching
        // the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
