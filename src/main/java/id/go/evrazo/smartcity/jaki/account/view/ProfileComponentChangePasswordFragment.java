/*
 * Fragment for changing the account password. It checks three text fields, passes the old and new
 * password to a ProfileComponentPresenter, and implements ProfileComponentView so the presenter
 * can report back through messages, progress, toasts, closing and success. The view fields are
 * protected and are assigned by the ProfileComponentChangePasswordFragment_ subclass, which
 * newInstance returns. Messages that arrive while the fragment is not resumed are queued in a
 * RunnableQueue and replayed in onResume.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileComponentPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileComponentPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

public class ProfileComponentChangePasswordFragment extends Fragment implements ProfileComponentView {

    /**
     * Its child 1 is shown while a request is in progress and child 0 otherwise; see showProgress.
     */
    protected ViewSwitcher switcher;

    protected EditText oldPasswordView;
    protected EditText newPasswordView;
    protected EditText confirmNewPasswordView;

    protected TextInputLayout oldPasswordLayout;
    protected TextInputLayout newPasswordLayout;
    protected TextInputLayout confirmNewPasswordLayout;

    private ProfileComponentPresenter presenter;
    private Analytics analytics;
    /**
     * Holds dialog actions that showMessage defers until onResume runs them.
     */
    private RunnableQueue pendingFragment;

    public static ProfileComponentChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        // Creates the subclass because only it binds the view fields; a plain instance would leave
        // them null, and applyClicked or showProgress would then fail.
        ProfileComponentChangePasswordFragment fragment = new ProfileComponentChangePasswordFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the presenter, so showMessage has a queue to use as soon as the presenter
        // can call back.
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Overridable factory. It reads the application through getActivity(), so it must run while
     * the fragment is attached.
     */
    protected ProfileComponentPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ProfileComponentPresenterImpl(application, this, new ProfileInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the presenter only after onViewCreated has bound the view fields, so its
        // callbacks can reach them.
        presenter.start();

        analytics.trackShowFeature(R.string.analytics_feature_change_password);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the dialogs deferred while the fragment was not resumed.
        pendingFragment.executeAll();
    }

    @Override
    public void showMessage(String message) {
        // A dialog is shown at once only while the fragment is resumed; otherwise it waits, for
        // example an error reported during pause appears when the user returns.
        if (isResumed()) {
            showDialog(message, "profile_component_error");
        } else {
            // Defer the dialog until the fragment is resumed
            pendingFragment.queue(() -> showDialog(message, "profile_component_error"));
        }
    }

    private void showDialog(String message, String tag) {
        MessageDialogFragment
                .newInstance(message)
                .show(getFragmentManager(), tag);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showProgress(boolean show) {
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public void onChangeSuccess() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    protected void applyClicked() {
        // The submit is tracked before validation, so it is counted even when the form is
        // rejected.
        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_submit_change_password);

        // A true result from checkEmpty shows the incomplete-form dialog and stops the submit; the
        // field texts are read only after this check.
        if (EditTextUtil.checkEmpty(new EditText[]{
                oldPasswordView,
                newPasswordView,
                confirmNewPasswordView
        })) {
            showDialog(getString(R.string.info_change_password_incomplete), "form_incomplete");
            return;
        }

        String oldPassword = oldPasswordView.getText().toString();
        String newPassword = newPasswordView.getText().toString();
        String confirmNewPassword = confirmNewPasswordView.getText().toString();

        // An exact, case-sensitive comparison: "secret" and "Secret " differ and show the mismatch
        // dialog. The old password is not compared with the new one here.
        if (!newPassword.equals(confirmNewPassword)) {
            showDialog(getString(R.string.error_confirm_password_mismatches), "password_mismatch");
            return;
        }

        // Only the old and new passwords go to the presenter; the confirmation serves only the
        // local check.
        presenter.changePassword(oldPassword, newPassword);
    }
}
