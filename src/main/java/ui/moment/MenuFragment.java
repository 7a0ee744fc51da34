/*
 * Fragment that shows a swipe-refreshable vertical list of menu items from a view model and acts
 * on taps. Each observed result goes through MenuStateRouter, which calls back setLoading,
 * showMenu and showError here. A tap opens a web page or another app depending on the item type,
 * then logs an analytics event. The binding is inflated in onCreateView before onViewCreated wires
 * listeners and the observer.
 */
package ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import beranda.menu.MenuAdapter;

import home.viewmodel.MenuProvider;
import home.viewmodel.MenuViewModel;

import analytics.Analytics;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItemList;

import app.common3.ViewUtils;

import app.menu2.MenuNavigator;

import app.pkb.dialog.InfoDialog;

import ui.binding3.SwipeListBinding;

import app.feature.FeatureProviders;
import app.feature.FeatureToggle;

import app.beranda.resource.StringRes;

import app.beranda.result.MenuResult;

public class MenuFragment extends Fragment implements MenuView {
    private SwipeListBinding binding;
    private MenuProvider viewModel;
    private FeatureToggle featureRepository;
    private Analytics analyticsTracker;

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showState(MenuResult result) {
        MenuStateRouter.dispatch(this, result);
    }

    @Override
    public void setLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "menu-story-moment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it outlives configuration changes and is
        // reused when the view is recreated.
        viewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        analyticsTracker = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        featureRepository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());
        binding.swipeRefresh.setOnRefreshListener(this::refresh);

        ViewUtils.setText(binding.title, getString(StringRes.menuTitle));

        // The layout manager is set before observing, so a delivered menu finds the list ready to
        // lay out.
        LinearLayoutManager lm = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(lm);

        // Observing with the view lifecycle owner removes the observer once the view is destroyed,
        // so states are not pushed into a dead binding.
        viewModel.getMenu().observe(getViewLifecycleOwner(), this::showState);
    }

    @Override
    public void showMenu(MenuItemList data) {
        // Each delivered menu builds a fresh adapter over data.getList(), replacing the previous
        // one.
        MenuAdapter adapter = new MenuAdapter(data.getList(), this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
    }

    private void refresh() {
        // The fragment itself calls loadMenu only from this swipe handler; results arrive through
        // the observer set in onViewCreated.
        viewModel.loadMenu();
    }

    private void onItemClick(MenuItem item, int position) {
        handleItemClick(item);
    }

    private void handleItemClick(MenuItem item) {
        // A switch on a String throws NullPointerException for a null type. Types other than web,
        // app and feature match no case, yet the event is still tracked below.
        switch (item.getType()) {
            case "web":
                MenuNavigator.openWeb(requireActivity(), item.getLabel(), item.getWeb());
                break;
            case "app":
                MenuNavigator.openApp(requireActivity(), item.getApp());
                break;
            case "feature":
                featureRepository.isEnabled(item.getFeatureUri());
                break;
        }

        trackEvent(item.getAnalyticEvent());
    }

    private void trackEvent(AnalyticEvent event) {
        // Items without an analytic event log nothing; others log their id and type under the
        // moment_screen name.
        if (event != null) {
            analyticsTracker.logSelectContent(event.getId(), event.getType(), "moment_screen");
        }
    }
}
