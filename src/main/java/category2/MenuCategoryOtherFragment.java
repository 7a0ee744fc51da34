/*
 * Shows the menu categories as a two-row horizontal grid with a page indicator; the category
 * screen embeds it under the tag menu_category_other. onViewCreated gets a MenuCategoryViewModel
 * scoped to this fragment and observes its categories. Each MenuCategoryState goes through
 * MenuCategoryBinder back into showCategories or openCategoryScreen. Unlike the home-screen grid,
 * it does not refresh on resume. A tap navigates with the source menu_category_other and logs a
 * select-content event for category_screen.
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
import ui.binding3.RecyclerIndicatorBinding;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

public class MenuCategoryOtherFragment extends Fragment implements MenuCategoryView {


    private RecyclerIndicatorBinding binding;
    private MenuCategoryContract viewModel;

    private FeatureToggle repository;
    private MenuCategoryNavigator tracker;
    private Analytics analytics;

    public MenuCategoryOtherFragment() {
        // Required empty public constructor
    }

    public static MenuCategoryOtherFragment newInstance() {
        Bundle args = new Bundle();
        MenuCategoryOtherFragment fragment = new MenuCategoryOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerIndicatorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MenuCategoryViewModel.class);

        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());
        tracker = new MenuCategoryNavigator(requireActivity());
        // HORIZONTAL with a span count of 2 lays the items out in two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // new one.
        viewModel.getMenuCategories().observe(getViewLifecycleOwner(),
                this::render);
    }

    private void onCategoryClick(MenuCategory item, int pos) {
        openCategory(item);
    }

    private void openCategory(MenuCategory item) {
        tracker.openCategory("menu_category_other", item);
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Items without an analytic event are still opened but are not logged.
     */
    private void trackEvent(AnalyticEvent analyticEvent) {
        if (analyticEvent != null) {
            analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "category_screen");
        }
    }


    /**
     * Each list gets a new adapter, and the indicator is then bound to the list again so it
     * follows that adapter.
     */
    @Override
    public void showCategories(MenuCategoryList categories) {
        CategoryListAdapter mAdapter = new CategoryListAdapter(categories.getList(), this::onCategoryClick);

        binding.list.setAdapter(mAdapter);
        binding.indicator.bindToRecyclerView(binding.list);

    }

    @Override
    public void setLoading(boolean loading) {
        // does nothing
    }

    /**
     * Gets the state's message from MenuCategoryBinder, whatever the parameter name, and shows it
     * in an InfoDialog.
     */
    @Override
    public void openCategoryScreen(@NonNull String menuId) {
        InfoDialog.newInstance(menuId).show(getParentFragmentManager(), "menu_category_other");
    }

    @Override
    public void render(MenuCategoryState state) {
        MenuCategoryBinder.render(this, state);
    }
}
