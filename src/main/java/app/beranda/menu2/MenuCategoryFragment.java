/*
 * Shows menu categories as a two-column grid inside a pull-to-refresh layout, fed by the category
 * state of MenuViewModel. Once the view exists, the fragment observes that state and requests a
 * load. Each emitted state goes through renderState to MenuCategoryBinder, which calls back into
 * setRefreshing, showCategories and showInfoDialog here. Pulling to refresh asks the view model to
 * load again, and tapping a category opens it through MenuCategoryNavigator and logs its analytic
 * event. Tapping the empty-state text logs a feedback event and opens the feedback form in a
 * Chrome Custom Tab.
 */
package app.beranda.menu2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.beranda.resource.StringRes;
import app.beranda.state.MenuCategoryState;
import app.common3.CustomTabs;
import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.home.menu.CategoryAdapter;
import app.menu.category.MenuCategoryNavigator;
import app.menu4.MenuViewModel;
import app.menu4.MenuViewModelContract;
import app.pkb.dialog.InfoDialog;
import analytics.Analytics;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import ui.binding3.SwipeRecyclerBinding;

public class MenuCategoryFragment extends Fragment implements MenuCategoryView {
    private static final Logger LOG = LoggerFactory.getLogger(MenuCategoryFragment.class);
    private MenuViewModelContract viewModel;
    /**
     * Set in onCreateView and read by every view callback, so states must not be rendered before
     * the view is inflated.
     */
    private SwipeRecyclerBinding binding;
    private Analytics analytics;
    private MenuCategoryNavigator navigator;

    private void openCategory(MenuCategory item) {
        navigator.openCategory("beranda_menu_category", item);

        // Log tracker
        AnalyticEvent event = item.getAnalyticEvent();
        trackEvent(event);
    }


    private void trackEvent(AnalyticEvent event) {
        // An item with no analytic event is still opened; only the logging is skipped.
        if (event != null) {
            analytics.logSelectContent(event.getId(), event.getType(), "listmenu_screen");
        }
    }

    private void reloadCategories() {
        viewModel.loadCategories();
    }

    private void sendFeedback(View view) {
        analytics.logSelectContent("feedback",
                "google_form", "listmenu_screen");

        CustomTabs.openInChromeCustomTab(requireActivity(),
                getString(StringRes.feedback_form_url));
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        binding.innerRefresh.setRefreshing(isRefreshing);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message)
                .show(getParentFragmentManager(), "beranda_menu_category");
    }

    @Override
    public void renderState(MenuCategoryState menuCategoryState) {
        MenuCategoryBinder.applyState(this, menuCategoryState);
    }

    public static MenuCategoryFragment newInstance() {
        // The arguments are an empty Bundle and nothing is read back from them.
        Bundle args = new Bundle();

        MenuCategoryFragment fragment = new MenuCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Required constructor.
     */
    public MenuCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using view binding
        binding = SwipeRecyclerBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MenuViewModel.class);

        analytics = FeatureProviders
                .getFeatureProvider(requireActivity().getApplication())
                .getAnalytics();

        navigator = new MenuCategoryNavigator(requireActivity());

        // A pull only requests a reload; the spinner stops later, when a state with progress false
        // arrives through renderState.
        binding.innerRefresh.setOnRefreshListener(this::reloadCategories);

        binding.list.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // binding is not touched after onDestroyView. The view model must already be obtained
        // above.
        viewModel.getCategoryState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadCategories();

        ViewUtils.setHtmlText(binding.emptyText, getString(StringRes.category_feedback_text));
        binding.emptyText.setOnClickListener(this::sendFeedback);
    }

    @Override
    public void showCategories(MenuCategoryList items) {
        // Every state that carries data replaces the previous adapter with a new one, so the grid
        // always shows the latest list in full.
        CategoryAdapter adapter = new CategoryAdapter(items.getList(), this::onCategoryClick);
        binding.list.setAdapter(adapter);
    }

    /**
     * The position is not needed; only the item is forwarded.
     */
    private void onCategoryClick(MenuCategory item, int position) {
        openCategory(item);
    }
}
