/*
 * Fragment for changing the account phone number. It prefills a text field with the current
 * number, sends the edited number to a ProfileComponentPresenter, and implements
 * ProfileComponentView so the presenter can report back through messages, progress, toasts,
 * closing and success. The view fields and phoneNumber are assigned by the
 * ProfileComponentChangePhoneFragment_ subclass, which newInstance returns. Messages that arrive
 * while the fragment is not resumed wait in a RunnableQueue until onResume.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ViewSwitcher;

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

public class ProfileComponentChangePhoneFragment extends Fragment implements ProfileComponentView {

    protected ViewSwitcher switcher;

    protected EditText phoneView;

    /**
     * Filled from the "phoneNumber" argument by the subclass before this class's onCreate runs; it
     * is used only to prefill phoneView.
     */
    protected String phoneNumber;

    private ProfileComponentPresenter presenter;
    private Analytics analytics;
    private RunnableQueue pendingFragment;

    public static ProfileComponentChangePhoneFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        // This key must match PHONE_NUMBER_ARG, which the subclass reads.
        args.putString("phoneNumber", phoneNumber);
        // Creates the subclass because only it injects the argument and binds the view fields.
        ProfileComponentChangePhoneFragment fragment = new ProfileComponentChangePhoneFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        presenter.start();

        // phoneView is already bound here because onViewCreated runs before onActivityCreated.
        phoneView.setText(phoneNumber);

        analytics.trackShowFeature(R.string.analytics_feature_change_phone);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the dialogs deferred while the fragment was not resumed.
        pendingFragment.executeAll();
    }

    @Override
    public void showMessage(String message) {
        // A dialog is shown at once only while the fragment is resumed; otherwise it is queued for
        // onResume.
        if (isResumed()) {
            showDialog(message);
        } else {
            // Defer the dialog until the fragment is resumed
            pendingFragment.queue(() -> showDialog(message));
        }
    }

    private void showDialog(String message) {
        MessageDialogFragment
                .newInstance(message)
                .show(getFragmentManager(), "profile_component_error");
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
    public void showProgress(boolean show) {
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void onChangeSuccess() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    protected void applyClicked() {
        // The submit is tracked before validation, so it is counted even when the field is empty.
        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_submit_change_phone);

        // This overload also takes a string resource; a true result means the field was empty, and
        // the request is skipped.
        if (EditTextUtil.checkEmpty(R.string.label_field_required, new EditText[]{phoneView})) {
            return;
        }

        // The number is sent as typed, with no trimming or format check in this class.
        String phone = phoneView.getText().toString();
        presenter.changePhone(phone);
    }

}
