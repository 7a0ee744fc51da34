/*
 * Shows the screen telling the user a confirmation email was sent to the address from the "email"
 * argument, with a resend button locked by a 30-second countdown. onActivityCreated fills the
 * text, starts the presenter and starts the countdown. A successful resend reported through
 * onSendDone starts it again, and onFinish re-enables the button. Messages are shown at once when
 * resumed and otherwise queued for onResume. The close button is forwarded to the host activity,
 * which must implement ConfirmEmailListener.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.RegisterStepConfirmEmailPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.RegisterStepConfirmEmailPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Ada 1 timer di fragment ini, dengan interval maksimal 500ms / 0.5 second
public class RegisterStepEmailSentFragment extends Fragment implements RegisterStepEmailSentView {

    /**
     * Countdown length in seconds before resend is allowed again; TICK is the label refresh
     * interval in milliseconds.
     */
    private static final int TIMEOUT_SECOND = 30;
    private static final int TICK = 500;
    private static final Logger logger = LoggerFactory.getLogger(RegisterStepEmailSentFragment.class);

    protected TextView confirmEmailView;
    protected TextView resendButton;
    protected ViewSwitcher switcher;

    private CountDownTimer timer;

    /**
     * Package-private so the subclass can fill it from the "email" argument before this class's
     * onCreate runs; stays null if the argument is absent.
     */
    String email;

    private RegisterStepConfirmEmailPresenter presenter;
    private ConfirmEmailListener listener;

    /**
     * Holds dialog actions deferred by showMessage while the fragment is not resumed.
     */
    private RunnableQueue pendingFragment;

    public static RegisterStepEmailSentFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);

        // Instantiates the subclass, which binds the views and injects the email argument this
        // class relies on.
        RegisterStepEmailSentFragment fragment = new RegisterStepEmailSentFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public static interface ConfirmEmailListener {
        void onClose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
    }

    protected RegisterStepConfirmEmailPresenter providePresenter() {
        // Needs an attached activity; protected so a subclass can supply another presenter.
        Application application = getActivity().getApplication();
        return new RegisterStepConfirmEmailPresenterImpl(application, this, new LoginInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement ConfirmEmailListener.
        listener = (ConfirmEmailListener) getActivity();

        confirmEmailView.setText(getString(R.string.label_confirm_email_content, email));
        presenter.start();

        startCounter();
    }

    private void startCounter() {
        // Cancels any running countdown first so two timers never drive the button at once, then
        // disables the button until the new one finishes.
        mayCancelTimer();
        resendButton.setEnabled(false);
        timer = new ButtonCounterEnabler();
        timer.start();
    }

    private void mayCancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the dialog actions queued by showMessage their chance to run now that the fragment
        // is resumed.
        pendingFragment.executeAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so its ticks no longer touch the view that is being torn down.
        mayCancelTimer();
    }

    protected void resendButtonClicked() {
        presenter.resendConfirmEmail(email);
    }

    protected void closeButtonClicked() {
        listener.onClose();
    }

    @Override
    public void showProgress(boolean show) {
        // Child 1 of the switcher is the progress state and child 0 the normal content.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void onSendDone(boolean status) {
        // Only a successful send restarts the countdown; after a failure the button is left as it
        // was.
        if (status) {
            startCounter();
        }
    }

    @Override
    public void showMessage(String message) {
        // A dialog shown after the fragment's state is saved would make the FragmentManager throw,
        // so outside the resumed state the dialog is deferred until onResume.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "confirm_email_message");
    }

    class ButtonCounterEnabler extends CountDownTimer {

        public ButtonCounterEnabler() {
            super(millis(TIMEOUT_SECOND), TICK);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds: 29400 ms left shows 30 and 400 ms shows 1, so the label
            // never shows 0 before onFinish replaces it.
            int second  = (int) Math.ceil(millisUntilFinished / 1000.0);
            // The view field can be null after the view is destroyed, so the label is only updated
            // while it is bound.
            if (resendButton != null) {
                resendButton.setText(getString(R.string.label_resend_confirm_email_timer, second));
            }
        }

        @Override
        public void onFinish() {
            // Re-enables resend and restores the plain label once the 30 seconds elapse.
            if (resendButton != null) {
                resendButton.setEnabled(true);
                resendButton.setText(R.string.label_resend_confirm_email);
            }
        }
    }

    private static long millis(int second) {
        // Multiplies in int before widening to long; 30 gives 30000.
        return second * 1000;
    }
}
