/*
 * Search screen for struct sources with a row of recent searches. A typed query goes to the view
 * model and into RecentSearchStore; the view model's LiveData then reaches renderState, and
 * StructSearchDispatcher applies each state through showItems, setLoading and showInfoDialog.
 * Scrolling near the end asks for the next page while the adapter footer is visible, and a swipe
 * refresh re-runs whatever query is in the input field. Tapping a result opens StructSourceSheet
 * for that item.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardSubmitStructActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;

import java.util.List;

import app.common3.ViewUtils;
import app.picker.EndlessScrollListener;
import app.pkb.dialog.ExitDialog;
import app.res7.TextResIds;
import app.reward.state.StructSourceResult;
import app.reward.viewmodel.StructSourceViewModel;
import app.reward.viewmodel.StructSourceViewModelContract;
import app.ui.binding10.ListScreenBinding;
import app.ui.util.RecentSearchStore;
import adapter3.StringListAdapter;
import adapter3.StructSourceAdapter;

public class StructSearchFragment extends Fragment implements StructSearchView {

    private static final Logger LOG = LoggerFactory.getLogger(StructSearchFragment.class);

    private StructSourceViewModelContract viewModel;

    private ListScreenBinding binding;

    private StructSourceAdapter adapter;

    private RecentSearchStore searchHistory;

    /**
     * Called by EndlessScrollListener; the footer mirrors the last hasNext, so loadMore runs only
     * while more pages exist and never before the first results have created the adapter.
     */
    private void refreshSelection() {
        if (adapter != null) {
            // show more items when footer is visible
            if (adapter.getFooterVisible()) {
                viewModel.loadMore();
            }
        }
    }

    private void onRefresh() {
        // The swipe indicator is cleared at once; setLoading turns it back on if the new search
        // state reports progress.
        binding.refreshLayout.setRefreshing(false);   // tell the widget we are done!
        performSearch(); // redo search
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null) {
            // Only the key-down of Enter searches, so one key press does not search twice; a null
            // event does nothing, and returning false leaves the event to the widget's default
            // handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                performSearch();
            }
        }
        return false;
    }

    private void onSearchClick(View v) {
        performSearch();
    }

    private void onSubmitClick(View ignored) {
        openSubmitScreen();
    }

    private void onHistoryItemClick(String keyword, int index) {
        // The keyword is searched directly, not through performSearch, so it is not saved to
        // history again.
        binding.searchInput.setText(keyword);
        viewModel.searchStructSources(keyword);
    }

    private void onSourceItemClick(StructSourceItem item, int index) {
        showItemDetail(item);
    }

    public static StructSearchFragment newInstance() {
        Bundle oBundle = new Bundle();
        StructSearchFragment oFrag = new StructSearchFragment();
        oFrag.setArguments(oBundle);
        return oFrag;
    }

    private void openSubmitScreen() {
        Intent intent = JakRewardSubmitStructActivity.createIntent(requireActivity(), null);
        startActivity(intent);
    }

    private void loadSearchHistory() {
        List<String> histories = searchHistory.getRecentSearches();
        // With no history the whole row is hidden; otherwise a new adapter is built from the
        // current list.
        if (histories.size() == 0) {
            binding.filterLayout.setVisibility(View.GONE);
        } else {
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.primaryList.setAdapter(new StringListAdapter(histories, this::onHistoryItemClick));
        }
    }

    private void performSearch() {
        String query = binding.searchInput.getText().toString();
        LOG.debug("searchFromEditText(): {}", query);

        // An empty query is neither searched nor saved; a query of only spaces is not empty and
        // goes through.
        if (query.length() > 0) {
            viewModel.searchStructSources(query);

            searchHistory.save(query);
        }
    }

    private void showItemDetail(StructSourceItem item) {
        StructSourceSheet.newInstance(item).show(getParentFragmentManager(), "jakreward_selected_item");
    }

    /**
     * The adapter keeps the list it was built with; later calls only update the footer flag, which
     * refreshSelection depends on, and redraw every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showItems(List<StructSourceItem> items, boolean hasNext) {
        // display the result layout
        binding.bottomLayout.setVisibility(View.VISIBLE);

        // The empty-state title shows only when the result list is empty.
        binding.emptyState.title.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);

        // only initialize adapter once!
        if (adapter == null) {
            adapter = new StructSourceAdapter(items, this::onSourceItemClick);
            adapter.setFooterVisible(hasNext);   // set it on first entry!
            binding.secondaryList.setAdapter(adapter);

        } else {
            adapter.setFooterVisible(hasNext);
            adapter.notifyDataSetChanged();
        }

        // Results replace the history row, which stays hidden until loadSearchHistory runs again.
        binding.filterLayout.setVisibility(View.GONE);
    }

    @Override
    public void renderState(StructSourceResult state) {
        StructSearchDispatcher.dispatch(this, state);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setLoading(boolean display) {
        // The swipe indicator follows the state's progress flag; the adapter, once it exists, is
        // redrawn on every change.
        binding.refreshLayout.setRefreshing(display);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInfoDialog(String error) {
        ExitDialog.newInstance(error).show(getParentFragmentManager(), "jakreward_search_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle ignored) {
        binding = ListScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so search state survives view recreation and the observer below
        // receives the latest value again.
        viewModel = new ViewModelProvider(this).get(StructSourceViewModel.class);

        // setup search result list
        LinearLayoutManager oLinearFilters = new LinearLayoutManager(requireActivity());
        binding.secondaryList.setLayoutManager(oLinearFilters);
        // Scrolling calls refreshSelection, which pages only while the footer is visible.
        binding.secondaryList.addOnScrollListener(new EndlessScrollListener(oLinearFilters, this::refreshSelection));
        binding.emptyState.title.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // setup recent search history list
        binding.primaryList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // Created before loadSearchHistory and any search, since both read or write it.
        searchHistory = new RecentSearchStore(requireActivity());
        loadSearchHistory();

        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
        binding.searchButton.setOnClickListener(this::onSearchClick);

        ViewUtils.setHtmlText(binding.titleText, getString(TextResIds.structSearchTitle));
        ViewUtils.setHtmlText(binding.subtitleText, getString(TextResIds.submitStruct));
        binding.subtitleText.setOnClickListener(this::onSubmitClick);

        // Bound to the view lifecycle so no state is applied after the view is gone; registered
        // last, once every view renderState touches is set up.
        viewModel.getSourceState().observe(getViewLifecycleOwner(), this::renderState);
    }
}
