/*
 * Six-box one-time-code screen for resetting a PIN. Typing a digit moves focus forward, and a
 * delete in an empty box moves it back. Submit joins the six digits and asks the activity-scoped
 * ConfirmPinViewModel to validate them with the PIN from the arguments. Validation states return
 * through LiveData to PinStateRenderer, which drives the progress dialog and error dialogs. On
 * success it shows a PinSuccessDialog that finishes the activity. A five-minute countdown keeps
 * the resend link disabled; when it ends, resending submits the PIN again and restarts the
 * countdown. The host activity's toolbar title and logo stay hidden while this screen is visible.
 */
package app.pin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import common.ColorIds;

import app.res.ids.LayoutIds;
import res.StringIds;
import app.res.ids.ViewIds;

import app.userpin.state.ForgotPinInfo;
import app.userpin.state.ForgotPinState;
import app.userpin.state.ResetPinInfo;
import app.userpin.state.ResetPinState;

import app.viewmodel5.ConfirmPinContract;
import app.viewmodel5.ConfirmPinViewModel;

public class VerifyOtpFragment extends Fragment implements VerifyOtpView {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String KEY_PIN = "pin";
    private static final String KEY_EMAIL = "email";

    ConfirmPinContract viewModel;
    private ProgressDialog progressDialog;
    /**
     * The current timer; each startCountdown replaces it, and onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;

    private TextView countdownView;
    private TextView resendView;
    private TextView instructionView;

    private EditText digit1;
    private EditText digit2;
    private EditText digit3;
    private EditText digit4;
    private EditText digit5;
    private EditText digit6;
    private Button submitButton;

    private TextView toolbarTitle;
    private ImageView toolbarLogo;


    /**
     * True only when the last submit found all six boxes holding one character each.
     */
    private boolean codeComplete;
    /**
     * The joined six-character code from the last complete submit.
     */
    private String lastCode;

    private String pin;
    private String email;

    /**
     * Application context used inside the countdown callbacks.
     */
    private Context appContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragmentVerifyOtp, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden again on resume, because onStop shows them whenever this screen leaves the
        // foreground.
        toolbarTitle.setVisibility(View.GONE);
        toolbarLogo.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up in the activity's layout, not in this fragment's view.
        toolbarTitle = requireActivity().findViewById(ViewIds.title);
        toolbarLogo = requireActivity().findViewById(ViewIds.logo);
        toolbarTitle.setVisibility(View.GONE);
        toolbarLogo.setVisibility(View.GONE);

        appContext = requireActivity().getApplicationContext();
        digit1 = view.findViewById(ViewIds.pinDigit1);
        digit2 = view.findViewById(ViewIds.pinDigit2);
        digit3 = view.findViewById(ViewIds.pinDigit3);
        digit4 = view.findViewById(ViewIds.pinDigit4);
        digit5 = view.findViewById(ViewIds.pinDigit5);
        digit6 = view.findViewById(ViewIds.pinDigit6);
        countdownView = view.findViewById(ViewIds.countdownText);
        resendView = view.findViewById(ViewIds.resendText);
        instructionView = view.findViewById(ViewIds.instructionText);
        submitButton = view.findViewById(ViewIds.submitButton);

        // email was read in onCreate, which runs before onViewCreated.
        String message = requireActivity().getString(StringIds.otpInstruction, email);
        instructionView.setText(message);

        // Arguments are the box, the box to focus after typing, and the box to focus on a delete
        // when empty. The first box points back at itself and the last points forward at itself,
        // so focus never leaves the six boxes.
        linkDigitFields(digit1, digit2, digit1);
        linkDigitFields(digit2, digit3, digit1);
        linkDigitFields(digit3, digit4, digit2);
        linkDigitFields(digit4, digit5, digit3);
        linkDigitFields(digit5, digit6, digit4);
        linkDigitFields(digit6, digit6, digit5);

        // Starts as soon as the screen appears, so resend stays blocked for the first five
        // minutes.
        startCountdown();
        submitButton.setOnClickListener(this::onSubmitClicked);
        // Created before the observer is attached, since any delivered state can call setLoading
        // on it.
        setupProgressDialog();

        // Activity-scoped, so any fragment of the activity asking for ConfirmPinViewModel gets
        // this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ConfirmPinViewModel.class);
        viewModel.getValidationState().observe(getViewLifecycleOwner(), this::showVerifyState);
    }

    private void submitCode() {
        // A box counts only if it holds exactly one non-blank character after trimming.
        boolean code_1 = digit1.getText().toString().trim().length() == 1;
        boolean code_2 = digit2.getText().toString().trim().length() == 1;
        boolean code_3 = digit3.getText().toString().trim().length() == 1;
        boolean code_4 = digit4.getText().toString().trim().length() == 1;
        boolean code_5 = digit5.getText().toString().trim().length() == 1;
        boolean code_6 = digit6.getText().toString().trim().length() == 1;
        boolean allowSubmitCode = code_1 && code_2 && code_3 && code_4 && code_5 && code_6;

        codeComplete = allowSubmitCode;
        // If any box is not filled, nothing is sent and no message is shown; e.g. five filled
        // boxes only set codeComplete to false.
        if (allowSubmitCode) {
            // Joined in box order without trimming; boxes holding 4, 8, 1, 5, 0, 2 give "481502".
            lastCode = digit1.getText().toString() + digit2.getText().toString() +
                    digit3.getText().toString() + digit4.getText().toString() +
                    digit5.getText().toString() + digit6.getText().toString();
            viewModel.validatePin(new ResetPinInfo(pin, lastCode));
        }
    }

    private void startCountdown() {
        // Five minutes in milliseconds, ticking once per second.
        int countdown = 300000;

        countDownTimer = new CountDownTimer(countdown, 1000) {
            public void onTick(long millisUntilFinished) {
                // E.g. 125000 ms left gives minutes 2 and seconds 125 % 60 = 5, shown as 2, the
                // separator string, then "05".
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int seconds = (int) (millisUntilFinished / 1000) % 60;

                countdownView.setVisibility(View.VISIBLE);
                // Reapplied on every tick, so a restarted countdown returns the link from its
                // clickable colour to the disabled look.
                resendView.setTextColor(appContext.getResources().getColor(android.R.color.black));

                String timeFormatString = minutes + appContext.getString(StringIds.minuteSeparator) + String.format("%02d", seconds);
                countdownView.setText(timeFormatString);
                resendView.setClickable(false);
            }
            public void onFinish() {
                countdownView.setVisibility(View.GONE);
                resendView.setTextColor(appContext.getResources().getColor(ColorIds.clickableText));
                resendView.setClickable(true);
                // Each finish sets a fresh listener, replacing the one before.
                resendView.setOnClickListener(this::resendClicked);
            }

            private void resendClicked(View view) {
                resendCode();
            }
        }.start();
    }

    private void resendCode() {
        // Resending reuses the PIN from the arguments. The dialog appears at once, whatever the
        // request returns, and a new countdown replaces countDownTimer.
        viewModel.submitPin(new ForgotPinInfo(pin));
        showResultDialog(getString(StringIds.resendTitle), getString(StringIds.resendMessage), false);
        startCountdown();
    }

    private void linkDigitFields(EditText digit, EditText nextDigit, EditText oldDigit) {
        digit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so only additions move focus
                // forward; deletions leave it in place.
                if (count > 0) {
                    nextDigit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The key listener catches deletes the text watcher cannot see, since deleting in an empty
        // box changes no text.
        digit.setOnKeyListener((v, keyCode, event) -> moveFocusOnDelete(digit, oldDigit, v, keyCode, event));
    }

    private static boolean moveFocusOnDelete(EditText digit, EditText oldDigit, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (digit.getText().length() == 0) {
                oldDigit.requestFocus();
            }
        }
        // Returning false leaves the key event unconsumed, so the box still handles the delete
        // itself.
        return false;
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(requireActivity());
        // Back and outside touches cannot close it; only setLoading(false) or onVerifySuccess
        // does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringIds.loadingMessage));
    }

    private void onSubmitClicked(View view) {
        submitCode();
    }

    private void showResultDialog(String title, String message, boolean finish) {
        DialogFragment dialog = PinSuccessDialog.newInstance(title, message, finish);
        dialog.setCancelable(false);
        // Every result dialog uses the activity's fragment manager and the same tag.
        dialog.show(requireActivity().getSupportFragmentManager(), "pin_setting_success_custom_dialog");
    }

    public static VerifyOtpFragment newInstance(String pin, String email) {
        VerifyOtpFragment fragment = new VerifyOtpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PIN, pin);
        bundle.putString(KEY_EMAIL, email);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showChangePinState(ForgotPinState state) {
        PinStateRenderer.renderChangePin(this, state);
    }

    @Override
    public void showVerifyState(ResetPinState state) {
        PinStateRenderer.renderVerifyPin(this, state);
    }

    @Override
    public void setLoading(boolean progress) {
        // States can arrive after the fragment is detached; the progress dialog is then left
        // alone.
        if (!isAdded()) {
            return;
        }

        if (progress) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // A message equal to the OTP error string gets the OTP error title; any other message gets
        // the generic error title.
        if (message.equals(getString(StringIds.otpErrorMessage))) {
            showResultDialog(getString(StringIds.otpErrorTitle), message, false);
        } else {
            showResultDialog(getString(StringIds.errorTitle), message, false);
        }
    }

    @Override
    public void onPinCreated(ForgotPinInfo pinInfo) {

    }

    @Override
    public void onVerifySuccess(ResetPinInfo pinInfo) {
        // The success dialog is created with finish set, so pressing OK in it also ends the
        // activity.
        progressDialog.dismiss();
        showResultDialog(getString(StringIds.successTitle), getString(StringIds.successMessage), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pin and email stay null.
        if (getArguments() != null) {
            pin = getArguments().getString(KEY_PIN);
            email = getArguments().getString(KEY_EMAIL);
        }
    }
}
