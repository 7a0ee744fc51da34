/*
 * Lists the Keliling Jakarta menu. onViewCreated sets the toolbar title, gets MenuViewModel, wires
 * swipe-to-refresh and observes observeMenuPrimary, and each MenuItemsState passes through
 * MenuItemStateRenderer to showLoading, showMenuItems and showError. A tapped row goes through
 * onItemClick to onMenuItemClick, which routes by the item's type and then logs the selection.
 */
package menu3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;

import app.beranda.goals.MenuContract;
import app.beranda.goals.MenuViewModel;
import app.beranda.resource.StringRes;
import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.goals.MenuItemsState;
import app.home.adapter.MenuItemAdapter;
import app.menu2.MenuNavigator;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItemList;

import ui.binding3.FragmentKelilingJakartaBinding;

public class KelilingJakartaMenuFragment extends Fragment implements MenuItemView {
    private FragmentKelilingJakartaBinding binding;
    private MenuContract viewModel;
    private FeatureToggle navigator;
    private Analytics analytics;

    /**
     * Routing is by the type string: "web" opens item.getWeb titled with the item label, "app"
     * opens item.getApp, and a type matching no case does nothing; a null type makes the switch
     * throw NullPointerException.
     */
    private void onMenuItemClick(MenuItem item) {
        switch (item.getType()) {
            case "feature" -> navigator.isEnabled(item.getFeatureUri());
            case "web" -> MenuNavigator.openWeb(requireActivity(), item.getLabel(), item.getWeb());
            case "app" -> MenuNavigator.openApp(requireActivity(), item.getApp());
        }

        // Logged after routing for every type, including ones that matched no case.
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Runs on the swipe gesture registered in onViewCreated.
     */
    private void onRefresh() {
        viewModel.loadMenuPrimary();
    }

    /**
     * The adapter passes a position, but only the item is used.
     */
    private void onItemClick(MenuItem item, int position) {
        onMenuItemClick(item);
    }

    public static KelilingJakartaMenuFragment newInstance() {
        Bundle args = new Bundle();
        KelilingJakartaMenuFragment fragment = new KelilingJakartaMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void trackEvent(AnalyticEvent analyticEvent) {
        if (analyticEvent != null) {
            analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "activity_kelilingjakarta_screen");
        }
    }

    @Override
    public void renderState(MenuItemsState state) {
        MenuItemStateRenderer.render(this, state);
    }

    @Override
    public void showMenuItems(MenuItemList items) {
        // Each data state builds a new adapter over the list instead of updating the old one.
        MenuItemAdapter adapter = new MenuItemAdapter(items.getList(), this::onItemClick);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean loading) {
        // The renderer calls this with every state's isProgress, so a state whose flag is false
        // clears the spinner a swipe started.
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        // A new dialog is shown under a fixed tag for every error state the renderer delivers.
        InfoDialog.newInstance(message)
                .show(getParentFragmentManager(), "menu-story-goals-explore");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKelilingJakartaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(StringRes.title_keliling_jakarta));

        viewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        navigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.list.setLayoutManager(layoutManager);
        // Tied to the view lifecycle, so the observer goes away with the view and is added once
        // more when the view is recreated.
        viewModel.observeMenuPrimary().observe(getViewLifecycleOwner(), this::renderState);
    }
}
