/*
 * Shows the verified-profile menu. newInstance stores a VerifyIdProfile and a Profile in the
 * arguments, and onCreate reads them back. onViewCreated passes them to a ProfileDetailViewModel
 * and observes its two states. VerifiedMenuUpdater turns those states into calls on this class's
 * VerifiedMenuView methods: name, verification colours, avatar, loading spinner and the grouped,
 * optionally masked ID number. Tapping an entry logs an analytics event and starts an activity or
 * hands a feature URI to the toggle. Two tabs swap which sections are visible, and a layout
 * listener sizes and moves a scroll indicator. The profile reloads on resume and on swipe. The
 * binding, session, view model and toggle are only set by onCreateView and onViewCreated, so
 * clicks and onResume depend on those having run.
 */
package app.alrovex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import text.ColorSpan;
import text.EqualWidthSpan;

import analytics.Analytics;

import app.common3.ImageLoader;
import app.binding7.DetailBinding;
import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.pkb.dialog.ExitDialog;
import app.profile.state.NikVisibility;
import app.profile.state.VerifyProfileResult;
import app.resources5.ColorIds;
import resources.DrawableIds;
import resources.StringIds;
import uikit.UiKitColorIds;
import uikit.UiKitDrawableIds;

import account.ui.ProfileDetailViewModel;
import account.ui.ProfileDetailViewModelImpl;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.zenraren.ZenraRenDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaActivity;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.MainBDTActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.EvvidorActivity;
import id.go.evrazo.smartcity.jaki.beranda.goals.MenuStoryGoalsActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public class VerifiedMenuFragment extends Fragment implements VerifiedMenuView, SwipeRefreshLayout.OnRefreshListener {
    private static final Logger LOG = LoggerFactory.getLogger(VerifiedMenuFragment.class);

    /**
     * Assigned in onViewCreated; every handler that calls logEvent relies on it.
     */
    private Analytics session;
    private DetailBinding binding;
    /**
     * Fragment-scoped view model; it supplies both observed states and is reloaded from onResume
     * and onRefresh.
     */
    private ProfileDetailViewModel viewModel;
    private FeatureToggle factory;
    /**
     * Both profiles are read from the arguments in onCreate and handed to the view model in
     * onViewCreated.
     */
    private VerifyIdProfile verifyProfile;
    private Profile profile;

    private void onClickBadge(View view) {
        openBadge();
    }

    private void onClickProfileData(View view) {
        // Tracked handlers log first, with name, category and action taken from string resources,
        // and then act, so the event is recorded before the screen changes.
        logEvent(getString(StringIds.event_profile_data), getString(StringIds.category_profile), getString(StringIds.event_action));
        showProfileDialog();
    }

    private void onClickCalvizaList(View view) {
        logEvent(getString(StringIds.event_calviza_list), getString(StringIds.category_menu), getString(StringIds.event_action));
        openCalvizaList();
    }

    private void onClickCalvizaSubsidy(View view) {
        logEvent(getString(StringIds.event_calviza_subsidy), getString(StringIds.category_menu), getString(StringIds.event_action));
        openCalvizaSubsidy();
    }

    private void onClickCalvizaTransfer(View view) {
        logEvent(getString(StringIds.event_calviza_transfer), getString(StringIds.category_menu), getString(StringIds.event_action));
        openCalvizaTransfer();
    }

    private void onClickNewUserGoals(View view) {
        logEvent(getString(StringIds.event_new_user_goals), getString(StringIds.category_goals), getString(StringIds.event_action));
        // Starts the story goals screen with the fixed key "pengguna_baru", built inline rather
        // than through an open method.
        startActivity(MenuStoryGoalsActivity.createIntent(getActivity(), "pengguna_baru"));
    }

    private void onClickHealth(View view) {
        logEvent(getString(StringIds.event_health), getString(StringIds.category_menu), getString(StringIds.event_action));
        openHealthMenu();
    }

    private void onClickSupport(View view) {
        logEvent(getString(StringIds.event_evvidor), getString(StringIds.category_menu), getString(StringIds.event_action));
        openEvvidor();
    }

    private void onClickTabOne(View view) {
        logEvent(getString(StringIds.event_first_tab), getString(StringIds.category_tab), getString(StringIds.event_action));
        showTabOne();
    }

    private void onClickTabTwo(View view) {
        logEvent(getString(StringIds.event_second_tab), getString(StringIds.category_tab), getString(StringIds.event_action));
        showTabTwo();
    }

    private void onClickCalvizaDialog(View view) {
        logEvent(getString(StringIds.event_calviza_dialog), getString(StringIds.category_profile), getString(StringIds.event_action));
        showCalvizaDialog();
    }

    private void onClickRefresh(View view) {
        // Not logged; asks the view model to flip its expanded state.
        viewModel.toggleExpanded();
    }

    private void onClickActionD(View view) {
        onActionD();
    }

    private void onClickSectionA(View view) {
        handleSectionA();
    }

    private void onClickSectionB(View view) {
        onActionF();
    }

    private void onClickSectionC(View view) {
        onActionE();
    }

    private void onClickBdt(View view) {
        logEvent(getString(StringIds.event_bdt), getString(StringIds.category_menu), getString(StringIds.event_action));
        openBdt();
    }

    private void showProfileDialog() {
        // ifProfilesLoaded receives a callback taking the Profile and VerifyIdProfile. This method
        // and showCalvizaDialog differ only in the flag that callback passes on: true here, false
        // for the cover.
        viewModel.ifProfilesLoaded(this::showAccountDetail);
    }

    private void showCalvizaDialog() {
        viewModel.ifProfilesLoaded(this::hideAccountDetail);
    }

    private void openBadge() {
        // Builds the renberel deep-link URI and passes its string form to the feature toggle.
        String url = DeepLinkUri.featureUri("renberel").toString();
        factory.isEnabled(url);
    }

    /**
     * Both objects go into the arguments as Serializable, so a recreated fragment gets them back;
     * the keys must match those read in onCreate.
     */
    public static VerifiedMenuFragment newInstance(VerifyIdProfile verifyIdProfile, Profile profile) {
        Bundle args = new Bundle();
        args.putSerializable("verifyIdProfile", verifyIdProfile);
        args.putSerializable("profile", profile);

        VerifiedMenuFragment fragment = new VerifiedMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void openBdt() {
        // getActivity() is used without a check, so these openers assume the fragment is attached,
        // as it is when a click arrives.
        Intent intent = MainBDTActivity.createIntent(getActivity());
        getActivity().startActivity(intent);
    }

    public void openCalvizaList() {
        Intent intent = CalvizaActivity.createSosialIntent(getActivity());
        getActivity().startActivity(intent);
    }

    public void openCalvizaSubsidy() {
        Intent intent = CalvizaActivity.createPanganIntent(getActivity());
        getActivity().startActivity(intent);
    }

    public void openEvvidor() {
        // Uses requireActivity and the fragment's own startActivity, which throw
        // IllegalStateException rather than NullPointerException if detached.
        startActivity(EvvidorActivity.createIntent(requireActivity()));
    }

    public void openCalvizaTransfer() {
        Intent intent = CalvizaActivity.createPendidikanIntent(getActivity());
        getActivity().startActivity(intent);
    }

    public void openHealthMenu() {
        Intent intent = KesehatanMenuActivity.createIntent(getActivity());
        getActivity().startActivity(intent);
    }

    public void handleSectionA() {
        /* Do nothing */
    }

    public void onActionD() {
        /* Do nothing */
    }

    public void onActionE() {
        /* Do nothing */
    }

    public void onActionF() {
        /* Do nothing */
    }

    /** Groups the ID number into blocks of four characters separated by spaces */
    private String formatIdNumber(String idNo) {
        String res = "";
        String temp = "";
        // The loop runs to idNo.length() inclusive, so the final block is reached. For
        // "1234567890": i 1 to 3 fill temp with "123"; i=4 appends "1234 " and clears temp; i=8
        // appends "5678 "; i 9 and 10 leave "90" in temp. The result is "1234 5678 90". An empty
        // string returns "".
        for (int i = 0; i <= idNo.length(); i++) {
            // At each multiple of four the whole block is taken from idNo itself, so the
            // characters gathered in temp are only kept for a short final block.
            if (i % 4 == 0 && i >= 4) {
                res = res + idNo.substring((i - 4), i) + " ";
                temp = "";
            } else if (i > 0) {
                temp = temp + idNo.substring(i - 1, i);
            }
        }
        // trim drops the trailing space left when the length is a multiple of four: "12345678"
        // gives "1234 5678 " and then "1234 5678".
        return (res + temp).trim();
    }

    private void showAccountDetail(Profile profile, VerifyIdProfile verifyIdProfile) {
        openAccountDetail(true, profile, verifyIdProfile);
    }

    private void hideAccountDetail(Profile profile, VerifyIdProfile verifyIdProfile) {
        openAccountDetail(false, profile, verifyIdProfile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, i.e. not through newInstance.
        Bundle args = requireArguments();
        verifyProfile = (VerifyIdProfile) args.getSerializable("verifyIdProfile");
        profile = (Profile) args.getSerializable("profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the root to the container.
        binding = DetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is assigned in onViewCreated, which runs before onResume, so it is set here;
        // each return to the foreground reloads the profile.
        viewModel.loadProfile();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Analytics and the feature toggle both come from the same application-level feature
        // provider.
        session = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        viewModel = new ViewModelProvider(this)
                .get(ProfileDetailViewModelImpl.class);
        factory = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                .getFeatureToggleFor(requireActivity());

        // Title and subtitle act as tabs, the cover opens the detail screen with false, the card
        // toggles expansion, the icon opens it with true and the header opens the badge feature.
        binding.detailTitle.setOnClickListener(this::onClickTabOne);
        binding.detailSubtitle.setOnClickListener(this::onClickTabTwo);
        binding.cover.setOnClickListener(this::onClickCalvizaDialog);
        binding.detailCardContent.setOnClickListener(this::onClickRefresh);
        binding.detailFourthSection.setOnClickListener(this::onClickNewUserGoals);
        binding.detailFirstSection.setOnClickListener(this::onClickCalvizaList);
        binding.detailThirdSection.setOnClickListener(this::onClickHealth);
        binding.detailSixthSection.setOnClickListener(this::onClickCalvizaTransfer);
        binding.detailBody.setOnClickListener(this::onClickBdt);
        binding.detailSecondSection.setOnClickListener(this::onClickCalvizaSubsidy);
        binding.detailFifthSection.setOnClickListener(this::onClickSupport);
        binding.detailEighthSection.setOnClickListener(this::onClickActionD);
        binding.detailNinthSection.setOnClickListener(this::onClickSectionA);
        binding.detailSeventhSection.setOnClickListener(this::onClickSectionB);
        binding.detailTenthSection.setOnClickListener(this::onClickSectionC);
        binding.detailIcon.setOnClickListener(this::onClickProfileData);
        binding.detailHeader.setOnClickListener(this::onClickBadge);

        // Both states are observed with the view lifecycle owner and routed through
        // VerifiedMenuUpdater; setProfiles then gives the view model the two objects read in
        // onCreate.
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::renderMenuState);
        viewModel.getSummaryState().observe(getViewLifecycleOwner(), this::renderVerifyStatus);
        viewModel.setProfiles(verifyProfile, profile);

        // Show default tab
        showTabOne();

        // Refresh on swipe
        binding.swipeDetail.setOnRefreshListener(this);

        // Must run after the binding exists, since the listener reads the scroller and both lines
        // through it.
        setupScrollIndicator();

        // Append an icon to the end of the text
        String replacedString = getString(StringIds.text_with_icon);
        SpannableString spannableString = new SpannableString(replacedString);
        // Set image icon in there
        Drawable image = ContextCompat.getDrawable(getActivity(), DrawableIds.text_icon);
        // ImageSpan draws the drawable within its bounds, so without setBounds it would have zero
        // size.
        image.setBounds(
                0,
                0,
                image.getIntrinsicWidth(),
                image.getIntrinsicHeight());
        // ALIGN_BASELINE puts the bottom of the icon on the text baseline instead of the lowest
        // descent.
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
        // SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at its
        // end.
        spannableString.setSpan(
                imageSpan,
                spannableString.length() - 1,
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Set the span to the text view
        binding.detailCaption.setText(spannableString);
    }

    /**
     * Recomputed on every global layout pass. The indicator width is the visible fraction of the
     * bar, and its offset is the scroll fraction of the remaining bar width.
     */
    private void setupScrollIndicator() {
        binding.detailScroller.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams barParams = binding.detailFourthLine.getLayoutParams();
                ViewGroup.LayoutParams indicatorParams = binding.detailThirdLine.getLayoutParams();

                int minimumWidth = binding.detailScroller.getWidth();
                int maximumWidth = binding.detailScroller.getChildAt(0).getRight();
                // When the content is narrower than the scroller, the clamp makes the indicator
                // fill the whole bar.
                if (maximumWidth < minimumWidth)
                    maximumWidth = minimumWidth;
                // Scrollable distance in pixels; zero or negative means there is nothing to
                // scroll.
                float fullWidth = binding.detailScroller.getChildAt(0).getRight()
                        - binding.detailScroller.getWidth();
                // Scroll position as a percentage, forced to 0 when fullWidth is not positive to
                // avoid dividing by zero; e.g. scrollX 300 of 600 gives 50.
                float currentScroll = fullWidth > 0 ? (binding.detailScroller.getScrollX() / fullWidth) * 100 : 0;

                // Both widths are 0 before the first measure; skipping then avoids a division by
                // zero.
                if (minimumWidth > 0 && maximumWidth > 0) {
                    // Multiplying before the integer division keeps precision: scroller 400,
                    // content 1000, bar 200 gives 400*200/1000 = 80.
                    int proportionalWidth = (minimumWidth * barParams.width) / maximumWidth;
                    // Track left for the indicator to travel; in the same example 200 - 80 = 120.
                    int availableWidth = barParams.width - proportionalWidth;
                    // Set again only when the width changes: each setLayoutParams asks for a new
                    // layout pass, which would call this listener again without end.
                    if (indicatorParams.width != proportionalWidth) {
                        indicatorParams.width = proportionalWidth;
                        binding.detailThirdLine.setLayoutParams(indicatorParams);
                    }
                    // Offsets the indicator along the free track: at 50 percent, (50 / 100) * 120
                    // = 60 pixels.
                    binding.detailThirdLine.setTranslationX((currentScroll / 100) * availableWidth);
                }
            }
        });
    }

    private void logEvent(String name, String category, String action) {
        // Category and action are passed through unchanged with the event name.
        session.logSelectContent(name, category, action);
    }

    @Override
    public void showMessage(String url) {
        // Loads the avatar URL into the primary image, showing the placeholder drawable until it
        // loads or when loading fails.
        ImageLoader.loadTransformedSmall(binding.primaryImage, url, UiKitDrawableIds.avatar_placeholder);
    }

    @Override
    public void renderMenuState(final VerifyProfileResult state) {
        // The error dialog, loading state, name, verification colours and avatar all come from
        // this one state.
        VerifiedMenuUpdater.applyMenuState(this, state);
    }

    @Override
    public void renderVerifyStatus(final NikVisibility state) {
        // VerifiedMenuUpdater skips the call when the number is null, so showIdNumber always gets
        // a value.
        VerifiedMenuUpdater.applyVerifyStatus(this, state);
    }

    @Override
    public void setLoading(boolean show) {
        // Drives the swipe layout's spinner, both for swipe refreshes and for loads started in
        // onResume.
        binding.swipeDetail.setRefreshing(show);
    }

    @Override
    public void showIdNumber(String value, boolean hideText) {
        // group the id number in blocks of four
        String displayedValue = formatIdNumber(value);

        // Masking needs more than four characters, because the last four are kept; shorter values
        // take the plain branch even when hideText is set.
        if (hideText && displayedValue != null && displayedValue.length() > 4) {
            // Mask all but the last four characters
            String appendValue = "";
            // Spaces count as characters, so each is masked too: "1234 5678 90" (12 characters)
            // gets eight mask characters.
            for (int i = 0; i < displayedValue.length()
                    - 4; i++) {
                appendValue += getString(
                        StringIds.mask_character);
            }
            // Keeps the last four characters, spaces included, and then adds one more mask
            // character: "1234 5678 90" becomes eight masks, then "8 90", then a mask.
            appendValue += displayedValue.substring(
                    displayedValue.length()
                            - 4)
                    + getString(
                            StringIds.mask_character);
            SpannableString spannableString = new SpannableString(appendValue);
            // Only the trailing mask character gets the edit colour; the rest keeps the TextView
            // colour.
            spannableString.setSpan(
                    new ColorSpan(
                            ContextCompat.getColor(
                                    getActivity(),
                                    UiKitColorIds.EDIT_COLOR)),
                    appendValue.length() - 1,
                    appendValue.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // EqualWidthSpan covers the whole text so masked and visible characters line up.
            spannableString.setSpan(
                    new EqualWidthSpan(),
                    0,
                    spannableString.length(),
                    0);
            binding.infoText.setText(spannableString);
            // The icon shows that the number is hidden.
            binding.secondaryImage.setImageResource(DrawableIds.visibility_off_white);
        } else {
            // Adds the same trailing coloured mask character as the masked branch, so both
            // displays end the same way.
            displayedValue += getString(StringIds.mask_character);
            SpannableString spannableString = new SpannableString(displayedValue);
            spannableString.setSpan(
                    new ColorSpan(ContextCompat.getColor(getActivity(), UiKitColorIds.EDIT_COLOR)),
                    displayedValue.length() - 1,
                    displayedValue.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new EqualWidthSpan(), 0, spannableString.length(), 0);

            binding.infoText.setText(spannableString);
            // The icon shows that the number is visible.
            binding.secondaryImage.setImageResource(DrawableIds.visibility_white);
        }
    }

    @Override
    public void setName(String name) {
        // A null name leaves the previous text in place.
        if (name != null) binding.detailFooter.setText(name);
    }

    @Override
    public void showVerifiedState() {
        // Shows the frame and colours the first line VERIFIED, the second line and strip
        // VERIFIED_RED; showUnverifiedState hides the frame and swaps the two colours.
        binding.detailFrame.setVisibility(View.VISIBLE);
        binding.detailFirstLine.setBackgroundColor(
                ContextCompat.getColor(getActivity(), ColorIds.VERIFIED));
        binding.detailSecondLine.setBackgroundColor(
                ContextCompat.getColor(getActivity(), ColorIds.VERIFIED_RED));
        binding.detailStrip.setBackgroundColor(
                ContextCompat.getColor(getActivity(), ColorIds.VERIFIED_RED));
    }

    @Override
    public void showUnverifiedState() {
        binding.detailFrame.setVisibility(View.GONE);
        binding.detailFirstLine.setBackgroundColor(
                ContextCompat.getColor(getActivity(), ColorIds.VERIFIED_RED));
        binding.detailSecondLine.setBackgroundColor(
                ContextCompat.getColor(getActivity(), ColorIds.VERIFIED));
        binding.detailStrip.setBackgroundColor(
                ContextCompat.getColor(getActivity(), ColorIds.VERIFIED));
    }

    public void openAccountDetail(boolean isShow, Profile p, VerifyIdProfile v) {
        // Only isShow reaches the intent; the detail activity gets no profile data from here.
        getActivity().startActivity(ZenraRenDetailActivity.createIntent(getActivity(), isShow));
    }

    @Override
    public void onRefresh() {
        // Only requests a reload; the spinner stops when a later state calls setLoading(false).
        viewModel.loadProfile();
    }

    @Override
    public void showVerifiedMenu(String error) {
        // Shows the error in an ExitDialog under a fixed tag in the parent fragment manager.
        ExitDialog.newInstance(error).show(
                getParentFragmentManager(), "zenraren_verified_menu");
    }

    /**
     * Selects the first tab and shows its menus.
     */
    public void showTabOne() {
        // Change label selection status
        binding.detailSubtitle.setSelected(false);
        // Tab one shows the first, second, third, fifth and sixth sections and the body, and hides
        // sections seven to ten; the fourth section is left unchanged.
        binding.detailTitle.setSelected(true);
        // Change menus to show/hide

        binding.detailEighthSection.setVisibility(View.GONE);
        binding.detailTenthSection.setVisibility(View.GONE);
        binding.detailNinthSection.setVisibility(View.GONE);
        binding.detailSeventhSection.setVisibility(View.GONE);
        binding.detailFirstSection.setVisibility(View.VISIBLE);
        binding.detailThirdSection.setVisibility(View.VISIBLE);
        binding.detailSixthSection.setVisibility(View.VISIBLE);
        binding.detailBody.setVisibility(View.VISIBLE);
        binding.detailSecondSection.setVisibility(View.VISIBLE);
        binding.detailFifthSection.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the second tab and shows its menus.
     */
    public void showTabTwo() {
        // Changes label selection status
        binding.detailTitle.setSelected(false);
        // Mirrors showTabOne: hides tab one's sections and body and shows sections seven to ten.
        binding.detailSubtitle.setSelected(true);

        // Changes menus to show/hide
        binding.detailFirstSection.setVisibility(View.GONE);
        binding.detailThirdSection.setVisibility(View.GONE);
        binding.detailSixthSection.setVisibility(View.GONE);
        binding.detailBody.setVisibility(View.GONE);
        binding.detailSecondSection.setVisibility(View.GONE);
        binding.detailFifthSection.setVisibility(View.GONE);
        binding.detailEighthSection.setVisibility(View.VISIBLE);
        binding.detailTenthSection.setVisibility(View.VISIBLE);
        binding.detailNinthSection.setVisibility(View.VISIBLE);
        binding.detailSeventhSection.setVisibility(View.VISIBLE);
    }
}
