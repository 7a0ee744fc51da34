/*
 * Lists stations that match the current search query and opens a station's schedule on tap. It
 * loads nothing by itself. Results appear only after onQueryChanged or pull-to-refresh asks the
 * LrtRouteContract view model to search. The observed search stream then returns them through
 * LrtStationDispatcher. The view model keeps the current query, which refresh runs again and the
 * header displays.
 */
package app.lrt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lrt.adapter.StationAdapter;

import app.lrt2.LrtRouteContract;
import app.lrt2.LrtRouteViewModel;

import app.pkb.dialog.InfoDialog;

import app.res5.StringIds;

import app.transport.QueryListener;

import app.ui.binding9.ListRefreshBinding;

import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import app.lrt.state.SearchResultState;
import app.lrt.model.SearchStationResult;

public class LrtStationFragment extends Fragment
        implements LrtStationView, QueryListener {

    private ListRefreshBinding binding;
    private LrtRouteContract viewModel;

    private void reloadStations() {
        // Runs the view model's stored query again, not any text held in the fragment.
        String query = viewModel.getQuery();
        viewModel.search(query);
    }

    /**
     * The position is not used; only the station is passed to the schedule screen.
     */
    private void openSchedule(LrtStation station, int position) {
        startActivity(TransportScheduleActivity
                .createLrtIntent(requireActivity(), station));
    }

    public static LrtStationFragment newInstance() {
        Bundle arguments = new Bundle();

        LrtStationFragment fragment = new LrtStationFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private void showHeader() {
        String query = viewModel.getQuery();
        // The query fills the format's placeholder, so the header shows the query the view model
        // holds when the result arrives.
        binding.subtitle.setText(getString(StringIds
                .searchResultFormat, query));
    }

    @Override
    public void showStations(SearchStationResult result) {
        // The caption stays hidden from view creation until the first result arrives.
        binding.caption.setVisibility(View.VISIBLE);

        // Zero stations shows the title view; one or more stations hide it.
        if (result.getStations().size() == 0)
            binding.title.setVisibility(View.VISIBLE);
        else
            binding.title.setVisibility(View.GONE);

        StationAdapter adapter = new StationAdapter(result.getStations(),
                (station, position) -> openSchedule(station, position));
        binding.list.setAdapter(adapter);

        showHeader();
    }

    @Override
    public void showLoading(boolean active) {
        binding.refresh.setRefreshing(active);
    }

    @Override
    public void showMessage(String text) {
        InfoDialog.newInstance(text)
                .show(getParentFragmentManager(), "mrt_info");
    }

    @Override
    public void onQueryChanged(String query) {
        // Needs onViewCreated to have run, since viewModel is set there.
        viewModel.search(query);
    }

    @Override
    public void handleStationResult(SearchResultState state) {
        LrtStationDispatcher.dispatchStationResult(this, state);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle args
    ) {
        binding = ListRefreshBinding
                .inflate(inflater, container, false);

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        super.onViewCreated(view, args);
        // Scoped to this fragment, so it is a separate instance from the one LrtInfoFragment gets
        // for the same class.
        viewModel = new ViewModelProvider(this)
                .get(LrtRouteViewModel.class);

        binding.refresh.setOnRefreshListener(() -> reloadStations());

        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Both stay hidden until showStations runs.
        binding.title.setVisibility(View.GONE);
        binding.caption.setVisibility(View.GONE);

        viewModel.getSearchLiveData()
                .observe(getViewLifecycleOwner(), this::handleStationResult);
    }
}
