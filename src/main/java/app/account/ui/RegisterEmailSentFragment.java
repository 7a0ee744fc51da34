/*
 * Tells the user an activation email was sent, with a resend link gated by a countdown and a
 * separate too-many-attempts panel. The factory stores the email, the starting countdown and the
 * too-many-attempts flag in arguments. onViewCreated shows the sent message, then either switches
 * straight to that panel or observes the send state and countdown from a fragment-scoped
 * RegisterViewModel. Back and contact clicks go to the host activity's ResendListener.
 */
package app.account.ui;

import org.slf4j.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import state.CountdownState;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import app.binding5.SwitcherPanelBinding;

import app.common3.ViewUtils;

import app.resources4.StringIds;

import id.go.evrazo.smartcity.jaki.account.model.RegisterEmailSentViewState;

import java.util.Locale;

public class RegisterEmailSentFragment extends Fragment implements RegisterEmailSentView {
    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(RegisterEmailSentFragment.class);

    public interface ResendListener {
        void onBackRequested();
    }

    private SwitcherPanelBinding binding;
    /**
     * Seconds the resend countdown starts from; it is passed to startCountdown on first creation.
     */
    private int resendActivationCount;
    private String email;
    private ResendListener listener;
    private RegisterContract viewModel;
    private boolean tooManyAttempts;

    private void onBackClicked(View view) {
        notifyBackRequested();
    }

    private void onContactClicked(View view) {
        notifyBackRequested();
    }

    private void onResendClicked(View view) {
        resendEmail();
    }

    /**
     * Any remaining time above zero disables the resend link and shows the countdown; zero or less
     * enables it again.
     */
    private void handleResendStatus(CountdownState status) {
        if (status.getRemainingSeconds() > 0) {
            showResendCountdown(status.getRemainingSeconds());
        } else {
            showResendEnabled();
        }
    }

    public static RegisterEmailSentFragment newInstance(String email, int resendActiviation) {
        return newInstanceWithAttempts(email, resendActiviation, false);
    }

    public static RegisterEmailSentFragment newInstanceWithAttempts(String email, int resendActiviation, boolean tooManyAttempt) {
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putInt("resendActiviation", resendActiviation);
        args.putBoolean("tooManyAttempt", tooManyAttempt);
        RegisterEmailSentFragment fragment = new RegisterEmailSentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showErrorDialog(String message) {
        AlertDialogFragment.newInstance(getString(StringIds.errorTitle), message)
                .show(getParentFragmentManager(), "confirm_email_message");
    }

    @Override
    public void showEmailSent() {
        binding.headerBinding.scrollView.setVisibility(View.VISIBLE);
        binding.footerBinding.container.setVisibility(View.GONE);
    }

    @Override
    public void render(RegisterEmailSentViewState state) {
        RegisterEmailSentDispatcher.render(this, state);
    }

    @Override
    public void showLoading(boolean show) {
        // Child 1 of the switcher is shown while loading and child 0 otherwise, so the layout's
        // child order must match.
        binding.switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void showTooManyAttempts() {
        binding.headerBinding.scrollView.setVisibility(View.GONE);
        binding.footerBinding.container.setVisibility(View.VISIBLE);

        String text = getString(StringIds.tooManyAttemptMessage, email);
        ViewUtils.setHtmlText(binding.footerBinding.firstLabel, text);
    }

    protected void notifyBackRequested() {
        listener.onBackRequested();
    }

    public void showResendEnabled() {
        binding.headerBinding.labelThree.setEnabled(true);
        binding.headerBinding.labelThree.setText(StringIds.resendEmail);
    }

    public void showResendCountdown(int seconds) {
        binding.headerBinding.labelThree.setEnabled(false);

        String duration = String.valueOf(seconds);
        // Above 60 seconds the value becomes mm:ss: 125 gives 2 minutes and 5 seconds, shown as
        // 02:05. At 60 or fewer it stays as plain seconds, so 60 shows as 60 rather than 01:00.
        if (seconds > 60) {
            int minutes = seconds / 60;
            int secondsDisplay = seconds % 60;
            duration = String.format(Locale.ENGLISH, "%02d:%02d", minutes, secondsDisplay);
        }

        binding.headerBinding.labelThree.setText(getString(StringIds.resendCountdown, duration));
    }

    protected void resendEmail() {
        // Sends to the email from the arguments again; the outcome arrives through the observed
        // send state.
        viewModel.sendEmail(email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: a null email, a zero countdown and no
        // too-many-attempts panel.
        if (args != null) {
            email = args.getString("email");
            resendActivationCount = args.getInt("resendActiviation");
            tooManyAttempts = args.getBoolean("tooManyAttempt");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwitcherPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment rather than the activity, so this screen gets its own
        // RegisterViewModel instead of the one the activity holds.
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);

        binding.headerBinding.imageView.setOnClickListener(clicked -> onBackClicked(clicked));
        binding.footerBinding.secondLabel.setOnClickListener(clicked -> onContactClicked(clicked));
        binding.headerBinding.labelThree.setOnClickListener(clicked -> onResendClicked(clicked));

        String sentTo = getString(StringIds.emailSentMessage, email);
        ViewUtils.setHtmlText(binding.headerBinding.labelOne, sentTo);
        // The flag skips the observers and the countdown entirely, so in this mode the resend link
        // is never enabled and send results are not rendered.
        if (tooManyAttempts) {
            showTooManyAttempts();
            return;
        }
        viewModel.getEmailSentState().observe(getViewLifecycleOwner(), state -> render(state));
        viewModel.getCountdownState().observe(getViewLifecycleOwner(), status -> handleResendStatus(status));
        // Starting the countdown only when there is no saved state keeps it from restarting on
        // recreation; this relies on the view model keeping the running countdown.
        if (savedInstanceState == null) {
            viewModel.startCountdown(resendActivationCount);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The host activity must implement ResendListener, or this cast throws. The cast runs in
        // onViewStateRestored, before any click can reach notifyBackRequested.
        listener = (ResendListener) getActivity();
    }
}
