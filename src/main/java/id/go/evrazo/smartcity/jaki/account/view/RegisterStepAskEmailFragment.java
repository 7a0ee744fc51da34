/*
 * Registration step that asks for an email, checks it through CheckEmailPresenter and then passes
 * it to the host activity. EditTextButtonEnabler enables the Next button as the field changes, and
 * a click runs the empty-field check before calling the presenter. The presenter answers through
 * onCheckResult or onError. Answers that arrive while the fragment is not resumed are queued in a
 * RunnableQueue and replayed in onResume, so these actions run only while the fragment is resumed.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.RegisterStepListener;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.CheckEmailPresenter;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.EditTextButtonEnabler;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

public class RegisterStepAskEmailFragment extends Fragment implements RegisterStepAskEmailView {

    protected AppCompatEditText emailView;

    protected View progressView;

    protected View nextButton;

    private RegisterStepListener listener;
    private EditTextButtonEnabler buttonEnabler;
    private CheckEmailPresenter presenter;
    private RunnableQueue pendingFragment;

    public static RegisterStepAskEmailFragment newInstance() {
        Bundle bundle = new Bundle();

        RegisterStepAskEmailFragment result = new RegisterStepAskEmailFragment_();
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the presenter and the pending queue outlive activity recreation, and
        // results queued across it are still replayed.
        setRetainInstance(true);
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
    }

    /**
     * Overridable factory that builds the presenter on the application context with a
     * LoginInteractorImpl.
     */
    protected CheckEmailPresenter providePresenter() {
        Application app = getActivity().getApplication();
        CheckEmailPresenter result = new CheckEmailPresenter(app, this, new LoginInteractorImpl(app));
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement RegisterStepListener; it is read again here because the
        // retained fragment outlives each activity instance.
        listener = (RegisterStepListener) getActivity();

        buttonEnabler = new EditTextButtonEnabler(nextButton, emailView);
        buttonEnabler.startListen();

        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    protected void nextButtonClicked() {
        // The presenter is called only when EditTextUtil.checkEmpty returns false for the field;
        // the email format is not checked here.
        if(!EditTextUtil.checkEmpty(R.string.label_field_required, emailView)) {
            presenter.checkEmail(emailView.getText().toString());
        }
    }

    @Override
    public void showProgress(boolean progress) {
        progressView.setVisibility(progress? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckResult(boolean success, String value) {
        // Example: if the check finishes while the app is in the background, isResumed() is false,
        // so the action is queued and runs at the next onResume, when showing a dialog fragment is
        // permitted.
        if (isResumed()) {
            onCheckResultAction(success, value);
        } else {
            pendingFragment.queue(() -> onCheckResultAction(success, value));
        }
    }

    private void onCheckResultAction(boolean success, String value) {
        // success means the email can be used and value is passed on as the email; otherwise a
        // fixed already-used message is shown and value is ignored.
        if (success) {
            listener.onEmailRetrieved(value);
        } else {
            showMessageDialog(getString(R.string.message_email_already_used));
        }
    }

    @Override
    public void onError(String message) {
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        // Every check error uses the same tag, so a second error adds another dialog instead of
        // replacing the first.
        dialog.show(getFragmentManager(), "check_email_error");
    }
}
