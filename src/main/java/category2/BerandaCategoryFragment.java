/*
 * Shows the menu categories on the home screen as a horizontally scrolling two-row grid with a
 * track indicator. onViewCreated gets a MenuCategoryViewModel scoped to this fragment, sets up
 * analytics and the navigator, and observes the categories LiveData. Each emitted
 * MenuCategoryState goes through MenuCategoryBinder, which calls back into showCategories or
 * openCategoryScreen. onResume asks the view model to refresh, so the data reloads each time the
 * fragment returns to the foreground. A category tap navigates with the source beranda_category
 * and then logs a select-content event for homepage_screen.
 */
package category2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import analytics.Analytics;

import app.beranda.state.MenuCategoryState;
import app.category.viewmodel.MenuCategoryContract;
import app.category.viewmodel.MenuCategoryViewModel;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.home.menu.CategoryListAdapter;
import app.menu.category.MenuCategoryNavigator;
import app.pkb.dialog.InfoDialog;
import ui.binding3.RecyclerTrackBinding;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

public class BerandaCategoryFragment extends Fragment implements MenuCategoryView {


    private RecyclerTrackBinding binding;
    private MenuCategoryContract viewModel;

    private FeatureToggle repository;
    private MenuCategoryNavigator tracker;
    private Analytics analytics;

    public BerandaCategoryFragment() {
        // Required empty public constructor
    }

    public static BerandaCategoryFragment newInstance() {
        Bundle args = new Bundle();
        BerandaCategoryFragment fragment = new BerandaCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerTrackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * onViewCreated runs before onResume, so viewModel is already set when refresh is called.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MenuCategoryViewModel.class);

        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());
        tracker = new MenuCategoryNavigator(requireActivity());
        // With HORIZONTAL orientation the span count of 2 means two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);

            // Tied to the view lifecycle, so updates stop when the view is destroyed and resume
            // for a new one.
            viewModel.getMenuCategories().observe(getViewLifecycleOwner(),
                    this::render);
    }

    private void onCategoryClick(MenuCategory item, int pos) {
        openCategory(item);
    }

    private void openCategory(MenuCategory item) {
        tracker.openCategory("beranda_category", item);
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Items without an analytic event are still opened but are not logged.
     */
    private void trackEvent(AnalyticEvent analyticEvent) {
        if (analyticEvent != null) {
            analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "homepage_screen");
        }
    }


    /**
     * Each emitted list gets a new adapter, and the indicator is bound to the list again so it
     * follows that adapter.
     */
    @Override
    public void showCategories(MenuCategoryList categories) {
        CategoryListAdapter mAdapter = new CategoryListAdapter(categories.getList(), this::onCategoryClick);

        binding.list.setAdapter(mAdapter);
        binding.trackIndicator.bindToRecyclerView(binding.list);

    }

    @Override
    public void setLoading(boolean loading) {
        // does nothing
    }

    /**
     * Receives the state's message from MenuCategoryBinder, whatever the parameter name, and shows
     * it in an InfoDialog tagged beranda_category.
     */
    @Override
    public void openCategoryScreen(@NonNull String menuId) {
        InfoDialog.newInstance(menuId).show(getParentFragmentManager(), "beranda_category");
    }

    @Override
    public void render(MenuCategoryState state) {
        MenuCategoryBinder.render(this, state);
    }
}
