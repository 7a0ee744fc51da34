/*
 * Shows a horizontal strip of persona entries on the home screen, fed by PersonaMenuViewModel's
 * persona LiveData. Each emitted MenuPersonaListResult goes through MenuPersonaStateRenderer,
 * which calls showLoading, showMenu and showError here. Loading and error states leave the strip
 * as it is, and only data rebuilds the adapter. Tapping an entry opens the persona through
 * MenuPersonaNavigator and then logs a select-content event. Every field is filled in
 * onViewCreated, and onResume asks the view model to refresh each time the fragment comes back to
 * the foreground.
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
import app.home.persona.PersonaAdapter;
import app.menu.persona.MenuPersonaNavigator;
import menu.state.MenuPersonaListResult;
import app.persona.viewmodel.PersonaMenuContract;
import app.persona.viewmodel.PersonaMenuViewModel;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersona;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersonaList;

import ui.binding3.RecyclerItemBinding;

public class HomepagePersonaFragment extends Fragment implements MenuPersonaView {

    private RecyclerItemBinding binding;

    private PersonaMenuContract viewModel;

    private FeatureToggle featureNavigator;

    private MenuPersonaNavigator adapterHelper;

    private Analytics analyticsTracker;

    /**
     * Navigation happens before tracking, so an entry is opened even when it carries no analytic
     * event.
     */
    private void handlePersona(MenuPersona item) {
        adapterHelper.openPersona(item);
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Adapter click callback; the position is passed by the adapter, and the entry alone decides
     * what opens.
     */
    private void onPersonaSelected(MenuPersona item, int position) {
        handlePersona(item);
    }

    /**
     * Creates the fragment with an empty arguments Bundle, so no per-instance settings are passed
     * in.
     */
    public static HomepagePersonaFragment newInstance() {
        Bundle args = new Bundle();
        HomepagePersonaFragment fragment = new HomepagePersonaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entries without an analytic event are skipped; otherwise the event's id and type are logged
     * under the screen label "homepage_screen".
     */
    private void trackEvent(AnalyticEvent analyticEvent) {
        if(analyticEvent != null) {
            analyticsTracker.logSelectContent(
                    analyticEvent.getId(),
                    analyticEvent.getType(),
                    "homepage_screen");
        }
    }

    @Override
    public void showState(MenuPersonaListResult result) {
        // Delegates to the shared renderer, which may call showLoading, showMenu and showError in
        // that order for one result.
        MenuPersonaStateRenderer.render(this, result);
    }

    @Override
    public void showLoading(boolean loading) {
        //nothing to do
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMenu(MenuPersonaList data) {
        // A new adapter is built for each data emission and replaces the previous one.
        PersonaAdapter adapter = new PersonaAdapter(data.getList(), this::onPersonaSelected);
        binding.list.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set here and is read by onViewCreated and showMenu, so those only work once
        // the view exists.
        binding = RecyclerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so viewModel is already assigned when the refresh is
        // requested.
        viewModel.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this)
                .get(PersonaMenuViewModel.class);

        analyticsTracker = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                .getAnalytics();

        featureNavigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                .getFeatureToggleFor(requireActivity());

        adapterHelper = new MenuPersonaNavigator(requireActivity());

        // Horizontal, non-reversed layout, so the entries scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);

        // Observing with the view lifecycle owner stops updates after the view is destroyed and
        // delivers the latest state again when the view is recreated.
        viewModel.getMenuPersonas().observe(getViewLifecycleOwner(), this::showState);
    }
}
