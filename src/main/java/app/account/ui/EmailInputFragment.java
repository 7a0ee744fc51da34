/*
 * Registration wizard step where the user enters an email. Next checks the field for emptiness and
 * format, then asks the activity-scoped RegisterViewModel to verify it. The resulting VerifyState
 * comes back through RegisterWizardDispatcher into showLoading, showError and onEmailChecked. An
 * available email is stored in the shared registration form and the wizard moves on, while an
 * unavailable one shows a dialog.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import state.VerifyState;

import account.storage.EmailValidator;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import app.binding5.EmailInputBinding;

import app.common3.EditTextUtils;
import app.common3.FormWatcher;

import app.image.options.StyleIds;

import app.resources4.StringIds;

import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;

public class EmailInputFragment extends Fragment implements EmailInputView {

    private EmailInputBinding binding;
    private RegisterContract viewModel;
    private FormWatcher inputWatcher;
    private EmailValidator validator;

    private void onNextClicked(View view) {
        submitEmail();
    }

    public static EmailInputFragment newInstance() {
        Bundle args = new Bundle();
        EmailInputFragment fragment = new EmailInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmailError(String message) {
        AlertDialogFragment.newInstance(getString(StringIds.errorTitle), message)
                .show(getParentFragmentManager(), "check_email_error");
    }

    @Override
    public void onEmailChecked(boolean available, String email) {
        // The accepted email is written into the activity-scoped form before the wizard step
        // changes, so whatever reacts to the new step already finds it there.
        if (available) {
            viewModel.getRegistrationForm().setEmail(email);
            viewModel.resetVerify();
            viewModel.setWizardStep(RegisterWizardStep.EMAIL_RETRIEVED);
        } else {
            AlertDialogFragment.newInstance(getString(StringIds.emailUnavailableTitle), getString(StringIds.emailUnavailableMessage))
                    .show(getParentFragmentManager(), "email_unavailable");
        }
    }

    @Override
    public void render(VerifyState state) {
        RegisterWizardDispatcher.render(this, state);
    }

    @Override
    public void showLoading(boolean show) {
        binding.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        showEmailError(message);
    }

    protected void submitEmail() {
        // A true result from the required-field check stops submission before the email is even
        // read.
        if (EditTextUtils.setRequiredErrors(StyleIds.requiredField, binding.emailInput)) {
            return;
        }

        String email = binding.emailInput.getText().toString();
        // Only a valid address reaches verifyCode; an invalid one opens an info dialog and leaves
        // the wizard where it is.
        if (validator.isValidEmail(email)) {
            viewModel.verifyCode(email);
        } else {
            ForgotPasswordInfoDialog.newInstance().show(getParentFragmentManager(), "invalid_email_info");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new EmailValidator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmailInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope lets this step share one RegisterViewModel, and with it the registration
        // form, with the other screens of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);

        binding.nextButton.setOnClickListener(clicked -> onNextClicked(clicked));

        // FormWatcher is given the next button and the email field, and it is started anew each
        // time the view is created.
        inputWatcher = new FormWatcher(binding.nextButton, binding.emailInput);
        inputWatcher.watch();

        viewModel.getVerifyState().observe(getViewLifecycleOwner(), this::render);
    }
}
