/*
 * Edits the user's full name. The value passed to newInstance is pre-filled, the field must not be
 * empty, and the text is handed to a view model scoped to this fragment. Its state comes back
 * through ProfileStateRouter to the ProfileView callbacks, which toggle progress, show toasts or
 * error dialogs, or finish the activity with RESULT_OK. Errors raised while the fragment is not
 * resumed are queued and replayed from onResume.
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

import app.image.options.StyleIds;

import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

@Deprecated
public class ProfileNameFragment extends Fragment implements ProfileView {

    /**
     * Initial value from the arguments, used only to pre-fill the input. The submitted name is
     * read from the field instead.
     */
    private String fullName;

    private EditText fullNameInput;

    private ProfileComponentContract viewModel;

    private ViewSwitcher viewSwitcher;

    private RunnableQueue pendingActions;

    private LegacyTracker analytics;

    private void onSubmitClick(View view) {
        submitName();
    }

    /**
     * Replays go back through showError, so the resume check runs again when the queue is drained.
     */
    private void retryError(String message) {
        showError(message);
    }

    public static ProfileNameFragment newInstance(String fullName) {
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putString("fullName", fullName);

        ProfileNameFragment fragment = new ProfileNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showErrorDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "profile_component_error");
    }

    @Override
    public void onFinished() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        viewSwitcher.setDisplayedChild(visible ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        if (isResumed()) {
            showErrorDialog(message);
        } else {
            // Dialogs are put off while the fragment is not resumed, since a fragment transaction
            // after state is saved can throw.
            pendingActions.enqueue(() -> retryError(message));
        }
    }

    protected void submitName() {
        // Logged before the required check, so rejected taps are counted too.
        analytics.logCodes(StringIds.submitAction, StringIds.submitNameLabel);
        // A true result stops the submit before the view model is called.
        if (EditTextUtils.setRequiredErrors(StyleIds.requiredError, fullNameInput)) {
            return;
        }

        // This local shadows the field of the same name.
        String fullName = fullNameInput.getText().toString();

        viewModel.updateAvatar(fullName);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showText(getActivity(), message);
    }

    @Override
    public void onStateChanged(ProfileComponentViewState state) {
        ProfileStateRouter.dispatch(this, state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, or without the key, fullName stays null.
        if (bundle != null) {
            this.fullName = bundle.getString("fullName");
        }

        pendingActions = new RunnableQueue();

        analytics = LegacyTrackerFactory.create(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.profileNameLayout, container, false);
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
        fullNameInput = view.findViewById(ViewIds.fullNameInput);

        view.findViewById(ViewIds.submitButton).setOnClickListener(this::onSubmitClick);

        // Runs after onCreate has filled the field, so the input shows the name that was passed
        // in.
        fullNameInput.setText(fullName);

        viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Called after onViewCreated has assigned viewModel.
        viewModel.start();
        analytics.logCode(StringIds.profileNameScreen);
    }
}
