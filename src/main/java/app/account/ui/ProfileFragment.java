/*
 * Shows a profile screen driven by a view model observed in onViewCreated; each emitted state may
 * bind the edit-profile click to its profile and may show a delete-account info dialog. The home,
 * edit-profile and delete-account actions each start another activity and then finish the host
 * activity.
 */
package app.account.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.Refreshable;
import account.viewmodel.UserProfileViewModel;

import app.common3.WebAppIntents;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.account.DeleteAccountActivity;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.editprofile.EditProfileActivity;

import views.LayoutIds;
import views.ViewIds;

import viewstate.UserProfileState;

public class ProfileFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(ProfileFragment.class);

    private View rootView;
    /**
     * Declared as Refreshable but obtained as UserProfileViewModel; it supplies getState and
     * clear.
     */
    private Refreshable viewModel;

    private void showDeleteAccountInfo(String state) {
        InfoDialog.newInstance(state)
                .show(getParentFragmentManager(), "delete_account_info");
    }

    private void openEditProfile(Profile profile) {
        // Finishing the host activity after starting the editor removes this screen from the back
        // stack.
        startActivity(EditProfileActivity.newIntent(requireActivity()));
        requireActivity().finish();
    }

    private void openDeleteAccount() {
        startActivity(DeleteAccountActivity.createIntent(requireActivity()));
        requireActivity().finish();
    }

    private void onHomeClick(View view) {
        this.openHome();
    }

    private void onDeleteAccountClick(View view) {
        openDeleteAccount();
    }

    private void observeState(UserProfileState state) {
        // The two checks are independent, so one state can both rebind the profile and show the
        // dialog.
        if (state.hasProfile()) {
            bindProfile(state.getProfile());
        }
        if (state.hasDeleteAccountInfo()) {
            showDeleteAccountInfo(state.getDeleteAccountInfo());
        }
    }

    private void onEditProfileClick(Profile profile, View view) {
        openEditProfile(profile);
    }

    public static ProfileFragment newInstance() {
        // The arguments bundle stays empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openHome() {
        startActivity(WebAppIntents.createAboutIntent(this.requireActivity()));
        requireActivity().finish();
    }

    private void bindProfile(Profile profile) {
        View ref = rootView.findViewById(ViewIds.editProfile);
        // Each profile state replaces the listener, so a click always opens with the most recent
        // profile.
        ref.setOnClickListener(v -> this.onEditProfileClick(profile, v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragmentProfile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        viewModel = new ViewModelProvider(this)
                .get(UserProfileViewModel.class);

        view.findViewById(ViewIds.home)
                .setOnClickListener(v -> this.onHomeClick(v));
        view.findViewById(ViewIds.deleteAccount)
                .setOnClickListener(v -> this.onDeleteAccountClick(v));
        viewModel.getState().observe(getViewLifecycleOwner(), this::observeState);
        // clear runs after the observer is attached; any state it emits reaches observeState once
        // the view lifecycle is started.
        viewModel.clear();
    }
}
