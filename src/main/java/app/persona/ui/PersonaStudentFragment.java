/*
 * Shows a vertical list of menu items for one persona, fed by PersonaViewModel's online persona
 * menu LiveData. Each emitted MenuItemListResult goes through MenuStateRenderer, which drives the
 * refresh spinner, rebuilds the adapter or opens an InfoDialog. Pulling to refresh asks the view
 * model to load the online menus again. Tapping an item dispatches on its type to a feature
 * toggle, another app or a web page, then logs a select-content event. All fields are filled in
 * onViewCreated, so the click and refresh handlers depend on the view having been created.
 */
package app.persona.ui;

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

import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.home.persona.PersonaMenuAdapter;
import menu.state.MenuItemListResult;
import app.menu2.MenuNavigator;
import app.persona.viewmodel.PersonaViewModel;
import app.persona.viewmodel.PersonaViewModelContract;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItemList;

import ui.binding3.SwipeListWideBinding;

public class PersonaStudentFragment extends Fragment implements MenuView {

    private SwipeListWideBinding binding;

    private PersonaViewModelContract viewModel;

    private FeatureToggle featureNavigator;

    private Analytics analyticsTracker;

    /**
     * Dispatches on the item's type string. An unmatched type opens nothing but is still tracked,
     * and the type must not be null, because a String switch throws NullPointerException on null.
     */
    private void handleItemClick(MenuItem item) {
        switch (item.getType()) {
            case "feature":
                // The feature URI goes to the toggle that onViewCreated obtained for this
                // activity.
                featureNavigator.isEnabled(item.getFeatureUri());
                break;

            case "app":
                MenuNavigator.openApp(requireActivity(), item.getApp());
                break;

            case "web":
                MenuNavigator.openWeb(requireActivity(), item.getLabel(), item.getWeb());
                break;
        }
        // Tracking runs after the switch whichever case matched, so every tap on an item that has
        // an event is logged.
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Swipe handler: it only asks the view model to load the online menus. The new state arrives
     * through the getPersonaMenusOnline LiveData observed in onViewCreated, and that state's
     * progress flag drives the spinner.
     */
    private void onRefresh() {
        viewModel.loadPersonaMenusOnline();
    }

    /**
     * Adapter click callback; it forwards to the type dispatch, and the item alone decides the
     * action.
     */
    private void onItemSelected(MenuItem item, int position) {
        handleItemClick(item);
    }

    /**
     * Creates the fragment with an empty arguments Bundle, so no per-instance settings are passed
     * in.
     */
    public static PersonaStudentFragment newInstance() {
        Bundle args = new Bundle();
        PersonaStudentFragment fragment = new PersonaStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Items without an analytic event are skipped; otherwise the event's id and type are logged
     * under the screen label "persona_pelajar_screen".
     */
    private void trackEvent(AnalyticEvent analyticEvent) {
        if(analyticEvent != null) {
            analyticsTracker.logSelectContent(
                    analyticEvent.getId(),
                    analyticEvent.getType(),
                    "persona_pelajar_screen");
        }
    }

    @Override
    public void showState(MenuItemListResult result) {
        // Delegates to MenuStateRenderer, which may call showLoading, showMenu and showError in
        // that order for one result.
        MenuStateRenderer.render(this, result);
    }

    @Override
    public void showMenu(MenuItemList data) {
        // A new adapter is built for each data emission and replaces the previous one.
        PersonaMenuAdapter adapter = new PersonaMenuAdapter(data.getList(), this::onItemSelected);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean loading) {
        // The spinner mirrors the progress flag that the renderer passes in.
        binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        // Each error message opens a new InfoDialog on the parent fragment manager under the tag
        // "menu-story-persona-student".
        InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "menu-story-persona-student");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set here and is read by onViewCreated, showMenu and showLoading, so those
        // only work once the view exists.
        binding = SwipeListWideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this)
                .get(PersonaViewModel.class);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        analyticsTracker = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                .getAnalytics();

        featureNavigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                .getFeatureToggleFor(requireActivity());

        // Vertical, non-reversed layout for the item list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);

        // Observing with the view lifecycle owner stops updates after the view is destroyed and
        // delivers the latest state again when the view is recreated.
        viewModel.getPersonaMenusOnline().observe(getViewLifecycleOwner(), this::showState);
    }
}
