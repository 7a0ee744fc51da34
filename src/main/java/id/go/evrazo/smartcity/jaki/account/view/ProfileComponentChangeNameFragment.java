/*
 * Screen for changing the user's full name. It puts the fullName field into a text field, and
 * applyClicked sends the edited name to a ProfileComponentPresenter, which answers through the
 * ProfileComponentView callbacks. newInstance stores the name in the arguments and creates the
 * subclass, which this class relies on for its view fields. Messages are deferred until the
 * fragment is resumed, and success finishes the activity with RESULT_OK.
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

public class ProfileComponentChangeNameFragment extends Fragment implements ProfileComponentView {
    /**
     * Argument key for the name given to newInstance. This class only writes it; onActivityCreated
     * displays the fullName field instead.
     */
    private static final String ARG_FULL_NAME = "fullName";

    private RunnableQueue pendingFragment;
    private ProfileComponentPresenter presenter;
    private Analytics analytics;

    protected ViewSwitcher switcher;

    protected EditText fullNameView;

    protected String fullName;

    public static ProfileComponentChangeNameFragment newInstance(String fullName) {
        Bundle args = new Bundle();
        args.putString(ARG_FULL_NAME, fullName);
        ProfileComponentChangeNameFragment fragment = new ProfileComponentChangeNameFragment_();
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

    protected ProfileComponentPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ProfileComponentPresenterImpl(application, this, new ProfileInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
        // fullNameView must already be bound here. The text comes from the fullName field, which
        // stays null unless something has copied the argument into it.
        fullNameView.setText(fullName);
        analytics.trackShowFeature(R.string.analytics_feature_change_full_name);
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    @Override
    public void showMessage(String message) {
        if (isResumed()) {
            showDialog(message);
        } else {
            // The deferred action calls showMessage again instead of showDialog, so the resumed
            // check is repeated when the queue runs.
            pendingFragment.queue(() -> showMessage(message));
        }

    }

    private void showDialog(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        dialog.show(getFragmentManager(), "profile_component_error");
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showProgress(boolean visible) {
        // Child 1 of the switcher while busy, child 0 otherwise.
        if (visible)
            switcher.setDisplayedChild(1);
        else
            switcher.setDisplayedChild(0);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public void onChangeSuccess() {
        getActivity().setResult(AppCompatActivity.RESULT_OK);
        getActivity().finish();
    }

    protected void applyClicked() {
        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_submit_change_full_name);

        // An empty field stops the submit; checkEmpty receives the field-required label resource
        // together with the field.
        if (EditTextUtil.checkEmpty(R.string.label_field_required, fullNameView))
            return;

        // This local shadows the fullName field, so the typed text is sent while the field still
        // holds the value from before editing.
        String fullName = fullNameView.getText().toString();
        presenter.changeName(fullName);
    }
}
