/*
 * PIN settings screen driven by the activity-scoped ProfileViewModel. Each ProfileState goes
 * through PinSettingsRenderer, which toggles the swipe-refresh spinner, shows any message in an
 * ExitDialog and passes the profile back to renderProfile. When the profile has a PIN, the change
 * and forgot options are shown. When it has none, an info dialog appears, and dismissing it opens
 * NewPinActivity and finishes this activity. Pull-to-refresh asks the view model to load the
 * profile again.
 */
package app.pin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.userpin.ChangePinActivity;
import id.go.evrazo.smartcity.jaki.userpin.NewPinActivity;

import app.pkb.dialog.ExitDialog;
import app.pkb.dialog.InfoDialog;

import app.feature.FeatureProviders;

import app.userpin.state.ProfileState;

import res.StringIds;

import app.viewmodel5.ProfileContract;
import app.viewmodel5.ProfileViewModel;

import databinding.PinSettingsBinding;

import app.feature.DeepLinkUri;

public class PinSettingsFragment extends Fragment implements PinSettingsView {

    private PinSettingsBinding binding;
    private ProfileContract viewModel;

    public static PinSettingsFragment newInstance() {
        // The bundle stays empty; nothing is read from it.
        Bundle arg = new Bundle();
        PinSettingsFragment fragment = new PinSettingsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void setLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showInfo(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "pin_setting_info");
    }

    @Override
    public void renderState(ProfileState state) {
        PinSettingsRenderer.render(this, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PinSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        // The options stay hidden until a profile shows that a PIN is set.
        binding.pinOptionsLayout.setVisibility(View.GONE);

        binding.changePinButton.setOnClickListener(this::onChangePinClicked);
        binding.forgotPinButton.setOnClickListener(this::onForgotPinClicked);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        // Tied to the view lifecycle, so states arrive only while the view exists and the observer
        // is removed when the view is destroyed.
        viewModel.getProfileState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void renderProfile(Profile profile) {
        boolean isPinSet = profile.hasPin();
        binding.pinOptionsLayout.setVisibility(isPinSet ? View.VISIBLE : View.GONE);

        // Every profile without a PIN shows the dialog again, e.g. after each refresh that returns
        // such a profile.
        if (!isPinSet) {
            showPinUnsetDialog();
        }
    }

    private void openChangePin() {
        startActivity(ChangePinActivity.createIntent(requireActivity()));
    }

    /**
     * Runs on any dismissal of the unset-PIN dialog. The current activity is finished after
     * starting NewPinActivity, so back does not return here.
     */
    private void openNewPin(InfoDialog dialog, DialogInterface dialogInterface) {
        dialog.dismiss();
        startActivity(NewPinActivity.createIntent(requireActivity()));
        requireActivity().finish();
    }

    private void openForgotPin() {
        // Asks the app's feature toggle whether the deep link built from the paths profile, pin
        // and forgot is enabled.
        FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity())
                .isEnabled(DeepLinkUri.featureUriWithPaths("profile", "pin", "forgot").toString());
    }

    private void onRefresh() {
        viewModel.loadProfile();
    }

    private void onChangePinClicked(View view) {
        openChangePin();
    }

    private void onForgotPinClicked(View view) {
        openForgotPin();
    }

    private void showPinUnsetDialog() {
        // The message tells the user that no PIN is set.
        InfoDialog dialog = InfoDialog.newInstance(getString(StringIds.pinUnsetMessage));
        dialog.show(getParentFragmentManager(), "userprofile_pin_unset");

        // Runs pending fragment transactions so the dialog shown above already has its Dialog;
        // requireDialog throws if it does not.
        requireActivity().getSupportFragmentManager().executePendingTransactions();
        // Any way of closing the dialog, not only a button, leads to openNewPin.
        dialog.requireDialog().setOnDismissListener(di -> openNewPin(dialog, di));
    }
}
