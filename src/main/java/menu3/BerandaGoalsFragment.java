/*
 * Shows the home-page goals list. onViewCreated gets GoalsViewModel, sets a vertical layout and
 * observes observeGoals, and each MenuGoalsState goes through MenuGoalsStateRenderer, whose data
 * branch calls showGoals to install a new MenuGoalsAdapter. onResume asks for the goals again on
 * every resume. A tapped goal is opened with MenuGoalsNavigator and then logged as a
 * homepage_screen selection.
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

import app.beranda.goals.GoalsContract;
import app.beranda.goals.GoalsViewModel;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.goals.MenuGoalsState;
import app.goals2.MenuGoalsNavigator;
import app.home.adapter.MenuGoalsAdapter;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoals;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoalsList;

import ui.binding3.RecyclerListBinding2;

public class BerandaGoalsFragment extends Fragment implements MenuGoalsView {
    private RecyclerListBinding2 binding;
    private GoalsContract viewModel;
    private FeatureToggle navigator;
    private MenuGoalsNavigator goalsHandler;
    private Analytics analytics;

    /**
     * Navigation comes first, so an item without an analytic event is still opened.
     */
    private void onGoalSelected(MenuGoals item) {
        goalsHandler.openGoals(item);
        trackEvent(item.getAnalyticEvent());
    }

    private void onGoalItemClick(MenuGoals item, int position) {
        onGoalSelected(item);
    }

    public static BerandaGoalsFragment newInstance() {
        Bundle args = new Bundle();
        BerandaGoalsFragment fragment = new BerandaGoalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null event is skipped; otherwise its id and type are logged under the fixed screen name.
     */
    private void trackEvent(AnalyticEvent analyticEvent) {
        if (analyticEvent != null) {
            analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "homepage_screen");
        }
    }

    @Override
    public void showGoals(MenuGoalsList goals) {
        // A new adapter replaces the old one on every data state rather than updating its list.
        MenuGoalsAdapter adapter = new MenuGoalsAdapter(goals.getList(), (item, position) -> onGoalItemClick(item, position));
        binding.list.setAdapter(adapter);
    }

    @Override
    public void renderState(MenuGoalsState state) {
        MenuGoalsStateRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so viewModel is already set here; the call repeats
        // on each return to the screen.
        viewModel.refreshGoals();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(GoalsViewModel.class);
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        navigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());
        goalsHandler = new MenuGoalsNavigator(requireActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.list.setLayoutManager(layoutManager);
        // Bound to the view lifecycle, so the observer is dropped with the view and a recreated
        // view adds one fresh observer instead of stacking duplicates.
        viewModel.observeGoals().observe(getViewLifecycleOwner(), this::renderState);
    }
}
