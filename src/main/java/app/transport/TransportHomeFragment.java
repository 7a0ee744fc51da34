/*
 * Shows transit search results for a query and opens detail screens when the user taps an item. A
 * query arrives through onQueryChanged and is kept in pendingQuery. RouteViewModelImpl loads it,
 * and its state LiveData feeds renderState, which StateRenderer splits into showLoading,
 * showRoutes and showTjSearch. A query that arrives before onViewCreated is only stored, and it is
 * loaded once the view model exists. Pull-to-refresh reloads the last stored query. Each click
 * callback builds an Intent from the matching activity's factory and starts it.
 */
package app.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraBusStopActivity;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraJourneyActivity;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;
import id.go.evrazo.smartcity.transport.tj.TjBusStopActivity;
import id.go.evrazo.smartcity.transport.tj.TjJourneyActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import app.pkb.dialog.InfoDialog;

import app.transit.menu.SectionedMenu;
import app.transit.menu.SearchState;
import app.transit.menu.TransitSearchResult;

import transport.ui3.TransportClickListener;
import transport.ui3.TransportAdapter;

import app.route.RouteViewModel;
import app.route.RouteViewModelImpl;

import app.res5.StringIds;

import app.ui.binding9.RecyclerRefreshBinding;

public class TransportHomeFragment extends Fragment implements TransportView, TransportClickListener,
        QueryListener {

    private RecyclerRefreshBinding binding;

    private RouteViewModel viewModel;

    /**
     * Last query received; kept so it can be loaded after view creation and re-run on refresh. It
     * is null until the first onQueryChanged.
     */
    private String pendingQuery;

    public static TransportHomeFragment newInstance() {
        Bundle args = new Bundle();
        TransportHomeFragment fragment = new TransportHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh handler; when no query has arrived yet it does nothing, so no load is
     * started.
     */
    private void refreshSearch() {
        if (pendingQuery != null) {
            viewModel.load(pendingQuery);
        }
    }

    @Override
    public void renderState(SearchState state) {
        StateRenderer.render(this, state);
    }

    @Override
    public void onQuaraTraRouteClick(QuaraTraRoute quaraTraRoute) {
        Intent intent = QuaraTraJourneyActivity.newIntent(requireActivity(), quaraTraRoute);
        startActivity(intent);
    }

    @Override
    public void showRoutes(TransitSearchResult data) {
        binding.content.setVisibility(View.VISIBLE);
        // The header text is the search_result_title string, formatted with the query held by the
        // result.
        binding.emptyText.setText(getString(StringIds.search_result_title, data.getQuery()));
        // A new menu and adapter replace the old ones for each result, so the list reflects only
        // the latest search.
        SectionedMenu menu = SectionedMenu.create(requireActivity(), data);
        TransportAdapter adapter = new TransportAdapter(menu, this);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void onTjBusStopClick(TjBusStop tjBusStop) {
        Intent intent = TjBusStopActivity.newIntent(requireActivity(), tjBusStop);
        startActivity(intent);
    }

    @Override
    public void onQuaraTraBusStopClick(QuaraTraBusStop quaraTraBusStop) {
        Intent intent = QuaraTraBusStopActivity.newIntent(requireActivity(), quaraTraBusStop);
        startActivity(intent);
    }

    @Override
    public void onTjRouteClick(TjRoute tjRoute) {
        Intent intent = TjJourneyActivity.newIntent(requireActivity(), tjRoute);
        startActivity(intent);
    }

    @Override
    public void showLoading(boolean progress) {
        binding.refresh.setRefreshing(progress);
    }

    @Override
    public void showTjSearch(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        // Each state that carries a message opens a new dialog, and the tag tj_search identifies
        // it in the parent fragment manager.
        dialog.show(getParentFragmentManager(), "tj_search");
    }

    @Override
    public void onLrtStationClick(LrtStation lrtLine) {
        Intent intent = TransportScheduleActivity.createLrtIntent(requireActivity(), lrtLine);
        startActivity(intent);
    }

    @Override
    public void onQueryChanged(String query) {
        this.pendingQuery = query;
        // Before onViewCreated the view model is null, so the query is only stored here and
        // onViewCreated loads it later.
        if (viewModel != null) {
            viewModel.load(query);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(RouteViewModelImpl.class);
        // Results stay hidden until showRoutes makes the content visible.
        binding.content.setVisibility(View.GONE);
        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refresh.setOnRefreshListener(this::refreshSearch);
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        viewModel.getState()
                .observe(getViewLifecycleOwner(), this::renderState);
        // Loads a query that onQueryChanged stored while viewModel was still null.
        if (pendingQuery != null) {
            viewModel.load(pendingQuery);
        }
    }

    @Override
    public void onMrtStationClick(MrtStation mrtLine) {
        Intent intent = TransportScheduleActivity.createMrtIntent(requireActivity(), mrtLine);
        startActivity(intent);
    }
}
