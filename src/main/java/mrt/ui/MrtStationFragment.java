/*
 * Lists MRT stations that match a search query. Query changes and pull-to-refresh both call the
 * view-model's search. Results from its search state reach showStations through
 * MrtStationDispatcher, and tapping a station opens its schedule screen. No load starts when the
 * view is created.
 */
package mrt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import app.mrt.MrtStationList;
import app.mrt.MrtStationListState;
import app.mrt.viewmodel.MrtInfoContract;
import app.mrt.viewmodel.MrtInfoViewModel;
import app.pkb.dialog.ExitDialog;
import app.res5.StringIds;
import app.transport.QueryListener;
import app.ui.binding9.SwipeRefreshBinding;
import transport.ui2.StationListAdapter;

public class MrtStationFragment extends Fragment implements MrtStationView, QueryListener {
    private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(MrtStationFragment.class);

    private SwipeRefreshBinding binding;
    /**
     * Scoped to this fragment, so it is a separate instance from the one used by MrtRouteFragment.
     */
    private MrtInfoContract viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        binding = SwipeRefreshBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(MrtInfoViewModel.class);

        // The empty-result view and the footer start hidden, and only showStations makes them
        // visible.
        binding.titleView.setVisibility(View.GONE);
        binding.footerView.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshListener(this::refreshStations);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        viewModel.getSearchState().observe(getViewLifecycleOwner(), this::onStationResult);
    }

    private void refreshStations(){
        // Refresh repeats the last query stored in the view-model.
        viewModel.search(viewModel.getSearchQuery());
    }

    /**
     * The position is ignored; the two parameters only match what StationListAdapter passes to its
     * click callback.
     */
    private void openStationSchedule(MrtStation station, int position){
        startActivity(TransportScheduleActivity.createMrtIntent(requireActivity(), station));
    }

    public static MrtStationFragment newInstance(){
        Bundle args = new Bundle();
        MrtStationFragment fragment = new MrtStationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The subtitle takes the query from the view-model at display time, not from the list passed
     * in. A query "X" formats the keyword-results string with "X".
     */
    private void showStationHeader(MrtStationList mrtStationList){
        String query = viewModel.getSearchQuery();
        String subTitle = getString(StringIds.transport_search_keyword_results, query);
        binding.subtitleView.setText(subTitle);
    }

    @Override
    public void onStationResult(MrtStationListState response) {
        MrtStationDispatcher.dispatchStationResult(this, response);
    }

    @Override
    public void showStations(MrtStationList stationList) {
        binding.footerView.setVisibility(View.VISIBLE);

        // The empty-state view is shown only when the result has zero stations.
        if(stationList.getStationList().size() == 0){
            binding.titleView.setVisibility(View.VISIBLE);
        }else{
            binding.titleView.setVisibility(View.GONE);
        }

        // A fresh adapter is created for every result; taps go to openStationSchedule.
        StationListAdapter adapter = new StationListAdapter(stationList.getStationList(), this::openStationSchedule);
        binding.recyclerView.setAdapter(adapter);

        showStationHeader(stationList);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showInfoDialog(String message) {
        ExitDialog exitDialog  = ExitDialog.newInstance(message);
        exitDialog.show(getParentFragmentManager(), "mrt_info");
    }

    @Override
    public void onQueryChanged(String query) {
        viewModel.search(query);
    }

}
