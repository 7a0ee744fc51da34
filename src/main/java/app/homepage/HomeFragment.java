/*
 * Builds the home screen from child fragments placed in fixed containers, plus a search bar, a
 * pull-to-refresh and a feedback link. onViewCreated looks up each child by tag and creates and
 * commits a new one only when none exists. It keeps references to the moment, banner and
 * SelleTorFragment children, which refreshContent later tells to reload. The search bar and
 * feedback link log an analytics event before opening their target, using the Analytics instance
 * fetched in onViewCreated.
 */
package app.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics.Analytics;

import app.beranda.BerandaBannerFragment;
import app.beranda.resource.IdRes;
import app.beranda.resource.StringRes;
import app.common3.CustomTabs;
import app.common3.ViewUtils;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import menu3.BerandaGoalsFragment;
import app.homemenu.HomeMenuFragment;
import app.selletor.ui.SelleTorFragment;
import app.persona.ui.HomepagePersonaFragment;
import category2.BerandaCategoryFragment;

import id.go.evrazo.smartcity.jaki.beranda.searchmenu.BerandaSearchMenuActivity;

import renberel.ui.RenberelFragment;
import ui.binding3.SwipeFrameGridBinding;
import ui.moment.MomentFragment;

public class HomeFragment extends Fragment {

    private SwipeFrameGridBinding binding;
    private MomentFragment momentFragment;
    private SelleTorFragment selleTorFragment;
    private BerandaBannerFragment bannerFragment;
    private Analytics analytics;

    private void openSearchMenu(@SuppressWarnings("unused") View view) {
        // Relies on analytics from onViewCreated; the event is logged before the search activity
        // starts.
        analytics.logSelectContent(
            "searchbar",
            "string",
            "homepage_screen"
        );
        Intent intent = BerandaSearchMenuActivity.createIntent(requireActivity());
        startActivity(intent);
    }

    private void sendFeedback(@SuppressWarnings("unused") View view) {
        analytics.logSelectContent(
            "feedback",
            "google_form",
            "homepage_screen"
        );
        // Opens the text of StringRes.feedbackTitle through CustomTabs after logging the event.
        CustomTabs.openInChromeCustomTab(requireActivity(), getString(StringRes.feedbackTitle));
    }

    /**
     * The arguments are an empty Bundle, and nothing is read back from it.
     */
    public static HomeFragment newInstance() {
        Bundle arguments = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(arguments);
        return homeFragment;
    }

    /**
     * Needs onViewCreated to have run, since all three child references are set there. The spinner
     * is stopped right after the calls return, not when the children finish loading.
     */
    public void refreshContent() {
        momentFragment.reload();
        bannerFragment.refreshBanners();
        selleTorFragment.refreshData();

        binding.innerRefresh.setRefreshing(false);
    }

    public void onEmptyHook() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Kept in a field because onViewCreated and refreshContent reach the views through it.
        binding = SwipeFrameGridBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fetched each time the view is created; both click handlers read it.
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(requireActivity().getApplication());
        analytics = featureProvider.getAnalytics();

        binding.innerRefresh.setOnRefreshListener(
            this::refreshContent
        );

        FragmentManager manager = getChildFragmentManager();
        // After a configuration change the child FragmentManager restores tagged children. The
        // lookup reuses them, so the new-instance branch runs only on first creation and no
        // duplicate lands in the container.
        momentFragment = (MomentFragment) manager.findFragmentByTag("beranda_moment");
        if (momentFragment == null) {
            momentFragment = MomentFragment.newInstance();
            // commit is asynchronous, so the new child is attached after onViewCreated returns.
            manager.beginTransaction()
                .replace(IdRes.momentContainer, momentFragment, "beranda_moment")
                .commit();
        }

        // The whole contentLayout acts as the trigger for the search screen.
        binding.contentLayout.setOnClickListener(v -> openSearchMenu(v));

        HomeMenuFragment homeMenuFragment = (HomeMenuFragment) manager.findFragmentByTag("beranda_grid_menu");
        if (homeMenuFragment == null) {
            homeMenuFragment = HomeMenuFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.gridMenuContainer, homeMenuFragment, "beranda_grid_menu")
                .commit();
        }

        // Same find-or-create pattern for each slot. Each tag must stay unique and unchanged, or
        // restored children would be missed and a second copy added.
        RenberelFragment renberelFragment = (RenberelFragment) manager.findFragmentByTag("beranda_badge");
        if (renberelFragment == null) {
            renberelFragment = RenberelFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.badgeContainer, renberelFragment, "beranda_badge")
                .commit();
        }

        // This reference and bannerFragment are stored in fields for refreshContent. The menu,
        // badge, persona, category and goals children are only attached.
        selleTorFragment = (SelleTorFragment) manager.findFragmentByTag("beranda_obnelor_pay");
        if (selleTorFragment == null) {
            selleTorFragment = SelleTorFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.selleTorContainer, selleTorFragment, "beranda_obnelor_pay")
                .commit();
        }

        bannerFragment = (BerandaBannerFragment) manager.findFragmentByTag("beranda_banner");
        if (bannerFragment == null) {
            bannerFragment = BerandaBannerFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.bannerContainer, bannerFragment, "beranda_banner")
                .commit();
        }

        HomepagePersonaFragment personaFragment = (HomepagePersonaFragment) manager.findFragmentByTag("beranda_menu_persona");
        if (personaFragment == null) {
            personaFragment = HomepagePersonaFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.personaContainer, personaFragment, "beranda_menu_persona")
                .commit();
        }

        BerandaCategoryFragment categoryMenuFragment = (BerandaCategoryFragment) manager.findFragmentByTag("beranda_menu_category");
        if (categoryMenuFragment == null) {
            categoryMenuFragment = BerandaCategoryFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.categoryContainer, categoryMenuFragment, "beranda_menu_category")
                .commit();
        }

        BerandaGoalsFragment goalsMenuFragment = (BerandaGoalsFragment) manager.findFragmentByTag("beranda_menu_goals");
        if (goalsMenuFragment == null) {
            goalsMenuFragment = BerandaGoalsFragment.newInstance();
            manager.beginTransaction()
                .replace(IdRes.goalsContainer, goalsMenuFragment, "beranda_menu_goals")
                .commit();
        }

        // The empty-state text doubles as the feedback link.
        ViewUtils.setHtmlText(binding.emptyText, getString(StringRes.emptyFeedbackText));
        binding.emptyText.setOnClickListener(v -> sendFeedback(v));
    }
}
