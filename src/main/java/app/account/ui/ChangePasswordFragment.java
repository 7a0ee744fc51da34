/*
 * Collects the current password and a new password typed twice, checks them on the device, and
 * passes the pair to a view model scoped to this fragment. The view model's state is observed with
 * the view lifecycle and routed through ProfileStateRouter back to the ProfileView callbacks here.
 * Those callbacks switch the progress view, show toasts or error dialogs, or finish the activity
 * with RESULT_OK. Error dialogs that arrive while the fragment is not resumed wait in a queue that
 * onResume drains.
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

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

import app.common3.EditTextUtils;
import app.common3.RunnableQueue;
import app.common3.ToastUtils;

import app.pkb.dialog.InfoDialog;

import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

public class ChangePasswordFragment extends Fragment implements ProfileView {

    private EditText currentPasswordInput;

    private EditText newPasswordInput;

    private EditText confirmPasswordInput;

    private ProfileComponentContract viewModel;

    private ViewSwitcher viewSwitcher;

    /**
     * Holds error dialogs put off while the fragment is not resumed. It is created in onCreate and
     * drained in onResume.
     */
    private RunnableQueue pendingActions;

    private LegacyTracker analytics;

    private void onSubmitClick(View view) {
        submitNewPassword();
    }

    private void showErrorDialog(String message, String tag) {
        showDialog(message, tag);
    }

    public static ChangePasswordFragment newInstance() {
        Bundle bundle = new Bundle();

        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDialog(String message, String tag) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), tag);
    }

    @Override
    public void onFinished() {
        // Reports success to the activity's caller before closing the screen.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Switches between the switcher's two children: index 1 while busy, index 0 otherwise.
        viewSwitcher.setDisplayedChild(visible ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        // Showing a dialog through the fragment manager after state has been saved can throw. When
        // the fragment is not resumed, the dialog is queued instead and shown on the next onResume
        // with the same tag.
        if (isResumed()) {
            showDialog(message, "profile_component_error");
        } else {
            pendingActions.enqueue(() -> showErrorDialog(message, "profile_component_error"));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showText(getActivity(), message);
    }

    @Override
    public void onStateChanged(ProfileComponentViewState state) {
        ProfileStateRouter.dispatch(this, state);
    }

    protected void submitNewPassword() {
        // Logged before validation, so every tap is counted, including taps rejected below.
        analytics.logCodes(StringIds.submitAction, StringIds.submitPasswordLabel);
        // Emptiness is checked first. For example, new "abc" with confirm "abd" passes this check
        // but stops at the mismatch test, and the view model is never called.
        if (EditTextUtils.anyEmpty(currentPasswordInput, newPasswordInput, confirmPasswordInput)) {
            showDialog(getString(StringIds.formIncompleteMessage), "form_incomplete");
            return;
        }

        String currentPassword = currentPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();

        if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
            showDialog(getString(StringIds.passwordMismatchMessage), "password_mismatch");
            return;
        }

        viewModel.updateContact(currentPassword, newPassword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pendingActions = new RunnableQueue();

        analytics = LegacyTrackerFactory.create(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.changePasswordLayout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        pendingActions.runAll();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ProfileComponentViewModel.class);

        viewSwitcher = view.findViewById(ViewIds.progressSwitcher);
        currentPasswordInput = view.findViewById(ViewIds.currentPasswordInput);
        newPasswordInput = view.findViewById(ViewIds.newPasswordInput);
        confirmPasswordInput = view.findViewById(ViewIds.confirmPasswordInput);

        view.findViewById(ViewIds.submitButton).setOnClickListener(this::onSubmitClick);

        // Observing with the view lifecycle owner stops these callbacks once the view is
        // destroyed.
        viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onViewCreated, so viewModel is already set here.
        viewModel.start();
        analytics.logCode(StringIds.changePasswordScreen);
    }
}
