/*
 * Shows the badge summary screen as three horizontal lists (available, completed and in-progress
 * badges), each with a count and a hint text. onViewCreated wires the clicks and list layouts and
 * creates BadgeSummaryViewModelImpl. The view model's summary LiveData flows through
 * renderAchievementState into AchievementStateDispatcher, which calls back setLoading,
 * showBadgeStatus and showError. onResume and swipe-to-refresh both call loadSummary, so
 * onViewCreated must run first to create viewModel. Header taps log a select-content analytics
 * event and open AchievementListActivity with a category key, while item taps open
 * AchievementDetailActivity.
 */
package app.achievement.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;

import app.badge.viewmodel.BadgeSummaryViewModel;
import app.badge.viewmodel.BadgeSummaryViewModelImpl;
import app.feature.FeatureProviders;
import app.pkb.dialog.ExitDialog;
import app.res.view.TextRes;
import app.res.view.ViewIdRes;
import app.ui.cards.SwipeListBinding;
import badge.state.BadgeSnapshot;
import badge.state.BadgeSummaryState;
import gamification.AvailableBadgeAdapter;
import gamification.CompletedBadgeAdapter;
import gamification.ProgressBadgeAdapter;

import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementDetailActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementListActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeStatus;

public class AchievementListFragment extends Fragment implements AchievementView {
    private static final Logger LOG = LoggerFactory.getLogger(AchievementListFragment.class);

    /**
     * Set in onCreateView and read by every rendering method; the observer is tied to the view
     * lifecycle, so state only arrives while these views exist.
     */
    private SwipeListBinding binding;
    private BadgeSummaryViewModel viewModel;
    private AppPreferences appDependencies;
    /**
     * Analytics sink taken from the feature provider in onViewCreated; logEvent depends on it
     * being assigned before any header can be tapped.
     */
    private Analytics repository;

    /**
     * Attaches an empty argument bundle; nothing in this fragment reads arguments back.
     */
    public static AchievementListFragment newInstance() {
        AchievementListFragment fragment = new AchievementListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.appDependencies = AppPreferences.create(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the summary each time the screen returns to the foreground, for example after
        // coming back from AchievementDetailActivity or AchievementListActivity. viewModel is
        // already set here because onViewCreated runs before onResume.
        this.viewModel.loadSummary();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();

        // Child 1 stays visible until the first summary arrives, when showBadgeStatus switches to
        // child 0.
        this.binding.switcher.setDisplayedChild(1);
        // The layout is shared with a badge's detail, whose back and content stay hidden here.
        view.findViewById(ViewIdRes.stateLayout).setVisibility(View.GONE);
        view.findViewById(ViewIdRes.viewSwitcher).setVisibility(View.GONE);
        // Each header view maps to one category key: labelTwo to my_badge, valueTwo to
        // progress_badge and titleText to locked_badge.
        this.binding.footerIcon.setOnClickListener(this::onBackClicked);
        this.binding.labelTwo.setOnClickListener(this::onMyBadgeClicked);
        this.binding.valueTwo.setOnClickListener(this::onProgressBadgeClicked);
        this.binding.titleText.setOnClickListener(this::onLockedBadgeClicked);

        // Each RecyclerView needs its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two lists.
        this.binding.secondList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.thirdList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.firstList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes for as long as the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(BadgeSummaryViewModelImpl.class);
        this.binding.innerRefresh.setOnRefreshListener(this::onRefresh);
        // Observing with the view lifecycle owner stops delivery after onDestroyView, so no render
        // reaches a binding whose views are gone.
        this.viewModel.getSummaryLiveData().observe(this.getViewLifecycleOwner(), this::renderAchievementState);
    }


    private void onBackClicked(View view) {
        requireActivity().finish();
    }

    private void onRefresh() {
        this.viewModel.loadSummary();
    }

    private void onProgressBadgeClicked(View view) {
        // Only the content id differs between the three headers; the content name and type strings
        // are the same for all of them.
        logEvent(getString(TextRes.progressBadgeContentId), getString(TextRes.achievementContentName), getString(TextRes.achievementContentType));
        openAchievementList("progress_badge");
    }

    private void onLockedBadgeClicked(View view) {
        logEvent(getString(TextRes.lockedBadgeContentId), getString(TextRes.achievementContentName), getString(TextRes.achievementContentType));
        openAchievementList("locked_badge");
    }

    private void onMyBadgeClicked(View view) {
        logEvent(getString(TextRes.myBadgeContentId), getString(TextRes.achievementContentName), getString(TextRes.achievementContentType));
        openAchievementList("my_badge");
    }

    /**
     * Item callback shared by all three adapters; the tapped item's AchievementDetailParam becomes
     * the detail screen's intent.
     */
    private void onAchievementClicked(AchievementDetailParam param, int position) {
        Intent intent = AchievementDetailActivity.createIntent(requireActivity(), param);
        startActivity(intent);
    }

    @Override
    public void showBadgeStatus(BadgeSnapshot badgeState) {
        this.binding.switcher.setDisplayedChild(0);

        // The three sections are filled independently from the same snapshot, so their order does
        // not affect the result.
        showProgressBadges(badgeState);
        showLockedBadges(badgeState);
        showMyBadges(badgeState);
    }

    /**
     * Fills the available-badge section: labelOne gets the count, subtitleText gets a hint chosen
     * by that count, and firstList gets the available items.
     */
    private void showMyBadges(BadgeSnapshot badgeState) {
        BadgeStatus badgeStatus = badgeState.getBadgeStatus();
        this.binding.labelOne.setText(getString(TextRes.availableCountFormat, badgeStatus.getTotalAvailable()));

        // For example, totalAvailable 0 shows noAvailableBadgesText, while 3 shows
        // availableBadgesHint.
        if (badgeStatus.getTotalAvailable() == 0) {
            this.binding.subtitleText.setText(getString(TextRes.noAvailableBadgesText));
        } else {
            this.binding.subtitleText.setText(getString(TextRes.availableBadgesHint));
        }

        // A new adapter is built on every render, so the list is rebuilt from the latest snapshot
        // rather than updated in place.
        AvailableBadgeAdapter adapter = new AvailableBadgeAdapter(badgeState.getBadgeSummary()
                .getBadgeAvailable(), this::onAchievementClicked);
        this.binding.firstList.setAdapter(adapter);
    }

    /**
     * Fills the completed section: valueOne shows the count, labelThree is visible only when the
     * count is zero, and secondList lists the completed badges.
     */
    private void showProgressBadges(BadgeSnapshot badgeState) {
        BadgeStatus badgeStatus = badgeState.getBadgeStatus();
        this.binding.valueOne.setText(getString(TextRes.completedCountFormat, badgeStatus.getTotalCompleted()));

        if (badgeStatus.getTotalCompleted() == 0) {
            this.binding.labelThree.setVisibility(View.VISIBLE);
        }else{
            this.binding.labelThree.setVisibility(View.GONE);
        }

        CompletedBadgeAdapter adapter = new CompletedBadgeAdapter(badgeState.getBadgeSummary()
                .getBadgeCompleted(), this::onAchievementClicked);
        this.binding.secondList.setAdapter(adapter);
    }

    /**
     * Fills the in-progress section: emptyText shows the count, valueThree shows an empty or
     * non-empty hint, and thirdList lists the badges in progress.
     */
    private void showLockedBadges(BadgeSnapshot badgeState) {
        BadgeStatus badgeStatus = badgeState.getBadgeStatus();
        this.binding.emptyText.setText(getString(TextRes.progressCountFormat, badgeStatus.getTotalProgress()));

        if (badgeStatus.getTotalProgress() == 0) {
            this.binding.valueThree.setText(getString(TextRes.noProgressBadgesText));
        } else {
            this.binding.valueThree.setText(getString(TextRes.progressBadgesHint));
        }

        ProgressBadgeAdapter adapter = new ProgressBadgeAdapter(badgeState.getBadgeSummary()
                .getBadgeProgress(), this::onAchievementClicked);
        this.binding.thirdList.setAdapter(adapter);
    }

    /**
     * parameter is one of the three category keys set by the header handlers and is passed through
     * createIntent.
     */
    private void openAchievementList(String parameter) {
        Intent intent = AchievementListActivity.createIntent(requireActivity(), parameter);
        startActivity(intent);
    }

    private void showErrorDialog(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(),
                "achievement_gamification");
    }

    private void logEvent(String contentId, String contentName, String contentType) {
        this.repository.logSelectContent(contentId, contentName, contentType);
    }

    @Override
    public void renderAchievementState(BadgeSummaryState badgeState) {
        // Delegates to the static dispatcher, which holds the whole mapping from state to view
        // calls.
        AchievementStateDispatcher.dispatchAchievementState(this, badgeState);
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.binding.innerRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showError(String message) {
        // The dialog is shown only while the fragment is resumed; an error delivered at any other
        // time is dropped, not queued.
        if (isResumed()) showErrorDialog(message);
    }
}
