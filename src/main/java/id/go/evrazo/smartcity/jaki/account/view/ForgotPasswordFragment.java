/*
 * Collects an email address and asks ForgotPasswordPresenter to reset that account's password,
 * switching to a progress view while the request runs. Results come back through
 * ForgotPasswordView. Plain messages open a dialog, while a final message opens a non-cancelable
 * dialog whose OK closes the host activity. Dialogs requested while the fragment is not resumed
 * are queued in a RunnableQueue and shown on the next onResume. Its view fields are bound by the
 * ForgotPasswordFragment_ subclass, which newInstance returns.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.ForgotPasswordPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ForgotPasswordPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.EditTextButtonEnabler;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

public class ForgotPasswordFragment extends Fragment
        implements ForgotPasswordView, MessageDialogFragment.Listener {
    /**
     * Protected and never assigned here: the subclass looks these views up after its layout is
     * created and clears them when the view is destroyed.
     */
    protected EditText emailView;

    protected ViewSwitcher switcher;

    protected Button sendButton;

    private Analytics analytics;
    private ForgotPasswordPresenter presenter;
    private EditTextButtonEnabler buttonEnabler;
    private RunnableQueue pendingFragment;

    public static ForgotPasswordFragment newInstance() {
        Bundle args = new Bundle();
        // Must create the subclass, since only that subclass inflates the layout and binds
        // emailView, switcher and sendButton.
        ForgotPasswordFragment fragment = new ForgotPasswordFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the fragment is retained, the presenter made below survives activity recreation
        // and is created once per fragment.
        setRetainInstance(true);

        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    protected ForgotPasswordPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ForgotPasswordPresenterImpl(application, this, new ProfileInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.start();

        // The send button starts disabled and is then handed, together with the email field, to
        // EditTextButtonEnabler.
        sendButton.setEnabled(false);
        buttonEnabler = new EditTextButtonEnabler(sendButton, emailView);
        buttonEnabler.startListen();

        analytics.trackShowFeature(R.string.analytics_feature_forgot_password);
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    /**
     * The subclass wires this to the send button. The tap is tracked before validation, so empty
     * submissions are counted too; a true result from checkEmpty stops the request.
     */
    protected void sendButtonClicked() {
        analytics.trackAction(R.string.analytics_category_account, R.string.analytics_action_forgot_password_submit);
        if (EditTextUtil.checkEmpty(R.string.label_field_required, emailView)) {
            return;
        }

        String email = emailView.getText().toString();

        presenter.resetPassword(email);
    }

    @Override
    public void showProgress(boolean loading) {
        switcher.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showMessage(final String message) {
        // A dialog is shown only while resumed; otherwise it is queued and shown from onResume.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(new Runnable() {
                @Override
                public void run() {
                    showMessageDialog(message);
                }
            });
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment.newInstance(message)
                .show(getFragmentManager(), "reset_password_message");
    }

    @Override
    public void showMessageAndClose(final String message) {
        if (isResumed()) {
            showCriticalMessageDialog(message);
        } else {
            pendingFragment.queue(new Runnable() {
                @Override
                public void run() {
                    showCriticalMessageDialog(message);
                }
            });
        }
    }

    private void showCriticalMessageDialog(String message) {
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(message);
        // Back and outside taps do not dismiss it. This fragment is its target with request code 1
        // and implements its Listener, whose onOkClicked closes the activity.
        fragment.setCancelable(false);
        fragment.setTargetFragment(this, 1);
        fragment.show(getFragmentManager(), "reset_password_final_message");
    }

    @Override
    public void close() {
        // Closing finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onOkClicked(MessageDialogFragment dialogFragment) {
        close();
    }
}
