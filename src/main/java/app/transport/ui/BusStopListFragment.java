/*
 * Lists search results for a query that arrives from outside through onQueryChanged. Each query
 * goes to InfoViewModel.loadInfo, whose SearchState stream BusStopStateDispatcher routes back into
 * setRefreshing, showStopDetail and showInfoDialog. A query received before the view exists is
 * stored, then loaded once onViewCreated has the presenter.
 */
package app.transport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.quaratra.QuaraTraBusStopActivity;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraJourneyActivity;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import quaratra.SearchParams;
import quaratra.SearchState;

import adapters.SearchResultAdapter;
import adapters.StateListener;

import app.viewmodel.transport.InfoContract;
import app.viewmodel.transport.InfoViewModel;

import app.res5.StringIds;

import app.transport.QueryListener;

import app.ui.binding9.RefreshRecyclerBinding;

import app.pkb.dialog.InfoDialog;

public class BusStopListFragment extends Fragment implements BusStopView,
        StateListener,
        QueryListener {

    private RefreshRecyclerBinding binding;

    private InfoContract presenter;
    /**
     * Latest query, null until onQueryChanged first runs; kept so a view created later, and
     * pull-to-refresh, can reuse it.
     */
    private String query;

    /**
     * With no query there is nothing to load, so the spinner started by the pull gesture is turned
     * off here. Otherwise it stays on until a SearchState sets it.
     */
    private void reloadStops() {
        if (query == null) {
            setRefreshing(false);
        }
        reloadWithQuery();
    }

    /**
     * The arguments are an empty bundle; the fragment reads none of them.
     */
    public static BusStopListFragment newInstance() {
        Bundle args = new Bundle();
        BusStopListFragment fragment = new BusStopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reloadWithQuery() {
        if (query != null) {
            presenter.loadInfo(query);
        }
    }

    @Override
    public void openBusStop(QuaraTraBusStop busStop) {
        startActivity(QuaraTraBusStopActivity.newIntent(requireActivity(), busStop));
    }

    @Override
    public void onState(SearchState state) {
        BusStopStateDispatcher.dispatch(this, state);
    }

    @Override
    public void openRoute(QuaraTraRoute quaraTraRoute) {
        startActivity(QuaraTraJourneyActivity.newIntent(requireActivity(), quaraTraRoute));
    }

    @Override
    public void setRefreshing(boolean visible) {
        binding.pullRefresh.setRefreshing(visible);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_search");
    }

    @Override
    public void onQueryChanged(String query) {
        this.query = query;
        // The presenter is null before onViewCreated; in that case the query is only stored and is
        // loaded there.
        if (presenter != null) {
            presenter.loadInfo(query);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshRecyclerBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        presenter = new ViewModelProvider(this).get(InfoViewModel.class);

        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.pullRefresh.setOnRefreshListener(this::reloadStops);

        presenter.getInfoState()
                .observe(getViewLifecycleOwner(), this::onState);

        if (query != null) {
            presenter.loadInfo(query);
        }
    }

    @Override
    public void showStopDetail(SearchParams data) {
        // The header is formatted from the query carried in the result, so it matches the data
        // shown rather than a newer query still loading.
        binding.emptyText.setText(getString(StringIds.searchResultTitle, data.getQuery()));
        // The adapter receives this fragment, whose openBusStop and openRoute overrides start the
        // stop and journey screens.
        SearchResultAdapter adapter = new SearchResultAdapter(data, this);
        binding.itemList.setAdapter(adapter);
    }
}
