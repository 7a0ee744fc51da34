/*
 * Shows progress on a badge the user holds and lists its missions; when progress reaches 100 it
 * offers a button to claim the badge. VerificationViewModelImpl, built from the
 * AchievementDetailParam, feeds three LiveData streams through BadgeDetailStateDispatcher: detail
 * progress, the claim result and the ID verification status. Mission and sub-mission taps go
 * through handleIdInput, which checks the stored VerificationStatus only for urls that
 * NavigationHelper.isVaccinationRoute accepts. A successful claim notifies the host as
 * BadgeDetailListener and then opens AchievementTakenActivity. onResume and swipe refresh both
 * reload the detail.
 */
package app.achievement.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.badge.viewmodel.AchievementDetailViewModelFactory;
import app.badge.viewmodel.VerificationViewModel;
import app.badge.viewmodel.VerificationViewModelImpl;
import app.common.NavigationHelper;
import app.common3.ViewUtils;
import app.digitalid.ui.FinishableDialogFragment;
import app.pkb.dialog.ExitDialog;
import app.pkb.dialog.InfoDialog;
import app.res.view.TextRes;
import app.res.view.ViewIdRes;
import app.res2.StringRes;
import app.ui.cards.SwipeListBinding2;
import badge.state.BadgeDetailState;
import badge.state.BadgeDetailViewState;
import gamification.BadgeMissionListAdapter;
import gamification.MissionActionListener;

import id.go.evrazo.smartcity.jaki.digitalid.VerificationStatusActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementTakenActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.Mission;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.SubMission;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

import java.util.Locale;

public class BadgeDetailFragment extends Fragment implements BadgeDetailView, MissionActionListener {
    private static final Logger LOG = LoggerFactory.getLogger(BadgeDetailFragment.class);

    private SwipeListBinding2 binding;
    private VerificationViewModel viewModel;
    private BadgeMissionListAdapter adapter;

    private AppPreferences appDependencies;
    private AchievementDetailParam detailParam;
    /**
     * The host activity is cast in onCreate; a host that does not implement BadgeDetailListener
     * fails there with ClassCastException.
     */
    private BadgeDetailListener listener;

    public static BadgeDetailFragment newInstance(AchievementDetailParam detailParam) {
        BadgeDetailFragment fragment = new BadgeDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail_param", detailParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.appDependencies = AppPreferences.create(getActivity());
        this.listener = (BadgeDetailListener) getActivity();
        // requireArguments throws IllegalStateException if newInstance was bypassed and no
        // arguments were set.
        this.detailParam = (AchievementDetailParam) requireArguments().getSerializable("detail_param");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SwipeListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after the user
        // leaves through a mission url. viewModel is already set because onViewCreated runs before
        // onResume.
        this.viewModel.loadDetail();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Child 1 stays visible until showBadgeDetail switches to child 0.
        this.binding.viewSwitcher.setDisplayedChild(1);
        // The layout is shared with the Lencana overview, whose back and lists stay hidden here.
        view.findViewById(ViewIdRes.listHeader).setVisibility(View.GONE);
        view.findViewById(ViewIdRes.listSwitcher).setVisibility(View.GONE);
        this.binding.stateIcon.setOnClickListener(this::onCloseClicked);
        this.binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        this.viewModel = new ViewModelProvider(this, new AchievementDetailViewModelFactory(detailParam,
                requireActivity().getApplication())).get(VerificationViewModelImpl.class);

        this.binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        this.viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), this::renderBadgeProgress);
        this.viewModel.getTakeLiveData().observe(getViewLifecycleOwner(), this::renderBadgeState);
        // A successful or not-found verification result only updates the view model's stored
        // status, which handleIdInput reads later; only an error shows a dialog.
        this.viewModel.getVerificationStateLiveData().observe(getViewLifecycleOwner(), this::renderVerifyIdState);
    }

    @Override
    public void onMissionSelected(Mission mission, int position) {
        // Missions and sub-missions take the same route, keyed only by their Android url.
        handleIdInput(mission.getUrlAndroid());
    }

    /**
     * UNKNOWN, UNVERIFIED and REJECTED all open the verification status screen; PROCESS shows a
     * waiting dialog; only VERIFIED opens the url. Any value not listed falls through the switch
     * and does nothing.
     */
    private void handleVerificationStatus(String url, VerificationStatus verificationStatus) {
        switch (verificationStatus) {
            case UNKNOWN:
            case UNVERIFIED:
            case REJECTED:
                openVerificationStatus();
                break;
            case PROCESS:
                showVaccineProgress();
                break;
            case VERIFIED:
                NavigationHelper.openHomeScreen(requireActivity(), url);
                break;
        }
    }

    private void handleIdInput(String url) {
        // Only urls accepted by isVaccinationRoute are gated on verification; every other url
        // opens straight away.
        if (NavigationHelper.isVaccinationRoute(url)) {
            this.handleVerificationStatus(url, viewModel.getVerificationStatus());
        } else {
            NavigationHelper.openHomeScreen(requireActivity(), url);
        }
    }

    private void onCloseClicked(View view) {
        requireActivity().finish();
    }

    private void onRefresh() {
        this.viewModel.loadDetail();
    }

    private void onVerifyClicked(View view) {
        this.viewModel.takeBadge();
    }

    @Override
    public void showIdNotFound(String message) {
        // The message is not shown. A missing ID record counts as UNKNOWN, which
        // handleVerificationStatus sends to the verification status screen.
        this.viewModel.setVerificationStatus(VerificationStatus.UNKNOWN);
    }

    @Override
    public void showBadgeDetail(BadgeDetail badge) {
        this.binding.viewSwitcher.setDisplayedChild(0);
        this.binding.subtitleText.setText(badge.getBadge().getName());
        // getProgress is treated as a percent by both the bar and the label; for example, 60 gives
        // a 60% label.
        this.binding.loadingBar.setProgress(badge.getProgress());
        this.binding.retryText.setText(badge.getProgress() + "%");

        // Only exactly 100 selects the completed layout; any other value, including one above 100,
        // takes the in-progress layout.
        if (badge.getProgress() == 100) {
            showCompletedBadge(badge);
        } else {
            showInProgressBadge(badge);
        }

        // bind data list
        this.adapter = new BadgeMissionListAdapter(badge.getBadgeMissions(), this);
        this.binding.itemList.setAdapter(this.adapter);
    }

    private void showInProgressBadge(BadgeDetail badge) {
        // In-progress tint; showCompletedBadge sets a different one, so each render sets the tint
        // explicitly.
        this.binding.loadingBar.setProgressTintList(ColorStateList.valueOf(Color.
                parseColor("#2C86F8")));
        this.binding.titleText.setText(getString(TextRes.missionListTitle));
        // Fills the format with completed and total mission counts, for example 2 and 5.
        ViewUtils.setTextIfNotNull(this.binding.errorText, getString(
                TextRes.missionProgressFormat, badge.countCompletedMissions(), badge.getMissionCount()));

        // Picks the singular hint when exactly one mission remains and the general hint otherwise.
        if (badge.hasOneMissionLeft()) {
            this.binding.emptyText.setText(getString(TextRes.oneMissionLeftHint));
        } else {
            this.binding.emptyText.setText(getString(TextRes.missionsLeftHint));
        }
    }

    private void showCompletedBadge(BadgeDetail details) {
        this.binding.loadingBar.setProgressTintList(ColorStateList.valueOf(Color.
                parseColor("#01D001")));
        this.binding.titleText.setText(getString(TextRes.missionListTitle));
        this.binding.errorText.setText(getString(TextRes.missionsCompletedText));
        this.binding.emptyText.setText(getString(TextRes.completedHint));

        // headerLayout acts as the claim button and is wired only on this path, so takeBadge is
        // reachable only after a render with progress 100.
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setOnClickListener(this::onVerifyClicked);
    }

    @Override
    public void onVerifyIdLoaded(GetVerifikasiId verifikasiId) {
        String verificationStatus = verifikasiId.getStatus();
        // A null status returns early and leaves the previously stored VerificationStatus
        // unchanged.
        if (verificationStatus == null) return;

        // Lower-casing with a fixed locale keeps the result independent of device language, for
        // example Turkish dotted i. The resource strings are compared exactly, so they match only
        // if they are already lower case.
        verificationStatus = verificationStatus.toLowerCase(Locale.ENGLISH);
        if (verificationStatus.equals(getString(StringRes.stringVerified))) {
            viewModel.setVerificationStatus(VerificationStatus.VERIFIED);
        } else if (verificationStatus.equals(getString(StringRes.stringProcess))) {
            viewModel.setVerificationStatus(VerificationStatus.PROCESS);
        } else if (verificationStatus.equals(getString(StringRes.stringRejected))) {
            viewModel.setVerificationStatus(VerificationStatus.REJECTED);
        } else {
            viewModel.setVerificationStatus(VerificationStatus.UNKNOWN);
        }
    }

    @Override
    public void onSubMissionSelected(SubMission submission, int subPosition) {
        handleIdInput(submission.getUrlAndroid());
    }

    @Override
    public void onBadgeDetailReceived(BadgeDetail detail) {
        // A null or uncompleted detail shows badgeNotCompletedError. Otherwise the host is told
        // first, and then AchievementTakenActivity opens with the badge logo and name.
        if (detail != null && detail.isCompleted()) {
            listener.onBadgeSelected(detail);
            // The arg_bridge extra is always put with a null value on this path.
            openAchievementTaken(detail.getBadge().getLogo(), detail.getBadge().getName(), null);
        } else {
            showErrorDialog(getString(TextRes.badgeNotCompletedError));
        }
    }

    private void openVerificationStatus() {
        Intent intent = VerificationStatusActivity.createIntent(requireActivity());
        startActivity(intent);
    }

    private void openAchievementTaken(String logo, String name, String bridge) {
        Intent intent = AchievementTakenActivity.createIntent(requireActivity());
        // The taken screen reads these three extra keys, so their names must match on both sides.
        intent.putExtra("logo_badge", logo);
        intent.putExtra("name_badge", name);
        intent.putExtra("arg_bridge", bridge);
        startActivity(intent);
    }

    private void showVaccineProgress() {
        FinishableDialogFragment.newInstance().show(getParentFragmentManager(),
                "verify_vaccine_progress");
    }

    /**
     * Load errors from the progress stream use ExitDialog, while claim failures use InfoDialog
     * under the same tag.
     */
    private void showBadgeProgressDialog(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(),
                "badge_progress_detail_fragment");
    }

    private void showErrorDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(),
                "badge_progress_detail_fragment");
    }

    @Override
    public void renderBadgeState(BadgeDetailState badgeState) {
        BadgeDetailStateDispatcher.dispatchBadgeState(this, badgeState);
    }

    @Override
    public void renderBadgeProgress(BadgeDetailViewState badgeState) {
        BadgeDetailStateDispatcher.dispatchBadgeProgress(this, badgeState);
    }

    @Override
    public void renderVerifyIdState(GetVerifikasiViewState verifikasiState) {
        BadgeDetailStateDispatcher.dispatchVerifyIdState(this, verifikasiState);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // setLoading and setRefreshing drive the same swipeRefresh indicator, so whichever of the
        // streams reports last sets what the user sees.
        this.binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void setRefreshing(boolean isLoading) {
        this.binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showProgressMessage(String message) {
        // Shown only while resumed; a message delivered at any other time is dropped.
        if (isResumed()) showBadgeProgressDialog(message);
    }

    @Override
    public void showError(String message) {
        // Shown only while resumed; an error delivered at any other time is dropped.
        if (isResumed()) showErrorDialog(message);
    }
}
