/*
 * Shows account settings with three entries. Delete account logs an event and opens its screen
 * directly. Change password and change PIN log an event and ask the view model to select that
 * option. The selection comes back through the observed ProfileSettingState, ProfileViewDispatcher
 * and onProfileSettingSelected, which picks the screen by what the profile already has. Only the
 * password screen is launched for a result, and RESULT_OK from it shows a relogin confirmation
 * dialog.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import analytics.Analytics;

import account.viewmodel.ProfileSettingViewModel;
import account.viewmodel.ProfileSettingsHost;

import id.go.evrazo.smartcity.jaki.account.DeleteAccountOptionActivity;
import id.go.evrazo.smartcity.jaki.account.ProfileComponentActivity;
import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.userpin.NewPinActivity;
import id.go.evrazo.smartcity.jaki.userpin.PinSettingActivity;

import viewstate.ProfileSettingState;

import app.feature.FeatureProviders;
import garderel.ui.ConfirmDialogFragment;

import te.LayoutIds;
import te.StringIds;
import te.ViewIds;

public class ProfileSettingsFragment extends Fragment implements ProfileSettingsView {
    private View contentView;
    private Analytics analytics;
    private ProfileSettingsHost viewModel;
    /**
     * Registered at construction, because result launchers must be registered before the fragment
     * is started. Its results arrive in onReloginResult.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onReloginResult);

    private void initialize() {
        onInitialized();
    }

    private void onReloginResult(ActivityResult result) {
        // Any other result code, including a cancelled screen, shows nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            showReloginDialog();
        }
    }

    private void onDeleteAccountClick(View view) {
        // Delete needs no profile data, so it opens its activity at once instead of going through
        // the view model.
        logEvent(getString(StringIds.deleteAccountEventName), getString(StringIds.settingsCategory), getString(StringIds.settingsAction));
        startActivity(DeleteAccountOptionActivity.createIntent(requireActivity()));
    }

    private void onChangePasswordClick(View view) {
        logEvent(getString(StringIds.changePasswordEventName), getString(StringIds.settingsCategory), getString(StringIds.settingsAction));
        // Unlike delete, this does not open a screen here. The view model answers with a
        // selected setting, and onProfileSettingSelected then chooses the change or create screen.
        viewModel.updateSetting(ProfileSetting.ProfileSettingOption.CHANGE_PASSWORD);
    }

    private void onChangePinClick(View view) {
        // Like the password entry, this only records a choice. onProfileSettingSelected opens the
        // PIN screen once the view model reports it.
        logEvent(getString(StringIds.changePinEventName), getString(StringIds.settingsCategory), getString(StringIds.settingsAction));
        viewModel.updateSetting(ProfileSetting.ProfileSettingOption.CHANGE_PIN);
    }

    public static ProfileSettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        ProfileSettingsFragment fragment = new ProfileSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showReloginDialog() {
        ConfirmDialogFragment.newInstance().show(getParentFragmentManager(), "relogin_dialog");
    }

    /**
     * All three entries pass the same category and action strings; only the event name differs.
     */
    private void logEvent(String eventName, String category, String label) {
        analytics.logSelectContent(eventName, category, label);
    }

    private void onInitialized() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showError(String message) {
        // contentView is the root saved in onCreateView, so this needs the view to exist.
        Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
    }

    public void openProfile(UserProfile profile) {
        // A profile that already has a password gets the change-password screen, and one without
        // gets create-password. Both go through settingsLauncher, so their result reaches
        // onReloginResult.
        Intent intent = profile.hasPassword() ? ProfileComponentActivity.createChangePasswordIntent(getActivity()) :
                ProfileComponentActivity.createCreatePasswordIntent(getActivity());
        settingsLauncher.launch(intent);
    }

    public void openPinSetup(UserProfile profile) {
        // The PIN follows the same rule: an existing PIN opens PinSettingActivity, otherwise
        // NewPinActivity. No result is awaited here.
        startActivity(profile.hasPin() ? PinSettingActivity.createIntent(requireActivity()) :
                NewPinActivity.createIntent(requireActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentView = inflater.inflate(LayoutIds.profileSettingsLayout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // analytics is assigned before the listeners that use it are attached.
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        viewModel = new ViewModelProvider(this).get(ProfileSettingViewModel.class);

        View changePasswordView = view.findViewById(ViewIds.changePasswordView);
        View changePinView = view.findViewById(ViewIds.changePinView);

        view.findViewById(ViewIds.deleteAccountView).setOnClickListener(this::onDeleteAccountClick);
        changePasswordView.setOnClickListener(this::onChangePasswordClick);
        changePinView.setOnClickListener(this::onChangePinClick);

        initialize();

        // Observed last, once the listeners and analytics are in place. The view lifecycle owner
        // stops delivery when the view is destroyed.
        viewModel.getSettingState().observe(getViewLifecycleOwner(), this::onProfileStateChanged);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onProfileSettingSelected(UserProfile profile, ProfileSetting.ProfileSettingOption option) {
        // Only these two options open a screen, and the profile decides which variant.
        switch (option) {
            case CHANGE_PASSWORD:
                openProfile(profile);
                break;
            case CHANGE_PIN:
                openPinSetup(profile);
                break;
            default:
                // no-op
        }
    }

    @Override
    public void onProfileStateChanged(ProfileSettingState profileState) {
        ProfileViewDispatcher.dispatch(this, profileState);
    }
}
