/*
 * Drives the user profile screen: a verification-status panel, an avatar greeting, and menu rows
 * that log an analytics event and then open another screen or pass a feature path to the feature
 * toggle. onViewCreated obtains the tracker, view model and toggle, wires listeners and observes
 * two view-model streams. Each value reaches an overloaded renderState and is handed to
 * ProfileStateDispatcher or VerifyStateDispatcher. The last rendered verification status is kept
 * as the badge icon's tag and read back on a status-link tap. Two result launchers chain flows
 * after a PIN check or a verification screen returns OK.
 */
package userprofile.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import analytics.Analytics;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.zenraren.ZenraRenActivity;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;
import id.go.evrazo.smartcity.jaki.editprofile.EditProfileActivity;
import id.go.evrazo.smartcity.jaki.statistic.ReportStatisticActivity;
import id.go.evrazo.smartcity.jaki.userpin.CheckPinActivity;
import id.go.evrazo.smartcity.jaki.userpin.NewPinActivity;
import id.go.evrazo.smartcity.jaki.userpin.PinSettingActivity;
import id.go.evrazo.smartcity.jaki.userprofile.VerifikasiNIKStatusActivity;

import app.account.ProfileState;

import app.binding7.NestedFormBinding;

import common.ExternalAppLauncher;
import app.common3.ImageLoader;
import app.common3.WebAppIntents;

import app.digitalid.ui.DigitalIdView;
import app.digitalid.ui.VerifyStateDispatcher;

import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.feature.DeepLinkUri;

import app.image.options.DrawableIds;

import app.pkb.dialog.InfoDialog;

import app.resources5.AttrIds;
import app.resources5.ColorIds;
import resources.StringIds;

import profile.viewmodel.ProfileViewModel;
import profile.viewmodel.ProfileViewModelContract;

public class ProfileFragment extends Fragment implements ProfileView, DigitalIdView {
    private static final Logger logger = LoggerFactory.getLogger(ProfileFragment.class);
    private NestedFormBinding binding;
    private ProfileViewModelContract viewModel;
    private Analytics tracker;
    private FeatureToggle navigator;
    /**
     * Launchers must be registered before the fragment starts, which a field initializer
     * guarantees. This one receives the result of the verification status screen in onKtpResult.
     */
    private final ActivityResultLauncher<Intent> nikLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onKtpResult);
    /**
     * Receives the PIN check result from startPinFlow. An OK result leads to the account details
     * screen.
     */
    private final ActivityResultLauncher<Intent> accountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAccountResult);

    private void onAboutClick(View view) {
        trackEvent(getString(StringIds.profile_evt_about), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openAbout();
    }

    private void onHelpClick(View view) {
        trackEvent(getString(StringIds.profile_evt_help), getString(StringIds.profile_evt_type_link), getString(StringIds.profile_evt_screen));
        // Unlike the other rows, help hands off to ExternalAppLauncher with the application object
        // instead of starting an activity here.
        ExternalAppLauncher.launch(requireActivity().getApplication());
    }

    private void onEditProfileClick(View view) {
        openEditProfile();
    }

    private void onPinClick(View view) {
        trackEvent(getString(StringIds.profile_evt_pin), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openPinSettings();
    }

    private void onStatusClick(View view) {
        openVerificationStatus();
    }

    /**
     * The URL comes from the listener set in showProfilePhoto, so the full-screen view shows the
     * avatar loaded most recently.
     */
    private void onPhotoClick(String photoUrl, View view) {
        Context context = requireActivity();
        Intent intent = ImageFullActivity.newIntent(context, photoUrl);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        View root = binding.getRoot();
        Snackbar bar = Snackbar.make(root, message, Snackbar.LENGTH_LONG);
        bar.show();
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void renderState(ProfileState state) {
        // ProfileStateDispatcher calls back setLoading, then showProfile when the state has data,
        // then showMessage when it has a message.
        ProfileStateDispatcher.dispatch(this, state);
    }

    @Override
    public void renderState(VerifyIdResource resource) {
        // Verification resources go to VerifyStateDispatcher, which works against the
        // DigitalIdView side of this class.
        VerifyStateDispatcher.dispatch(this, resource);
    }

    /**
     * With merge set to true, the given state attributes are added to the view's own drawable
     * state, so the badge drawable can pick its image for the unverified, processed, rejected or
     * suspended state.
     */
    public void setAvatarState(int[] stateResources) {
        ImageView imageView = binding.includedPanel.badgeIcon;
        final int[] states = stateResources;
        imageView.setImageState(states, true);
    }

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NestedFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so viewModel is set here. Reloading on every resume
        // refreshes the panel after returning from screens such as edit profile or PIN setup.
        viewModel.loadProfile();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tracker = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The tracker and toggle are fetched before any listener is attached, because the click
        // handlers use them.
        navigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());

        // Each menu row logs an analytics event with the menu type before acting, except help,
        // which uses the link type.
        binding.section2.setOnClickListener(this::onSettingsClick);
        binding.section5.setOnClickListener(this::onBadgeClick);
        binding.section6.setOnClickListener(this::onLogoutClick);
        binding.section7.setOnClickListener(this::onCitizenServiceClick);
        binding.footer.setOnClickListener(this::onPartnerClick);

        binding.section1.setOnClickListener(this::onAboutClick);
        binding.section4.setOnClickListener(this::onHelpClick);

        binding.includedPanel.editButton.setOnClickListener(this::onEditProfileClick);
        binding.includedPanel.pinButton.setOnClickListener(this::onPinClick);
        binding.includedPanel.statusLink.setOnClickListener(this::onStatusClick);
        binding.includedPanel.statisticButton.setOnClickListener(this::onStatisticClick);
        // Placeholder shown until showProfile replaces it with the greeting.
        binding.includedPanel.nameText.setText("-");

        // Both streams are tied to the view lifecycle, so updates stop once the view and its
        // binding are destroyed. The value type selects which renderState overload runs.
        viewModel.getProfileState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.getVerifyState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void showProfile(Profile profile) {
        // The first name is lowercased and its first character uppercased, so "aBC" becomes "Abc".
        // An empty name stays empty. getFirstName must not return null here.
        String firstName = profile.getFirstName().toLowerCase();
        if (firstName.length() > 0) {
            firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1);
        }
        String name = getString(StringIds.profile_greeting, firstName);
        binding.includedPanel.nameText.setText(name);
        binding.includedPanel.nameText.invalidate(); // ensure updated
        String photoUrl = profile.getAvatarUrl();
        // With a null or empty URL, the previous avatar and its click listener stay in place.
        if (photoUrl != null && !photoUrl.isEmpty()) {
            showProfilePhoto(photoUrl);
        }
    }

    private void onSettingsClick(View view) {
        trackEvent(getString(StringIds.profile_evt_settings), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openSettings();
    }

    private void onBadgeClick(View view) {
        trackEvent(getString(StringIds.profile_evt_badge), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openBadges();
    }

    private void onStatisticClick(View view) {
        trackEvent(getString(StringIds.profile_evt_statistic), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openStatistics();
    }

    private void onLogoutClick(View view) {
        trackEvent(getString(StringIds.profile_evt_logout), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openLogoutConfirm();
    }

    private void onCitizenServiceClick(View view) {
        trackEvent(getString(StringIds.profile_evt_citizen_service), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openCitizenService();
    }

    private void onPartnerClick(View view) {
        trackEvent(getString(StringIds.profile_evt_partner), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
        openPartnerService();
    }

    /**
     * openBadges, openLogoutConfirm, openSettings and openAbout only pass a feature path to the
     * feature toggle. The logout path is built by DeepLinkUri rather than written out.
     */
    private void openBadges() {
        String deepLink = "jaki:/feature/renberel";
        navigator.isEnabled(deepLink);
    }

    private void openLogoutConfirm() {
        Uri deepLink = DeepLinkUri.featureUri("confirm-logout");
        navigator.isEnabled(deepLink.toString());
    }

    private void openSettings() {
        String deepLink = "jaki:/feature/settings";
        navigator.isEnabled(deepLink);
    }

    /**
     * Returns quietly until showProfile(VerifyIdProfile) has tagged a status. Otherwise it logs
     * the status-specific analytics event and then opens the verification status screen.
     */
    private void openVerificationStatus() {
        // The badge tag holds the last verification status that was rendered.
        VerificationStatus status = (VerificationStatus) binding.includedPanel.badgeIcon.getTag();
        if (status == null) {
            return;
        }
        showStatusDialog(status);
        startVerification();
    }

    /**
     * openPartnerService and openCitizenService start intents built by WebAppIntents: the contact
     * intent for partners and the FAQ intent for citizen service.
     */
    protected void openPartnerService() {
        Context context = requireActivity();
        Intent intent = WebAppIntents.createContactIntent(context);
        startActivity(intent);
    }

    private void openCitizenService() {
        Context context = requireActivity();
        Intent intent = WebAppIntents.createFaqIntent(context);
        startActivity(intent);
    }

    private void openAbout() {
        String deepLink = "jaki:/feature/about";
        navigator.isEnabled(deepLink);
    }

    /**
     * Opens only when both the profile and the verification profile have been loaded into the view
     * model. Otherwise the OK result from the PIN check leads nowhere.
     */
    private void openAccountDetails() {
        VerifyIdProfile verifyProfile = viewModel.getVerifyIdProfile();
        Profile profile = viewModel.getProfile();
        if (profile != null && verifyProfile != null) {
            Context context = requireActivity();
            Intent intent = ZenraRenActivity.createIntent(context, verifyProfile, profile);
            startActivity(intent);
        }
    }

    /**
     * The statistic button that calls this is visible only after showVerifiedStatus.
     */
    public void openStatistics() {
        Context context = requireActivity();
        Intent intent = ReportStatisticActivity.createIntent(context);
        startActivity(intent);
    }

    /**
     * Unlike the menu rows, this event is logged with the button type, and it is logged here
     * rather than in the click handler.
     */
    private void openEditProfile() {
        trackEvent(getString(StringIds.profile_evt_edit), getString(StringIds.profile_evt_type_button), getString(StringIds.profile_evt_screen));
        Context context = requireActivity();
        Intent intent = EditProfileActivity.newIntent(context);
        startActivity(intent);
    }

    /**
     * Does nothing until the view model holds a profile.
     */
    private void openPinSettings() {
        Profile profile = viewModel.getProfile();
        if (profile != null) {
            startPinFlow(profile);
        }
    }

    public void startPinFlow(Profile profile) {
        // A user with a PIN must pass CheckPinActivity first, whose OK result opens account
        // details through onAccountResult. Without a PIN, a dialog is shown instead.
        if (profile.hasPin()) {
            Context context = requireActivity();
            Intent intent = CheckPinActivity.createIntent(context);
            accountLauncher.launch(intent);
        } else {
            showPinUnsetDialog(profile);
        }
    }

    private void onKtpResult(ActivityResult result) {
        // Any other result code, including a cancel, leaves the screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            String feature = "jaki:/feature/verifikasi-ktp";
            navigator.isEnabled(feature);
        }
    }

    private void onAccountResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            openAccountDetails();
        }
    }

    /**
     * The five status renderers each set the same panel views. Unverified, pending, rejected and
     * suspended show the status container and link, and hide the verify group and statistic
     * button. They differ in title text, title color, description and badge state.
     */
    private void showUnverifiedStatus() {
        binding.includedPanel.statusIcon.setSelected(false);
        binding.includedPanel.statusContainer.setVisibility(View.VISIBLE);
        binding.includedPanel.statusChip.setSelected(false);
        binding.includedPanel.statusChip.setText(getString(StringIds.profile_chip_unverified));
        binding.includedPanel.statusTitle.setText(StringIds.profile_status_unverified);

        Context context = getActivity();
        int color = ContextCompat.getColor(context, ColorIds.titleOnLight);
        binding.includedPanel.statusTitle.setTextColor(color);
        binding.includedPanel.statusDescription.setText(getString(StringIds.profile_status_description));
        setAvatarState(new int[]{AttrIds.badgeStateUnverified});
        binding.includedPanel.verifyGroup.setVisibility(View.GONE);
        binding.includedPanel.statusLink.setVisibility(View.VISIBLE);
        binding.includedPanel.pinButton.setVisibility(View.VISIBLE);
        binding.includedPanel.statisticButton.setVisibility(View.GONE);
    }

    /**
     * Verified hides the status container and link, and shows the verify group and statistic
     * button. It leaves the status title text and the badge state as the previous render set them.
     */
    private void showVerifiedStatus() {
        binding.includedPanel.statusIcon.setSelected(true);
        binding.includedPanel.statusContainer.setVisibility(View.GONE);
        binding.includedPanel.statusChip.setSelected(true);
        binding.includedPanel.statusChip.setText(getString(StringIds.profile_chip_verified));
        binding.includedPanel.statusDescription.setText(getString(StringIds.profile_status_description));

        Context context = getActivity();
        int color = ContextCompat.getColor(context, ColorIds.titleOnLight);
        binding.includedPanel.statusTitle.setTextColor(color);
        binding.includedPanel.verifyGroup.setVisibility(View.VISIBLE);
        binding.includedPanel.statusLink.setVisibility(View.GONE);
        binding.includedPanel.pinButton.setVisibility(View.VISIBLE);
        binding.includedPanel.statisticButton.setVisibility(View.VISIBLE);
    }

    /**
     * Pending shares the unverified chip text but uses the processed title and badge state.
     */
    private void showPendingStatus() {
        binding.includedPanel.statusIcon.setSelected(false);
        binding.includedPanel.statusContainer.setVisibility(View.VISIBLE);
        binding.includedPanel.statusChip.setSelected(false);
        binding.includedPanel.statusChip.setText(getString(StringIds.profile_chip_unverified));
        binding.includedPanel.statusTitle.setText(StringIds.profile_status_processed);

        Context context = getActivity();
        int color = ContextCompat.getColor(context, ColorIds.titleOnLight);
        binding.includedPanel.statusTitle.setTextColor(color);
        binding.includedPanel.statusDescription.setText(getString(StringIds.profile_status_description));
        setAvatarState(new int[]{AttrIds.stateProcessed});
        binding.includedPanel.verifyGroup.setVisibility(View.GONE);
        binding.includedPanel.statusLink.setVisibility(View.VISIBLE);
        binding.includedPanel.pinButton.setVisibility(View.VISIBLE);
        binding.includedPanel.statisticButton.setVisibility(View.GONE);
    }

    private void showRejectedStatus() {
        binding.includedPanel.statusIcon.setSelected(false);
        binding.includedPanel.statusContainer.setVisibility(View.VISIBLE);
        binding.includedPanel.statusChip.setSelected(false);
        binding.includedPanel.statusChip.setText(getString(StringIds.profile_chip_unverified));
        binding.includedPanel.statusTitle.setText(getString(StringIds.profile_status_rejected));

        Context context = getActivity();
        int color = ContextCompat.getColor(context, ColorIds.rejectedText);
        binding.includedPanel.statusTitle.setTextColor(color);
        binding.includedPanel.statusDescription.setText(getString(StringIds.profile_status_rejected_description));
        setAvatarState(new int[]{AttrIds.stateRejected});
        binding.includedPanel.verifyGroup.setVisibility(View.GONE);
        binding.includedPanel.statusLink.setVisibility(View.VISIBLE);
        binding.includedPanel.pinButton.setVisibility(View.VISIBLE);
        binding.includedPanel.statisticButton.setVisibility(View.GONE);
    }

    private void showSuspendedStatus() {
        binding.includedPanel.statusIcon.setSelected(false);
        binding.includedPanel.statusContainer.setVisibility(View.VISIBLE);
        binding.includedPanel.statusChip.setSelected(false);
        binding.includedPanel.statusChip.setText(getString(StringIds.profile_chip_unverified));
        binding.includedPanel.statusTitle.setText(getString(StringIds.profile_status_suspended));

        Context context = getActivity();
        int color = ContextCompat.getColor(context, ColorIds.suspendedText);
        binding.includedPanel.statusTitle.setTextColor(color);
        binding.includedPanel.statusDescription.setText(getString(StringIds.profile_status_suspended_description));
        setAvatarState(new int[]{AttrIds.stateSuspended});
        binding.includedPanel.verifyGroup.setVisibility(View.GONE);
        binding.includedPanel.statusLink.setVisibility(View.VISIBLE);
        binding.includedPanel.pinButton.setVisibility(View.VISIBLE);
        binding.includedPanel.statisticButton.setVisibility(View.GONE);
    }

    /**
     * Each call replaces the container's click listener, so the full-screen view opens the URL
     * loaded last.
     */
    private void showProfilePhoto(String photoUrl) {
        ImageView imageView = binding.includedPanel.avatarImage;
        ImageLoader.loadTransformedThumbnail(imageView, photoUrl, DrawableIds.avatarPlaceholder);
        binding.includedPanel.avatarContainer.setOnClickListener(view -> onPhotoClick(photoUrl, view));
    }

    private void showPinUnsetDialog(Profile profile) {
        // show() only commits a transaction. Pending transactions are executed next so that
        // getDialog() returns the created dialog when the dismiss listener is attached.
        InfoDialog dialog = InfoDialog.newInstance(getString(StringIds.profile_pin_unset));
        dialog.show(getParentFragmentManager(), "userprofile_pin_unset");
        FragmentActivity activity = getActivity();
        activity.getSupportFragmentManager().executePendingTransactions();
        // On dismiss, starts PinSettingActivity when the captured profile reports a PIN at that
        // moment, and NewPinActivity otherwise.
        dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog.dismiss();
                Context context = requireActivity();
                Intent intent = profile.hasPin() ? PinSettingActivity.createIntent(context) : NewPinActivity.createIntent(context);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showProfile(VerifyIdProfile profile) {
        // A null status is treated as UNVERIFIED. The tag is set before rendering, so
        // openVerificationStatus later reads the same value that chose the panel.
        // MIGRATION_ACCEPTED and UNKNOWN render as unverified, and MIGRATION_REQUESTED renders as
        // pending.
        VerificationStatus status = profile.getVerificationStatus();
        if (status == null) {
            status = VerificationStatus.UNVERIFIED;
        }
        binding.includedPanel.badgeIcon.setTag(status);

        switch (status) {
            case UNVERIFIED:
            case MIGRATION_ACCEPTED:
            case UNKNOWN:
                showUnverifiedStatus();
                break;
            case VERIFIED:
                showVerifiedStatus();
                break;
            case MIGRATION_REQUESTED:
            case PROCESSED:
                showPendingStatus();
                break;
            case REJECTED:
                showRejectedStatus();
                break;
            case VERIFICATION_SUSPENDED:
                showSuspendedStatus();
                break;
            default:
                break;
        }
    }

    private void startVerification() {
        VerifyIdProfile profile = viewModel.getVerifyIdProfile();
        if (profile == null) {
            return;
        }

        // A null status is replaced on the object returned by the view model before launch,
        // matching the UNVERIFIED fallback used when rendering.
        VerificationStatus status = profile.getVerificationStatus();
        if (status == null) {
            VerificationStatus fallback = VerificationStatus.UNVERIFIED;
            profile.setVerificationStatus(fallback);
        }
        launchNikVerification(profile);
    }

    /**
     * Started through nikLauncher so its result comes back to onKtpResult.
     */
    public void launchNikVerification(VerifyIdProfile profile) {
        Context context = requireActivity();
        Intent intent = VerifikasiNIKStatusActivity.newIntent(context, profile, true);
        nikLauncher.launch(intent);
    }

    private void showStatusDialog(VerificationStatus status) {
        // Only logs analytics: one event per status group, using the same grouping as
        // showProfile(VerifyIdProfile), and none for VERIFIED.
        switch (status) {
            case UNVERIFIED:
            case MIGRATION_ACCEPTED:
            case UNKNOWN:
                trackEvent(getString(StringIds.profile_evt_unverified), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
                break;
            case VERIFIED:
                break;
            case PROCESSED:
            case MIGRATION_REQUESTED:
                trackEvent(getString(StringIds.profile_evt_processed), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
                break;
            case REJECTED:
                trackEvent(getString(StringIds.profile_evt_rejected), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
                break;
            case VERIFICATION_SUSPENDED:
                trackEvent(getString(StringIds.profile_evt_suspended), getString(StringIds.profile_evt_type_menu), getString(StringIds.profile_evt_screen));
                break;
            default:
                break;
        }
    }

    private void trackEvent(String system, String value, String category) {
        // Arguments pass straight through in order. Every caller in this class supplies
        // StringIds.profile_evt_screen as the category.
        tracker.logSelectContent(system, value, category);
    }
}
