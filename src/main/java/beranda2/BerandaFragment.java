/*
 * Shows a two-column grid of menu categories and a list of menu search results on one
 * pull-to-refresh screen, both fed by SearchViewModel. onCreateView inflates the binding, then
 * onViewCreated builds the view model and click helpers, attaches LiveData observers and starts
 * loadAll. Each emitted state goes to ViewStateRenderer, which calls back into this fragment's
 * BerandaView methods to toggle the spinner, replace an adapter or toast a message. Clicks on a
 * search result or on the help text leave the screen through MenuItemDispatcher or a Chrome Custom
 * Tab, and item clicks also log an analytics event.
 */
package beranda2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import app.beranda.resource.StringRes;
import app.beranda.search.SearchResultAdapter;
import app.beranda.state.MenuCategoryState;
import app.beranda.state2.SearchResultState;
import app.common3.CustomTabs;
import app.common3.ToastUtils;
import app.common3.ViewUtils;
import app.home.menu.CategoryAdapter;
import app.menu.category.MenuCategoryNavigator;
import app.menu2.MenuItemDispatcher;
import app.search.SearchContract;
import app.search.SearchViewModel;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ui.binding3.RefreshRecyclerBinding;

public class BerandaFragment extends Fragment implements BerandaView {

    private static final Logger logger = LoggerFactory.getLogger(BerandaFragment.class);

    /**
     * Set in onCreateView, and every view method reads it, so those methods rely on the view
     * having been created.
     */
    private RefreshRecyclerBinding binding;

    /**
     * Created in onViewCreated and null until then, which is why search checks it.
     */
    private SearchContract viewModel;
    /**
     * These three helpers are also created in onViewCreated from the host activity.
     */
    private MenuItemDispatcher recentMenus;
    private MenuCategoryNavigator categoryTracker;
    private Analytics eventTracker;

    /**
     * The item is dispatched first and the event logged second, so items without an analytic event
     * are still dispatched.
     */
    private void onMenuItemClick(MenuItem item) {
        recentMenus.dispatch(item);
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Pull-to-refresh calls the same loadAll that onViewCreated issues on start.
     */
    private void onRefresh() {
        viewModel.loadAll();
    }

    private void onHelpClick(View view) {
        showHelpDialog();
    }

    /**
     * The position is ignored, and every category opens under the fixed tag beranda_search_menu.
     */
    private void onCategoryClick(MenuCategory category, int position) {
        String tag = "beranda_search_menu";
        categoryTracker.openCategory(tag, category);
    }

    /**
     * Reuses onMenuItemClick so a search hit is dispatched and tracked like any menu item; the
     * position is unused.
     */
    private void onSearchItemClick(MenuItem item, int position) {
        onMenuItemClick(item);
    }

    /**
     * The arguments bundle is empty, and nothing in this fragment reads arguments.
     */
    public static BerandaFragment newInstance() {
        Bundle args = new Bundle();

        BerandaFragment fragment = new BerandaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showHelpDialog() {
        int stringRes = StringRes.help_url;
        String helpUrl = getString(stringRes);

        FragmentActivity activity = requireActivity();
        CustomTabs.openInChromeCustomTab(activity, helpUrl);
    }

    /**
     * Null events are skipped silently; otherwise the event's id and type are logged as a
     * select-content event under the fixed screen name search_screen.
     */
    private void trackEvent(AnalyticEvent event) {
        if (event != null) {
            String eventName = event.getId();
            String contentType = event.getType();
            String screenName = "search_screen";
            eventTracker.logSelectContent(eventName, contentType, screenName);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showSearchResults(SearchResult result) {
        String query = result.getQuery();
        // A null or empty query means no search is active, so both hints are hidden whatever the
        // count.
        if (query == null || query.isEmpty()) {
            binding.header.setVisibility(View.GONE);
            binding.footer.setVisibility(View.GONE);
        } else {
            int totalCount = result.getTotalCount();

            // header and footer are shown only when a query found nothing
            boolean emptyResult = (totalCount == 0);
            // For example, query "abc" with totalCount 0 shows both views, while totalCount 3
            // hides them.
            binding.header.setVisibility(emptyResult ? View.VISIBLE : View.GONE);
            binding.footer.setVisibility(emptyResult ? View.VISIBLE : View.GONE);
        }
        // A new adapter is built for every result, replacing the previous list instead of updating
        // it.
        SearchResultAdapter adapter = new SearchResultAdapter(result, this::onSearchItemClick);
        binding.secondaryList.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        FragmentActivity activity = requireActivity();
        ToastUtils.showTextFor(activity, message, Toast.LENGTH_LONG);
    }

    /**
     * Issues an empty search and hides the hints immediately, without waiting for the resulting
     * state to arrive.
     */
    public void clearSearch() {
        search("");
        binding.header.setVisibility(View.GONE);
        binding.footer.setVisibility(View.GONE);
    }

    /**
     * Callers may invoke this before onViewCreated, and the query is then dropped, not queued.
     */
    public void search(String query) {
        if (viewModel != null) {
            viewModel.search(query);
        }
    }

    @Override
    public void renderCategoryState(MenuCategoryState state) {
        ViewStateRenderer.renderCategoryState(this, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model is returned again after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        FragmentActivity context = requireActivity();
        recentMenus = new MenuItemDispatcher(context);
        categoryTracker = new MenuCategoryNavigator(context);
        eventTracker = AnalyticsFactory.create(context);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(context));
        // Categories use a two-column grid, while search results use a single vertical list.
        binding.list.setLayoutManager(new GridLayoutManager(context, 2));

        // The hints start hidden until the first search result decides their visibility.
        binding.header.setVisibility(View.GONE);
        binding.footer.setVisibility(View.GONE);

        int helpText = StringRes.help_text;
        ViewUtils.setHtmlText(binding.emptyText, getString(helpText));
        // Tapping the help text opens the help URL in a Custom Tab.
        binding.emptyText.setOnClickListener(this::onHelpClick);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // re-attach on the next onViewCreated.
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), this::renderSearchState);
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::renderCategoryState);
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        viewModel.loadAll();
    }

    @Override
    public void renderSearchState(SearchResultState state) {
        ViewStateRenderer.renderSearchState(this, state);
    }

    @Override
    public void showCategories(MenuCategoryList menuList) {
        CategoryAdapter adapter = new CategoryAdapter(menuList.getList(), this::onCategoryClick);
        binding.list.setAdapter(adapter);
    }
}
