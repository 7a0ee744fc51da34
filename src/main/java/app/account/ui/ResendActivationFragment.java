/*
 * Dialog offering to resend the activation email for one address taken from its arguments. The
 * resend button submits that email to a fragment-scoped EmailVerifierViewModel, and its state
 * comes back through ResendActivationDispatcher. A response closes the dialog and opens
 * ResendActivationActivity with the response's resend delay. Activation-required closes it and
 * opens the too-many-attempts variant instead, and messages appear in the dialog's text.
 */
package app.account.ui;

import org.slf4j.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import viewstate.EmailVerifierState;
import state.OtpResponse;

import account.viewmodel.EmailVerifier;
import account.viewmodel.EmailVerifierViewModel;

import app.binding5.ResendActivationBinding;

import app.resources4.StyleIds;

import id.go.evrazo.smartcity.jaki.account.ResendActivationActivity;

public class ResendActivationFragment extends androidx.fragment.app.DialogFragment implements ContentView {
    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(ResendActivationFragment.class);

    private String email;
    private ResendActivationBinding binding;
    private EmailVerifier viewModel;

    private void onResendClicked(View view) {
        viewModel.submitEmail(email);
    }

    private void onDoneClicked(View view) {
        dismiss();
    }

    public static ResendActivationFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        ResendActivationFragment fragment = new ResendActivationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses and then starts the activity with the email and the response's resend delay. The
     * response must be non-null, which holds because the dispatcher calls onResendResponse only
     * for a non-null response.
     */
    private void openResendActivation(OtpResponse resendResponse) {
        dismiss();
        startActivity(ResendActivationActivity.createIntent(requireActivity(), email, resendResponse.getResendDelay()));
    }

    @Override
    public void onResendResponse(OtpResponse response) {
        openResendActivation(response);
    }

    @Override
    public void renderState(EmailVerifierState state) {
        ResendActivationDispatcher.render(this, state);
    }

    @Override
    public void showLoading(boolean show) {
        // Child 1 of the switcher is shown while loading and child 0 otherwise.
        binding.switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showMessage(String message) {
        binding.messageText.setText(message);
    }

    @Override
    public int getTheme() {
        return StyleIds.dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = requireArguments().getString("email");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ResendActivationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this dialog, so each new dialog instance starts with its own verifier state.
        viewModel = new ViewModelProvider(this).get(EmailVerifierViewModel.class);

        binding.resendButton.setOnClickListener(clicked -> onResendClicked(clicked));
        binding.closeButton.setOnClickListener(clicked -> onDoneClicked(clicked));
        // Observed only after the binding and click listeners are set, because state callbacks
        // write into the binding; the view lifecycle owner stops updates when the view is
        // destroyed.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void onActivationRequired(String message) {
        // The message argument is not used here; this path opens the too-many-attempts screen for
        // the same email.
        dismiss();
        startActivity(ResendActivationActivity.createTooManyAttemptIntent(requireActivity(), email));
    }
}
