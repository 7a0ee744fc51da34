/*
 * Runs a search for routes and bus stops and lists the combined results; picking a route opens the
 * journey screen and picking a stop opens the bus stop screen. The query comes from outside
 * through setQuery, which may arrive before the view exists, so it is stored and run in
 * onViewCreated. Search states are drawn through TjSearchRenderer, and swipe refresh repeats the
 * current query.
 */
package app.transport.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import transport.ui.CombinedAdapter;
import transport.ui.SelectionListener;

import id.go.evrazo.smartcity.transport.tj.TjBusStopActivity;
import id.go.evrazo.smartcity.transport.tj.TjJourneyActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import app.pkb.dialog.InfoDialog;
import app.res5.StringIds;
import app.ui.binding9.SwipeListBinding;

import transport.data2.SearchData;
import transport.data2.SearchState;

import tjviewmodel.TjSearchViewModel;
import tjviewmodel.TjSearchViewModelImpl;

public class TjSearchFragment extends Fragment implements TjSearchView, SelectionListener {
    private TjSearchViewModel viewModel;
    private SwipeListBinding binding;
    /**
     * Null until setQuery is first called; while it is null, search does nothing.
     */
    private String query;

    private void onSwipeRefresh() {
        // With no query the search below does nothing, so the spinner must be stopped here. With a
        // query, the progress flag of the search state stops it later.
        if (query == null) {
            setRefreshing(false);
        }
        search();
    }

    public static TjSearchFragment newInstance() {
        Bundle args = new Bundle();

        TjSearchFragment fragment = new TjSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void search() {
        if (query != null) {
            viewModel.runSearch(query);
        }
    }

    @Override
    public void onRouteSelected(TjRoute route) {
        startActivity(TjJourneyActivity.newIntent(requireActivity(), route));
    }

    @Override
    public void onStopSelected(TjBusStop stop) {
        startActivity(TjBusStopActivity.newIntent(requireActivity(), stop));
    }

    @Override
    public void renderSearchState(SearchState state) {
        TjSearchRenderer.renderSearchState(this, state);
    }

    @Override
    public void setRefreshing(boolean flag) {
        binding.swipeRefresh.setRefreshing(flag);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_search");
    }

    /**
     * Before onViewCreated, viewModel is null, so the query is only stored and onViewCreated runs
     * it.
     */
    public void setQuery(String query) {
        this.query = query;

        if (viewModel != null) {
            viewModel.runSearch(query);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(TjSearchViewModelImpl.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);

        // Observed before the stored query is searched, so the states of that search reach this
        // view.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderSearchState);
        if (query != null) {
            viewModel.runSearch(query);
        }
    }

    @Override
    public void showSearchResults(SearchData data) {
        // The empty-result text is refreshed with every result so it names the query that produced
        // it.
        binding.emptyText.setText(getString(StringIds.no_result_for, data.getQuery()));
        // This fragment is the selection listener, so taps come back to onRouteSelected and
        // onStopSelected.
        CombinedAdapter adapter = new CombinedAdapter(data, this);
        binding.recyclerView.setAdapter(adapter);
    }
}
