/*
 * Lets a user set a first password: both inputs must be filled and equal before the text goes to a
 * fragment-scoped view model through updateAddress. View-model states come back through
 * onStateChanged and are spread by ProfileStateRouter over the ProfileView methods. Error dialogs
 * raised while the fragment is not resumed are queued and shown by onResume. On finish the host
 * activity ends with RESULT_OK.
 */
package app.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.ProfileComponentContract;
import account.viewmodel.ProfileComponentViewModel;

import app.common3.EditTextUtils;
import app.common3.RunnableQueue;
import app.common3.ToastUtils;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

/**
 * Create-password form for an account that has no password yet (one signed up with Google).
 * Errors that arrive while not resumed are queued and shown on resume, as in the change form.
 */
public class ProfileComponentFragment extends Fragment implements ProfileView {

    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private ViewSwitcher viewSwitcher;
    private ProfileComponentContract viewModel;
    /**
     * Created in onCreate, before the state observer exists, and drained on every onResume.
     */
    private RunnableQueue pendingActions;

    public static ProfileComponentFragment newInstance() {
        Bundle bundle = new Bundle();
        ProfileComponentFragment fragment = new ProfileComponentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shown through the parent fragment manager under a tag that identifies the kind of dialog.
     */
    private void showDialog(String message, String tag) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), tag);
    }

    @Override
    public void onFinished() {
        // Reports success to whoever started the host activity, then closes it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onStateChanged(ProfileComponentViewState state) {
        ProfileStateRouter.dispatch(this, state);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        viewSwitcher.setDisplayedChild(visible ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        // The dialog is shown at once only while resumed; otherwise it is deferred, with each
        // error queued as its own action and all of them shown in order on the next resume.
        if (isResumed()) {
            showDialog(message, "profile_component_error");
        } else {
            pendingActions.enqueue(() -> showDialog(message, "profile_component_error"));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showText(getActivity(), message);
    }

    private void submitPassword(View view) {
        // Checks run empty inputs first, then mismatch, each showing its own dialog and stopping,
        // so only a filled, matching pair reaches the view model.
        if (EditTextUtils.anyEmpty(newPasswordInput, confirmPasswordInput)) {
            showDialog(getString(R.string.account_form_incomplete), "form_incomplete");
            return;
        }
        String newPassword = newPasswordInput.getText().toString();
        // Compared exactly, with no trimming, so a trailing space in one input counts as a
        // mismatch.
        if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
            showDialog(getString(R.string.account_password_mismatch), "password_mismatch");
            return;
        }
        viewModel.updateAddress(newPassword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingActions = new RunnableQueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_create_password, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingActions.runAll();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, unlike the registration steps; the state is observed with the
        // view's lifecycle so updates stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(ProfileComponentViewModel.class);
        viewSwitcher = view.findViewById(R.id.progressSwitcher);
        newPasswordInput = view.findViewById(R.id.newPasswordInput);
        confirmPasswordInput = view.findViewById(R.id.confirmPasswordInput);
        view.findViewById(R.id.submitButton).setOnClickListener(this::submitPassword);
        viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
    }
}
