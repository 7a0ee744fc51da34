/*
 * Main tax menu screen. Each row opens a tax activity, and a header shows either the signed-in
 * profile or a guest placeholder. Profile results from the activity-scoped PointHomeViewModel pass
 * through StatusBinder2 into showDetail or showMessage; when the isTablet boolean resource is
 * true, the point banner also follows the view model's point state. The login flag comes from
 * AppPreferences and token presence from TokenStorage; both are created in onCreate and checked
 * again on each resume. Actions that need a session either launch a login screen for a result or
 * start an auth flow with a pending value.
 */
package app.tax3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import account.storage.AppPreferences;

import app.common3.CustomTabs;
import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.data.ProfileResult;
import app.data.UserProfile2;
import app.pkb.dialog.InfoDialog;
import app.reward.state.PointSummary;
import app.res7.DrawableIds;
import app.res7.DrawableResIds;
import app.res7.IntegerIds;
import app.res7.TextResIds;
import app.session2.SessionUtils;
import app.session2.TokenStorage;
import app.ui.binding10.ItemRowBinding;
import viewmodel2.PointHomeContract;
import viewmodel2.PointHomeViewModel;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.pajak.dradavik.DradaVikActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.CheckPaymentCodeActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.PaymentHistoryActivity;
import id.go.evrazo.smartcity.jaki.pajak.pbb.PbbActivity;
import id.go.evrazo.smartcity.jaki.pajak.pkb.PkbMenuActivity;
import id.go.evrazo.smartcity.jaki.pajak.regional.RegionalTaxMenuActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardCollectActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHomeViewState;
import id.go.evrazo.smartcity.jaki.pajak.webapp.LacakPermohonanPajakActivity;

public class PajakFragment extends Fragment implements ActionView {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(PajakFragment.class);

    /**
     * Taken from the host activity by a cast in onViewCreated, so the host must implement
     * PaymentCallbacks or that cast throws ClassCastException.
     */
    private PaymentCallbacks callbacks;

    private PointHomeContract viewModel;
    /**
     * Despite its name, this is a TokenStorage built with the application. It is used to check for
     * a token and to hold the pending value of an auth flow.
     */
    private TokenStorage sessionViewModel;
    private AppPreferences loginSession;
    private ItemRowBinding binding;

    public PajakFragment() {
    }

    public interface PaymentCallbacks {
        void onPaymentCompleted();
    }

    // Loading state is not shown on this screen.
    @Override
    public void setLoading(boolean loading) {
    }

    private void onPaymentClick(View b) {
        openPaymentOrCheck();
    }

    private void onDradaVikClick(View b) {
        openDradaVikOrLogin();
    }

    private void onTrackClick(View b) {
        openTrackApplication();
    }

    private void onInfoClick(View b) {
        openInfoPage();
    }

    /**
     * Both launchers are registered as field initializers during construction, before the fragment
     * is started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> paymentLoginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private final ActivityResultLauncher<Intent> dradaVikLoginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onDradaVikLoginResult(result)
    );

    public static PajakFragment newInstance() {
        Bundle args = new Bundle();
        PajakFragment fragment = new PajakFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openReward() {
        startActivity(JakRewardActivity.createHistoryIntent(requireActivity()));
    }

    /**
     * Maps the four point states to the banner. HIDDEN hides it, VISIBLE shows the point count,
     * PROGRESS shows "-" with the banner visible, and ERROR shows a snackbar and hides it.
     */
    private void renderPointState(PointHomeViewState state) {
        switch (state.getState()) {
            case HIDDEN:
                binding.bannerFrame.setVisibility(View.GONE);
                break;
            case VISIBLE:
                // With no data, quantity 0 picks the plural form and "-" is the shown text. With 5
                // points, quantity 5 and the text "5" are passed to getQuantityString.
                String point = "-";
                int pointValue = 0;
                PointSummary data = state.getData();
                if (data != null) {
                    pointValue = data.getPoint();
                    point = String.valueOf(data.getPoint());
                }
                binding.listRowTitleView.setText(getResources().getQuantityString(DrawableResIds.pointsPlural, pointValue, point));
                binding.bannerFrame.setVisibility(View.VISIBLE);
                break;
            case PROGRESS:
                binding.listRowTitleView.setText("-");
                binding.bannerFrame.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                Snackbar.make(binding.getRoot(), state.getErrorMessage(), Snackbar.LENGTH_LONG).show();
                binding.bannerFrame.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are created in onCreate, before any view exists, so onResume and the click handlers
        // can rely on them being set.
        sessionViewModel = new TokenStorage(requireActivity().getApplication());
        loginSession = new AppPreferences(requireContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(TextResIds.screenTitle);
        binding.listRowSubtitleView.setText(TextResIds.screenTitle);
        // Checked on every resume, not once, so the header falls back to guest as soon as either
        // the login flag or the token is gone. A valid session leaves the header to showDetail.
        if (!loginSession.isLoggedIn() || !sessionViewModel.hasToken()) {
            showGuestProfile();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        callbacks = (PaymentCallbacks) getActivity();

        // Scoped to the activity, so profile and point state are shared with the host and outlive
        // this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(PointHomeViewModel.class);
        binding.listRowIconView.setOnClickListener(this::onBackClick);

        binding.bannerFrame.setOnClickListener(this::onRewardClick);
        // The collect-reward row starts hidden. Only showProfile makes it visible, and only when
        // isTablet is true.
        binding.listRowBannerLayout.firstRow.setVisibility(View.GONE);
        binding.listRowBannerLayout.firstRow.setOnClickListener(this::onCollectRewardClick);

        binding.listRowBannerLayout.secondLayout.setOnClickListener(this::onPkbClick);
        binding.listRowBannerLayout.thirdLayout.setOnClickListener(this::onPbbClick);
        binding.listRowBannerLayout.fourthLayout.setOnClickListener(this::onRegionalClick);

        binding.listRowBannerLayout.fifthLayout.setOnClickListener(this::onPaymentClick);
        binding.listRowBannerLayout.footerLayout.setOnClickListener(this::onDradaVikClick);
        binding.listRowBannerLayout.footerRoot.setOnClickListener(this::onTrackClick);

        ViewUtils.setHtmlText(binding.listRowBannerLayout.footerText, getString(TextResIds.helpText));
        binding.listRowBannerLayout.bodyLayout.setOnClickListener(this::onInfoClick);

        binding.bannerImageLayout.container.setOnClickListener(this::onCheckPaymentClick);
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::showStatus);
        viewModel.loadDetailIfNeeded();

        // Point observation is set up only when isTablet is true. Otherwise the row and banner are
        // hidden and renderPointState is not reached.
        if (getResources().getBoolean(IntegerIds.isTablet)) {
            viewModel.getPointState().observe(getViewLifecycleOwner(), state -> renderPointState(state));

        } else {
            binding.listRowBannerLayout.firstRow.setVisibility(View.GONE);
            binding.bannerFrame.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    private void onRewardClick(View v) {
        openReward();
    }

    private void onCheckPaymentClick(View v) {
        checkPaymentLogin();
    }

    private void onCollectRewardClick(View v) {
        openRewardCollect();
    }

    private void onPkbClick(View v) {
        openPkb();
    }

    private void onPbbClick(View v) {
        openPbb();
    }

    private void onRegionalClick(View v) {
        openRegionalTax();
    }

    @Override
    public void showStatus(ProfileResult taxState) {
        StatusBinder2.bind(this, taxState);
    }

    private void openRewardCollect() {
        startActivity(JakRewardCollectActivity.createIntent(requireActivity()));
    }

    protected void openPkb() {
        startActivity(PkbMenuActivity.createIntent(getActivity()));
    }

    protected void openPbb() {
        startActivity(PbbActivity.createInputIntent(getActivity()));
    }

    private void openRegionalTax() {
        startActivity(RegionalTaxMenuActivity.newIntent(getActivity()));
    }

    /**
     * Public so the host can request a fresh profile. It does nothing if called before
     * onViewCreated has set the view model.
     */
    public void refreshViewModel() {
        if (viewModel != null) {
            viewModel.fetchDetail();
        }
    }

    /**
     * With a token the user goes to payment history, and without one to the payment code check.
     * The login flag is not consulted here.
     */
    private void openPaymentOrCheck() {
        if (sessionViewModel.hasToken()) {
            openPaymentHistory();
        } else {
            openPaymentCodeCheck();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Each message opens a new InfoDialog under the tag pajak_info on the parent fragment
        // manager.
        InfoDialog.newInstance(msg).show(getParentFragmentManager(), "pajak_info");
    }

    @Override
    public void showDetail(UserProfile2 data) {
        // The profile is shown only when the login flag is set and the data reports connected.
        // Otherwise the guest header appears, even after a successful load.
        if (loginSession.isLoggedIn() && data.isConnected()) {
            showProfile(data);
        } else {
            showGuestProfile();
        }

    }

    private void showProfile(UserProfile2 profile) {
        binding.bannerImageLayout.titleText.setText(profile.getFullName());
        binding.bannerImageLayout.subtitleText.setText(TextResIds.connectedSubtitle);
        ImageLoader.loadTransformedThumbnail(binding.bannerImageLayout.iconImage, profile.getAvatarUrl(), DrawableIds.defaultAvatar);
        binding.listRowBannerLayout.footerTitle.setText(TextResIds.loggedInStatus);

        // Points are requested only here, after a connected profile is shown; showGuestProfile
        // resets the point state instead.
        if (getResources().getBoolean(IntegerIds.isTablet)) {
            binding.listRowBannerLayout.firstRow.setVisibility(View.VISIBLE);
            viewModel.loadPoints();
        }
    }

    private void showGuestProfile() {
        binding.bannerImageLayout.titleText.setText(TextResIds.guestName);
        binding.bannerImageLayout.subtitleText.setText(TextResIds.guestSubtitle);
        binding.bannerImageLayout.subtitleText.setVisibility(View.VISIBLE);
        binding.bannerImageLayout.iconImage.setImageResource(DrawableIds.defaultAvatar);
        binding.listRowBannerLayout.footerTitle.setText(TextResIds.guestStatus);

        if (getResources().getBoolean(IntegerIds.isTablet)) {
            binding.listRowBannerLayout.firstRow.setVisibility(View.GONE);
            viewModel.resetPointState();
        }
    }

    /**
     * Three outcomes: not logged in launches login for a result, logged in without a token starts
     * the auth flow, and a full session reports completion to the host through callbacks.
     */
    private void checkPaymentLogin() {
        if (!loginSession.isLoggedIn()) {
            Intent intent = LoginOptionActivity.createResultIntent(requireActivity());
            paymentLoginLauncher.launch(intent);
        } else if (!sessionViewModel.hasToken()) {
            startAuthFlow();
        } else {
            completePayment();
        }
    }

    private void openPaymentHistory() {
        startActivity(PaymentHistoryActivity.createIntent(getActivity()));
    }

    private void completePayment() {
        callbacks.onPaymentCompleted();
    }

    /**
     * Only calls super; this fragment restores no state of its own here.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void startAuthFlow() {
        // The pending value is saved before the auth page opens, so it is already stored while
        // that page is showing.
        String pValue = SessionUtils.createPendingValue();
        sessionViewModel.setPendingValue(pValue);
        SessionUtils.openAuthPage(requireActivity(), pValue);
    }

    /**
     * Only RESULT_OK continues. With a token the profile is refetched; without one the auth flow
     * starts. A cancelled login does nothing.
     */
    private void onLoginResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (sessionViewModel.hasToken()) {
                refreshViewModel();
            } else {
                startAuthFlow();
            }
        }
    }

    private void onDradaVikLoginResult(ActivityResult result) {
        // A successful login opens DradaVik directly; the token is not checked on this path.
        if (result.getResultCode() == Activity.RESULT_OK) {
            openDradaVik();
        }
    }

    private void openDradaVikOrLogin() {
        if (loginSession.isLoggedIn()) {
            openDradaVik();
        } else {
            Intent intent = LoginOptionActivity.createResultIntent(requireActivity());
            dradaVikLoginLauncher.launch(intent);
        }
    }

    private void openPaymentCodeCheck() {
        startActivity(CheckPaymentCodeActivity.createIntent(getActivity()));
    }

    private void openDradaVik() {
        startActivity(DradaVikActivity.createIntent(requireActivity()));
    }

    private void openTrackApplication() {
        startActivity(LacakPermohonanPajakActivity.createIntent(requireActivity()));
    }

    private void openInfoPage() {
        // Opens the URL held in the infoUrl string resource in a custom tab.
        CustomTabs.openInCustomTab(requireActivity(), getString(TextResIds.infoUrl));
    }


}
