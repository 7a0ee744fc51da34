/*
 * Shows the home grid menu in a four-column list and opens an entry when it is tapped.
 * onViewCreated gets the view model, analytics and feature toggle, then observes the menu state,
 * and each state passes through HomeMenuRenderer, which calls back into showMenus when data is
 * present. onResume asks the view model to reload, so the menu is refreshed each time the screen
 * returns to the foreground. A tap logs a select-content event before the menu's feature URI is
 * passed to the toggle.
 */
package app.homemenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.beranda.adapter.GridMenuAdapter;
import analytics.Analytics;
import ui.binding3.RecyclerListBinding;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import api.state.LoadState;
import app.gridmenu.viewmodel.GridMenuViewModel;
import app.gridmenu.viewmodel.GridMenuViewModelContract;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenu;
import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

public class HomeMenuFragment extends Fragment implements HomeMenuView {
	
	private FeatureToggle navigator;
	private Analytics analytics;
	private GridMenuViewModelContract viewModel;
	private RecyclerListBinding binding;
	
	public static HomeMenuFragment newInstance() {
		
		// The arguments are an empty bundle, and nothing is read back from them.
		Bundle args = new Bundle();
		
		HomeMenuFragment fragment = new HomeMenuFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		binding = RecyclerListBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Relies on onViewCreated having set viewModel, which the fragment lifecycle runs before
		// onResume.
		viewModel.reload();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		viewModel = new ViewModelProvider(this).get(GridMenuViewModel.class);
		analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
		navigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());
		GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 4);
		binding.list.setLayoutManager(layoutManager);
		
		// Observing with the view's lifecycle owner stops updates once the view is destroyed, even
		// while the fragment itself lives on.
		viewModel.getMenu().observe(getViewLifecycleOwner(),this::onStateChanged);
	}
	
	private void openMenu(GridMenu menu) {
		AnalyticEvent analyticEvent = menu.getAnalyticEvent();
		trackEvent(analyticEvent);
		navigator.isEnabled(menu.getFeatureUri());
	}
	
	private void trackEvent(AnalyticEvent analyticEvent) {
		// A menu without an analytic event is opened without logging anything.
		if (analyticEvent != null) {
			analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "homepage_screen");
		}
	}
	
	@Override
	public void showMenus(GridMenuList menuList) {
		// Each state that carries data builds a new adapter that replaces the previous one, rather
		// than updating it in place.
		GridMenuAdapter adapter = new GridMenuAdapter(menuList.getGridMenuList(), (menu, pos) -> {
			onMenuItemClick(menu, pos);
		});
		binding.list.setAdapter(adapter);
	}
	
	@Override
	public void setLoading(boolean loading) {
	
	}
	
	@Override
	public void showError(String message) {
	
	}
	
	private void onMenuItemClick(GridMenu menu, int position) {
		openMenu(menu);
	}
	
	@Override
	public void onStateChanged(LoadState loadState) {
		HomeMenuRenderer.dispatch(this, loadState);
	}
}
