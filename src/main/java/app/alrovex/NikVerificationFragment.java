/*
 * Shows an account's verification status on a pull-to-refresh screen and opens the screens that
 * act on it. onCreate reads two profiles from the arguments, and onViewCreated hands them to a
 * fragment-scoped view model and observes its ProfileResult LiveData. Each state goes through
 * VerifyStateRenderer, which calls back into showLoading, showBasicMenu, showProfile and
 * showVerificationStatus. The status switch picks one header rendering, and most of these build a
 * styled message whose action phrase launches the verification activity through activityLauncher.
 * Loading runs on every resume and on each swipe.
 */
package app.alrovex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common3.ImageLoader;
import app.binding7.SwipeListBinding;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.image.options.DrawableIds;
import app.pkb.dialog.ExitDialog;
import app.profile.state.ProfileResult;
import app.resources5.AttrIds;
import app.resources5.ColorIds;
import app.resources5.StringIds;

import account.ui.VerifyIdViewModel;
import account.ui.VerifyIdViewModelImpl;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.zenraren.ZenraRenDetailActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.userprofile.VerifikasiNIKStatusActivity;
import id.go.evrazo.smartcity.jaki.userprofile.view.VerifikasiNIKStatusFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements VerifyView so VerifyStateRenderer can drive it, and OnRefreshListener so the swipe
 * layout can call onRefresh.
 */
public class NikVerificationFragment extends Fragment implements VerifyView, SwipeRefreshLayout.OnRefreshListener {

    private static final Logger LOG = LoggerFactory.getLogger(VerifikasiNIKStatusFragment.class);

    /**
     * Created in onCreateView; every show method writes to it, so they must only run while the
     * view exists, which holds when they are driven by the view-lifecycle observer.
     */
    private SwipeListBinding binding;

    /**
     * Assigned in onViewCreated, which runs before onResume and before any click or swipe can
     * happen, so those paths can use it.
     */
    private VerifyIdViewModel viewModel;

    /**
     * Feature toggle for the host activity, fetched in onViewCreated and queried with a fixed
     * feature path from openVerificationFeature and after a successful verification result.
     */
    private FeatureToggle repository;

    /**
     * Holds the arguments stored by newInstance; read in onCreate and passed to the view model in
     * onViewCreated.
     */
    private VerifyIdProfile verifyProfile;

    private Profile profile;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; calling it once the fragment is past CREATED throws. Every
     * launch's result goes to onVerificationResult.
     */
    private final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> onVerificationResult(result)
    );

    /**
     * The three open methods build the same intent from the view model's current verify profile
     * with the same boolean flag. They differ only in which message's link calls them: rejected,
     * suspended or migration rejected.
     */
    private void openNikVerificationFromPrompt() {
        Intent intent = VerifikasiNIKStatusActivity.newIntent(requireActivity(), viewModel.getVerifyIdProfile(), true);
        activityLauncher.launch(intent);
    }

    private void openNikVerificationFromMenu() {
        Intent intent = VerifikasiNIKStatusActivity.newIntent(requireActivity(), viewModel.getVerifyIdProfile(), true);
        activityLauncher.launch(intent);
    }

    private void openNikVerificationFromNotice() {
        Intent intent = VerifikasiNIKStatusActivity.newIntent(requireActivity(), viewModel.getVerifyIdProfile(), true);
        activityLauncher.launch(intent);
    }

    /**
     * Only RESULT_OK leads to the toggle query; a cancelled result does nothing here, and the
     * screen still reloads in onResume when it returns to the foreground.
     */
    private void onVerificationResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            repository.isEnabled("jaki:/feature/verifikasi-ktp");
        }
    }

    /**
     * Click handlers bound in onViewCreated: the cover, the list footer and the right icon, in
     * that order.
     */
    private void onFirstActionClick(View view) {
        requestZenraRenDetail();
    }

    private void onSecondActionClick(View view) {
        openVerificationFeature();
    }

    private void onThirdActionClick(View view) {
        requestZenraRenSettings();
    }

    /**
     * Opens the ZenraRen detail read-only, while openZenraRenSettings below uses the editable
     * intent. Both are reached only through the view model's ifVerifyIdLoaded callback.
     */
    private void openZenraRenDetail(VerifyIdProfile profile) {
        requireActivity().startActivity(ZenraRenDetailActivity.createReadOnlyIntent(requireActivity()));
    }

    private void openZenraRenSettings(VerifyIdProfile profile) {
        requireActivity().startActivity(ZenraRenDetailActivity.createEditableIntent(requireActivity()));
    }

    /**
     * Supplies the arguments that onCreate requires; requireArguments throws if the fragment is
     * built another way. The keys must match the ones read back in onCreate.
     */
    public static NikVerificationFragment newInstance(VerifyIdProfile profile, Profile profileAccount) {
        Bundle args = new Bundle();
        args.putSerializable("verifyIdProfile", profile);
        args.putSerializable("profile", profileAccount);
        NikVerificationFragment fragment = new NikVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void showVerificationSuspended() {
        showSuspendedMessage();
    }

    /**
     * Hides both the pending body and the status message header, so the verified state shows
     * neither.
     */
    public void showVerifiedStatus() {
        binding.listBody.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean active) {
        // Follows the progress flag of each state, so it also turns off the spinner started by a
        // swipe.
        binding.swipeList.setRefreshing(active);
    }

    @Override
    public void renderState(ProfileResult state) {
        VerifyStateRenderer.renderVerifyState(this, state);
    }

    @Override
    public void showProfile(VerifyIdProfile verifyProfile, Profile profileAccount) {
        // VerifyStateRenderer calls this even when a profile is absent; in that case the avatar,
        // title and info text keep whatever they showed before.
        if (profileAccount == null || verifyProfile == null) {
            return;
        }
        ImageLoader.loadTransformedThumbnail(binding.primaryImage, profileAccount.getAvatarUrl(), DrawableIds.placeholder);

        // VERIFIED shows the name from the verification data. Every other listed status falls back
        // to the account's full name with the unverified label. A value that matches no case
        // leaves both texts unchanged.
        switch(verifyProfile.getVerificationStatus()) {
            case VERIFIED:
                binding.infoText.setText(getString(StringIds.verifiedLabel));
                // getVerificationData is dereferenced without a check, so a VERIFIED profile must
                // carry verification data.
                binding.listTitle.setText(verifyProfile.getVerificationData().getName());
                break;
            case MIGRATION_ACCEPTED:
            case PROCESSED:
            case UNVERIFIED:
            case UNKNOWN:
            case REJECTED:
            case MIGRATION_REQUESTED:
            case VERIFICATION_SUSPENDED:
                binding.listTitle.setText(profileAccount.getFullname());
                binding.infoText.setText(getString(StringIds.unverifiedLabel));
                break;
        }
    }

    public void openVerificationFeature() {
        repository.isEnabled("jaki:/feature/verifikasi-ktp");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The casts assume the types stored by newInstance under the same keys.
        Bundle args = requireArguments();
        verifyProfile = (VerifyIdProfile) args.getSerializable("verifyIdProfile");
        profile = (Profile) args.getSerializable("profile");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = SwipeListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one and each return from the verification
        // or ZenraRen activities, so the status reflects changes made there.
        viewModel.loadProfile();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its loaded state survive view recreation.
        // setProfileData reseeds it from the arguments each time the view is created.
        viewModel = new ViewModelProvider(this).get(VerifyIdViewModelImpl.class);
        viewModel.setProfileData(verifyProfile, profile);

        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());

        binding.cover.setOnClickListener(v -> onFirstActionClick(v));
        binding.listFooter.setOnClickListener(v -> onSecondActionClick(v));
        binding.listRightIcon.setOnClickListener(v -> onThirdActionClick(v));

        // Starts in the pending layout so the message header stays hidden until the first state
        // says otherwise.
        showPendingStatus();
        // Observed with the view lifecycle owner so states stop arriving once the view, and with
        // it the binding, is destroyed.
        viewModel.getProfileState().observe(getViewLifecycleOwner(), state -> renderState(state));

        binding.swipeList.setOnRefreshListener(this);
    }

    @Override
    public void showBasicMenu(String name) {
        // Shows the state's error text in an ExitDialog under a fixed tag; a new dialog is shown
        // for each state that carries an error.
        ExitDialog.newInstance(name).show(getParentFragmentManager(), "zenraren_basic_menu");
    }

    @Override
    public void showVerificationStatus(@NonNull VerifyIdProfile profile) {
        // Chooses exactly one header rendering per status. UNVERIFIED and UNKNOWN use the pending
        // layout, and MIGRATION_REQUESTED reuses the processed message with the verification
        // creation time.
        switch (profile.getVerificationStatus()) {
            case VERIFIED:
                showVerifiedStatus();
                break;
            case MIGRATION_ACCEPTED:
                showMigrationAccepted();
                break;
            case PROCESSED:
                showProcessedStatus(profile.getVerificationData().getCreatedAt());
                break;
            case UNVERIFIED:
            case UNKNOWN:
                showPendingStatus();
                break;
            case REJECTED:
                // Shows a rejected migration only when there are at least two history entries and
                // the entry at index 1 has the fixed status string, compared ignoring case. With a
                // single entry, for example, the plain rejected message is shown.
                if (profile.getVerificationData().getHistories().size() >= 2) {
                    VerifyData.History last = profile.getVerificationData().getHistories().get(1);
                    if (last.getStatus().equalsIgnoreCase("permohonan-pindah-akun")) {
                        showMigrationRejected();
                    } else {
                        showRejectedStatus();
                    }
                } else {
                    showRejectedStatus();
                }
                break;
            case MIGRATION_REQUESTED:
                showMigrationRequested(profile.getVerificationData().getCreatedAt());
                break;
            case VERIFICATION_SUSPENDED:
                showVerificationSuspended();
                break;
        }
    }

    public void requestZenraRenDetail() {
        // The callback receives the loaded verify profile; whether anything runs before loading
        // finishes depends on ifVerifyIdLoaded.
        viewModel.ifVerifyIdLoaded(profile -> openZenraRenDetail(profile));
    }

    public void requestZenraRenSettings() {
        viewModel.ifVerifyIdLoaded(profile -> openZenraRenSettings(profile));
    }

    /**
     * Builds the subtitle from a single localized string: label2 and label3 are expected to appear
     * inside label1 and are found there with indexOf, not appended. A missing label gives -1, and
     * its spans are skipped, while the colour span still covers the whole text. For example, with
     * label1 of length 40 and label3 of length 12 found at index 28, the link covers characters 28
     * up to 40.
     */
    public void showRejectedStatus() {
        String label1 = getString(StringIds.rejectedMessage);
        String label2 = getString(StringIds.rejectedHighlight);
        String label3 = getString(StringIds.verifyAction);

        // Create a String containing the labels.
        String message = label1;

        // Found the start and end of labels.
        int start2 = message.indexOf(label2);
        int end2 = start2 + label2.length();
        int start3 = message.indexOf(label3);
        int end3 = start3 + label3.length();

        // Create a SpannableString...
        SpannableString spannableString = new SpannableString(message);

        // Add a StyleSpan to make bold label2.
        if (start2 != -1) {
            // SpannableString text cannot change, so the EXCLUSIVE_EXCLUSIVE flag only fixes the
            // range and never comes into play.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start2, end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Add a ForegroundColorSpan to change the color for the message.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.rejectedText)),
                0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Add a StyleSpan and ClickableSpan to make label3 clickable and underline.
        if (start3 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start3, end3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Launches through activityLauncher, so the outcome comes back to
                    // onVerificationResult.
                    openNikVerificationFromPrompt();
                }

                // Overridden without calling super, so the link keeps the rejected colour from the
                // span above instead of the theme's link colour and only gains an underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Underline the link
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickable, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.listBody.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.VISIBLE);
        // Merges the rejected state attribute into both icons' drawable state, so state-list
        // drawables can pick their rejected variant.
        binding.trailingImage.setImageState(new int[]{AttrIds.stateRejected}, true);
        binding.secondaryImage.setImageState(new int[]{AttrIds.stateRejected}, true);

        binding.listSubtitle.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.listSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A migration-accepted status uses the same pending layout as an unverified one.
     */
    public void showMigrationAccepted() {
        showPendingStatus();
    }

    /**
     * A migration request shows the processed message with its date.
     */
    public void showMigrationRequested(String date) {
        showProcessedStatus(date);
    }

    /**
     * Rewrites the incoming UTC timestamp as day, full month name and year, then substitutes it
     * for the {{date}} placeholder. The input pattern treats .000 and Z as literal text, so a
     * timestamp with other milliseconds, such as .123, throws ParseException; this is logged and
     * the raw string goes into the message unchanged. Unlike the rejected and suspended messages,
     * the action phrase here is only bold and not clickable.
     */
    public void showProcessedStatus(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // Month names follow the app's own locale setting, or the device default if none is
            // set.
            LocaleListCompat languageList = LocaleListCompat.create(FeatureProviders.getLocale(requireActivity()));
            Locale locale = Locale.getDefault();
            if (!languageList.isEmpty()) {
                locale = languageList.get(0);
            }

            Date parsed = format.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
            // The instant is shown in the device's time zone, so the displayed day can differ from
            // the UTC day; for instance, 23:30 UTC falls on the next day in a zone seven hours
            // ahead.
            dateFormat.setTimeZone(TimeZone.getDefault());

            date = dateFormat.format(parsed);

        } catch (ParseException e) {
            LOG.warn("Failed to parse date", e);
        }

        // replace swaps every occurrence of the placeholder; if the string has none, the date does
        // not appear.
        String label1 = getString(StringIds.processedMessage).replace("{{date}}", date);
        String label2 = getString(StringIds.processedHighlight);
        String label3 = getString(StringIds.verifyAction);

        // Create a String containing the labels.
        String message = label1;

        // Found the start and end of labels.
        int start2 = message.indexOf(label2);
        int end2 = start2 + label2.length();
        int start3 = message.indexOf(label3);
        int end3 = start3 + label3.length();

        // Create a SpannableString...
        SpannableString spannableString = new SpannableString(message);

        // Add a StyleSpan to make bold label2.
        if (start2 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start2, end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Add a StyleSpan to make bold label3.
        if (start3 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start3, end3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Add a ForegroundColorSpan to change the color for the message.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.processedText)),
                0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.listBody.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.VISIBLE);
        // Processed and migration-requested statuses share this drawable state.
        binding.trailingImage.setImageState(new int[]{AttrIds.stateProcessed}, true);
        binding.secondaryImage.setImageState(new int[]{AttrIds.stateProcessed}, true);

        binding.listSubtitle.setText(spannableString);
    }

    /**
     * Same structure as showRejectedStatus, using the suspended strings, colour and drawable
     * state; its link opens verification through openNikVerificationFromMenu.
     */
    public void showSuspendedMessage() {
        String label1 = getString(StringIds.suspendedMessage);
        String label2 = getString(StringIds.suspendedHighlight);
        String label3 = getString(StringIds.verifyAction);

        // Create a String containing the labels.
        String message = label1;

        // Found the start and end of labels.
        int start2 = message.indexOf(label2);
        int end2 = start2 + label2.length();
        int start3 = message.indexOf(label3);
        int end3 = start3 + label3.length();

        // Create a SpannableString...
        SpannableString spannableString = new SpannableString(message);

        // Add a StyleSpan to make bold label2.
        if (start2 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start2, end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Add a ForegroundColorSpan to change the color for the message.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.suspendedText)),
                0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Add a StyleSpan and ClickableSpan to make label3 clickable and underline.
        if (start3 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start3, end3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Each message's link calls its own open method, but all of them launch the
                    // same intent.
                    openNikVerificationFromMenu();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Underline the link
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickable, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.listBody.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.VISIBLE);
        binding.trailingImage.setImageState(new int[]{AttrIds.stateSuspended}, true);
        binding.secondaryImage.setImageState(new int[]{AttrIds.stateSuspended}, true);

        binding.listSubtitle.setText(spannableString);
        binding.listSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the same data as onResume; the spinner stops when a state arrives with
        // progress false.
        viewModel.loadProfile();
    }

    /**
     * Same structure as showRejectedStatus with the migration-rejected strings, but it reuses the
     * rejected colour and drawable state. Its link goes through openNikVerificationFromNotice.
     */
    public void showMigrationRejected() {
        String label1 = getString(StringIds.migrationRejectedMessage);
        String label2 = getString(StringIds.migrationRejectedHighlight);
        String label3 = getString(StringIds.verifyAction);

        // Create a String containing the labels.
        String message = label1;

        // Found the start and end of labels.
        int start2 = message.indexOf(label2);
        int end2 = start2 + label2.length();
        int start3 = message.indexOf(label3);
        int end3 = start3 + label3.length();

        // Create a SpannableString...
        SpannableString spannableString = new SpannableString(message);

        // Add a StyleSpan to make bold label2.
        if (start2 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start2, end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Add a ForegroundColorSpan to change the color for the message.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.rejectedText)),
                0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Add a StyleSpan and ClickableSpan to make label3 clickable and underline.
        if (start3 != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start3, end3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openNikVerificationFromNotice();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Underline the link
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickable, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.listBody.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.VISIBLE);
        binding.trailingImage.setImageState(new int[]{AttrIds.stateRejected}, true);
        binding.secondaryImage.setImageState(new int[]{AttrIds.stateRejected}, true);

        binding.listSubtitle.setText(spannableString);
        binding.listSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the body and hides the status message header. It is used at view creation and for
     * unverified, unknown and migration-accepted statuses.
     */
    public void showPendingStatus() {
        binding.listBody.setVisibility(View.VISIBLE);
        binding.listHeader.setVisibility(View.GONE);
    }
}
