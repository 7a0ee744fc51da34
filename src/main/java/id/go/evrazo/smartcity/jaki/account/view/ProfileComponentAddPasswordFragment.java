/*
 * Screen for adding a password to a profile. applyClicked validates the two password fields and
 * passes the new password to a ProfileComponentPresenter, which reports back through the
 * ProfileComponentView methods. The presenter and analytics are built in onCreate, and the
 * presenter is started in onActivityCreated. Messages that arrive while the fragment is not
 * resumed wait in a RunnableQueue that onResume drains. Success sets RESULT_OK and finishes the
 * activity.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileComponentPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileComponentPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

public class ProfileComponentAddPasswordFragment extends Fragment implements ProfileComponentView {
    /**
     * Holds dialog actions deferred until the fragment is next resumed.
     */
    private RunnableQueue pendingFragment;
    private ProfileComponentPresenter presenter;
    private Analytics analytics;

    protected ViewSwitcher switcher;

    protected EditText newPasswordView;

    protected EditText confirmNewPasswordView;

    public static ProfileComponentAddPasswordFragment newInstance() {
        Bundle args = new Bundle();
        // Returns the subclass, which binds the switcher, the password fields and the save button;
        // the base class alone leaves those fields null.
        ProfileComponentAddPasswordFragment fragment = new ProfileComponentAddPasswordFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Overridable factory. It reads the application from the activity, so it must run only while
     * attached, as it does from onCreate.
     */
    protected ProfileComponentPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ProfileComponentPresenterImpl(application, this, new ProfileInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
        analytics.trackShowFeature(R.string.analytics_feature_add_password);
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    @Override
    public void showMessage(String message) {
        if (isResumed()) {
            showDialog(message, "profile_component_error");
        } else {
            // Showing a dialog fragment while not resumed risks a state-loss failure, so the
            // dialog is queued and shown on the next onResume.
            pendingFragment.queue(() -> showDialog(message, "profile_component_error"));
        }

    }

    private void showDialog(String message, String tag) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        dialog.show(getFragmentManager(), tag);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showProgress(boolean visible) {
        // Child 1 of the switcher is shown while work is in progress, and child 0 otherwise.
        switcher.setDisplayedChild(visible ? 1 : 0);
    }

    @Override
    public void onChangeSuccess() {
        getActivity().setResult(AppCompatActivity.RESULT_OK);
        getActivity().finish();
    }

    protected void applyClicked() {
        // The submit is tracked before validation, so rejected attempts are counted too.
        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_submit_add_password);

        if (EditTextUtil.checkEmpty(newPasswordView, confirmNewPasswordView)) {
            showDialog(getString(R.string.info_change_password_incomplete), "form_incomplete");
            return;
        }

        String newPassword = newPasswordView.getText().toString();
        String newPasswordConfirm = confirmNewPasswordView.getText().toString();
        // The comparison is exact and case-sensitive. "Secret1" and "secret1" are reported as a
        // mismatch, and nothing reaches the presenter.
        if (!newPassword.equals(newPasswordConfirm)) {
            showDialog(getString(R.string.error_confirm_password_mismatches), "password_mismatch");
            return;
        }

        presenter.addPassword(newPassword);
    }
}
