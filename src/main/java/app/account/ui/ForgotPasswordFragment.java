/*
 * Runs the forgot-password screen: the user enters an email, it is checked on the device, and it
 * is sent to a view model scoped to this fragment. Two observed streams drive the UI. View states
 * go through ForgotPasswordStateDispatcher to the ForgotPasswordView callbacks, which switch among
 * three sections: loading, form and too-many-attempts. Reset states drive a countdown on the
 * label, which also serves as the send button. The success dialog is shown at most once per
 * fragment instance.
 */
package app.account.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.EmailValidator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.ForgotPasswordContract;
import account.viewmodel.ForgotPasswordViewModel;

import id.go.evrazo.smartcity.jaki.account.model.ForgotPasswordViewState;

import java.util.Locale;

import app.common3.AppLogs;
import app.common3.EditTextUtils;
import app.common3.FormWatcher;
import app.common3.ViewUtils;

import app.image.options.StyleIds;

import app.resources4.StringIds;

import app.binding5.ForgotPasswordBinding;

import state.ResetState;

public class ForgotPasswordFragment extends Fragment implements ForgotPasswordView {
    private static final Logger LOG = LoggerFactory.getLogger(ForgotPasswordFragment.class);

    private ForgotPasswordBinding binding;

    private ForgotPasswordContract viewModel;

    private FormWatcher countdownTimer;

    private EmailValidator emailValidator;

    /**
     * Set after the first success dialog, so later success states only restore the form.
     */
    private boolean messageShown;

    /**
     * A positive count keeps the label disabled and shows the remaining time. Zero or below
     * enables it again as a resend action.
     */
    private void onCountdownChanged(ResetState state) {
        if (state.getSeconds() > 0) {
            updateCountdown(state.getSeconds());
        } else {
            enableResend();
        }
    }

    private void onSendClick(View view) {
        submitEmail();
    }

    private void onCloseClick(View view) {
        close();
    }

    public static ForgotPasswordFragment newInstance() {
        Bundle bundle = new Bundle();
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void enableResend() {
        binding.form.label.setEnabled(true);
        binding.form.label.setText(StringIds.resendLabel);
    }

    /**
     * Each of the three section methods sets all three visibilities, so exactly one of the
     * progress, form or too-many section is visible afterwards.
     */
    private void showInputState() {
        binding.loadingSection.progressView.setVisibility(View.GONE);
        binding.form.scrollView.setVisibility(View.VISIBLE);
        binding.tooManySection.section.setVisibility(View.GONE);
    }

    private void showSuccessDialog() {
        String message = getString(StringIds.resetSuccessBody);
        AlertDialogFragment.newInstanceWithFinish(getString(StringIds.resetSuccessTitle), message, false).show(getParentFragmentManager(), "reset_password_final_message");
    }

    private void showTooManyAttemptsState() {
        binding.loadingSection.progressView.setVisibility(View.GONE);
        binding.form.scrollView.setVisibility(View.GONE);
        binding.tooManySection.section.setVisibility(View.VISIBLE);
    }

    /**
     * Counts above 60 switch to mm:ss. For example, 125 gives 125/60 = 2 and 125%60 = 5, shown as
     * "02:05"; exactly 60 stays "60". Locale.ENGLISH keeps Western digits whatever the device
     * locale.
     */
    private void updateCountdown(int countdownInSec) {
        String secondsText = String.valueOf(countdownInSec);

        if (countdownInSec > 60) {
            int minutes = countdownInSec / 60;
            int seconds = countdownInSec % 60;

            secondsText = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
        }

        binding.form.label.setEnabled(false);
        binding.form.label.setText(getString(StringIds.resendCountdownFormat, secondsText));
    }

    @Override
    public void onViewState(ForgotPasswordViewState state) {
        ForgotPasswordStateDispatcher.dispatch(this, state);
    }

    @Override
    public void onSuccess() {
        // The form is restored on every success, even when the dialog was already shown.
        showInputState();
        if (messageShown) {
            return;
        }

        showSuccessDialog();

        messageShown = true;
    }

    @Override
    public void showError(String message) {
        // The error dialog is shown first and the form restored after, so the user can try again.
        AlertDialogFragment.newInstance(getString(StyleIds.resetPasswordTitle), message).show(getParentFragmentManager(), "reset_password_message");
        showInputState();
    }

    public void close() {
        requireActivity().finish();
    }

    protected void submitEmail() {
        // A true result from setRequiredErrors stops here, before anything else runs.
        if (EditTextUtils.setRequiredErrors(StyleIds.requiredError, binding.form.inputField)) {
            return;
        }

        // The keyboard is hidden before the email check, so it is also gone when the invalid-email
        // dialog appears.
        AppLogs.hideKeyboard(requireActivity());

        String email = binding.form.inputField.getText().toString();
        if (!emailValidator.isValidEmail(email)) {
            ForgotPasswordInfoDialog.newInstance().show(getParentFragmentManager(), "invalid_forgot_email");
            return;
        }

        viewModel.submitEmail(email);
    }

    @Override
    public void showLoading() {
        binding.loadingSection.progressView.setVisibility(View.VISIBLE);
        binding.form.scrollView.setVisibility(View.GONE);
        binding.tooManySection.section.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emailValidator = new EmailValidator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = ForgotPasswordBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);

        binding.form.label.setOnClickListener(this::onSendClick);
        binding.tooManySection.closeButton.setOnClickListener(this::onCloseClick);

        // The label starts disabled. The FormWatcher created next is given the label and the input
        // field, and the reset-state observer below can enable the label once the countdown
        // reaches zero.
        binding.form.label.setEnabled(false);

        countdownTimer = new FormWatcher(binding.form.label, binding.form.inputField);
        countdownTimer.watch();

        viewModel.getState().observe(getViewLifecycleOwner(), this::onViewState);
        viewModel.getResetState().observe(getViewLifecycleOwner(), this::onCountdownChanged);

        // Only a fresh start forces the form section. On re-creation the sections are left for the
        // observed states to set.
        if (savedInstanceState == null) {
            showInputState();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void showTooManyAttempts(String email) {
        // The email is put into a format string and rendered as HTML in the message view before
        // the section switch.
        String title = getString(StringIds.tooManyAttemptsFormat, email);

        binding.tooManySection.actionButton.setText(StringIds.tooManyAttemptsAction);
        ViewUtils.setHtmlText(binding.tooManySection.messageView, title);

        showTooManyAttemptsState();
    }
}
