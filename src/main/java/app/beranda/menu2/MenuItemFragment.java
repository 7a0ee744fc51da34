/*
 * Shows menu items in a vertical pull-to-refresh list fed by the menu state of MenuViewModel.
 * After the view is created, the fragment looks up analytics and a feature toggle for its
 * activity, observes the state and requests a first load. Each state passes through renderState to
 * MenuItemBinder, which calls setRefreshing, showItems and showInfoDialog back here. Pulling to
 * refresh reloads the menus, and tapping an item logs its analytic event and hands its feature URI
 * to the feature toggle. Tapping the empty-state text logs feedback and opens the feedback form in
 * a Chrome Custom Tab.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;
import app.beranda.menu.MenuResult;
import app.beranda.resource.StringRes;
import app.common3.CustomTabs;
import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.menu3.MenuAdapter;
import app.menu4.MenuViewModel;
import app.menu4.MenuViewModelContract;
import app.pkb.dialog.InfoDialog;
import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItemList;
import ui.binding3.ListRefreshBinding;

public class MenuItemFragment extends Fragment implements MenuItemView {
    private static final Logger LOG = LoggerFactory.getLogger(MenuItemFragment.class);
    private MenuViewModelContract viewModel;
    /**
     * Created in onCreateView; all view callbacks read it, so they depend on the view already
     * existing.
     */
    private ListRefreshBinding binding;
    private Analytics analytics;
    /**
     * Fetched for the current activity in onViewCreated, so it is null until then.
     */
    private FeatureToggle featureToggle;

    private void openItem(MenuItem item) {
        // Log tracker
        AnalyticEvent event = item.getAnalyticEvent();
        trackEvent(event);

        featureToggle.isEnabled(item.getFeatureUri());
    }

    private void trackEvent(AnalyticEvent event) {
        // A null event only skips the logging.
        if (event != null) {
            analytics.logSelectContent(event.getId(), event.getType(), "listmenu_screen");
        }
    }

    private void reloadItems() {
        viewModel.loadMenus();
    }

    private void sendFeedback(View view) {
        analytics.logSelectContent("feedback",
                "google_form", "listmenu_screen");

        CustomTabs.openInChromeCustomTab(requireActivity(),
                getString(StringRes.feedback_form_url));
    }

    @Override
    public void renderState(MenuResult result) {
        MenuItemBinder.applyState(this, result);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        binding.refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message)
                .show(getParentFragmentManager(), "beranda_menu_list_info");
    }

    public static MenuItemFragment newInstance() {
        Bundle args = new Bundle();

        MenuItemFragment fragment = new MenuItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Required constructor.
     */
    public MenuItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using view binding
        binding = ListRefreshBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MenuViewModel.class);

        analytics = FeatureProviders
                .getFeatureProvider(requireActivity().getApplication())
                .getAnalytics();
        // Both lookups go through the provider obtained from the application; the toggle is
        // requested for the current activity.
        featureToggle = FeatureProviders
                .getFeatureProvider(requireActivity().getApplication())
                .getFeatureToggleFor(requireActivity());

        binding.refreshLayout.setOnRefreshListener(this::reloadItems);

        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Observing against the view lifecycle owner keeps states from reaching binding after the
        // view is destroyed.
        viewModel.getMenuState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadMenus();

        ViewUtils.setHtmlText(binding.emptyText, getString(StringRes.menu_list_feedback_text));
        binding.emptyText.setOnClickListener(this::sendFeedback);
    }

    @Override
    public void showItems(MenuItemList items) {
        // Each state with data swaps in a fresh adapter instead of updating the old one.
        MenuAdapter adapter = new MenuAdapter(items.getList(), this::onItemClick);
        binding.list.setAdapter(adapter);
    }

    /**
     * The position is ignored; the item alone drives openItem.
     */
    private void onItemClick(MenuItem item, int position) {
        openItem(item);
    }
}
