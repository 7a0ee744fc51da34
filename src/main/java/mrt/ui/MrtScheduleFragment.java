/*
 * Shows one station's schedule for the route direction currently selected. The station comes from
 * the arguments, and on view creation the view-model is asked to show that station's route. Its
 * route state reaches onScheduleResult through MrtScheduleDispatcher, which picks the up or down
 * half and builds the list. Tapping the route header flips the direction and redisplays. Picking a
 * schedule time starts a train search, whose result is pushed into the existing adapter.
 */
package mrt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.common.model.Direction;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteItem;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import app.mrt.DirectionSchedule;
import app.mrt.ScheduleTime;
import app.mrt.StationSchedule;
import app.mrt.StationScheduleState;
import app.mrt.TrainJourney;
import app.mrt.TrainJourneyState;
import app.mrt.viewmodel.MrtRouteContract;
import app.mrt.viewmodel.MrtRouteViewModel;
import app.pkb.dialog.ExitDialog;
import app.res5.StringIds;
import app.ui.binding9.ColorSwipeRefreshViewBinding;
import transport.ui2.StationScheduleAdapter;
import transport.ui2.StationSelectionListener;

public class MrtScheduleFragment extends Fragment implements MrtScheduleView, StationSelectionListener {

    private ColorSwipeRefreshViewBinding binding;
    /**
     * Read once in onCreate from the arguments; used by every load call and passed to each new
     * adapter.
     */
    private MrtStation station;
    private MrtRouteContract viewModel;

    private StationScheduleAdapter adapter;

    public static MrtScheduleFragment newInstance(MrtStation station){
        Bundle args = new Bundle();
        // The "station" key must match the one read back in onCreate.
        args.putSerializable("station", station);

        MrtScheduleFragment fragment = new MrtScheduleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, for example if the fragment was not
        // created through newInstance. The cast assumes the value stored under "station" is an
        // MrtStation.
        station = (MrtStation) requireArguments().getSerializable("station");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        binding = ColorSwipeRefreshViewBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MrtRouteViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.contentRefresh.setOnRefreshListener(this::refreshSchedule);
        binding.relativeLayout.setOnClickListener(this::onRouteButtonClick);

        // The route state drives the schedule list; the search result carries train journeys for a
        // tapped time.
        viewModel.getRouteState().observe(getViewLifecycleOwner(), this::onScheduleDataResult);
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), this::onScheduleInfo);

        // The initial display uses showStationRoute, while pull-to-refresh calls loadRoute
        // instead.
        viewModel.showStationRoute(station);
    }

    private void refreshSchedule(){
        viewModel.loadRoute(station);
    }

    private void onRouteButtonClick(View view){
        loadStationRoute();
    }

    private void loadStationRoute(){
        MrtRoute route = viewModel.getSelectedRoute();

        // With no selected route there is nothing to flip, so header taps before the first result
        // do nothing. Otherwise the same station is shown again, and onScheduleResult reads the
        // new direction.
        if(route != null){
            route.toggleDirection();
            viewModel.showStationRoute(station);
        }
    }

    private void showRouteHeader(MrtRouteItem item){
        String from = item.getFrom();
        String to = item.getTo();

        // The route text uses only the destination. The caption passes destination then origin:
        // from "A" and to "B" format as ("B", "A").
        String routeText = getString(StringIds.transport_route_x, to);
        String captionText = getString(StringIds.transport_route_x_to_y, to, from);

        binding.footerView.setText(routeText);
        binding.captionView.setText(captionText);
    }

    /**
     * Same texts as showRouteHeader, but taken from the schedule's own endpoints.
     */
    private void showRouteHeaderData(DirectionSchedule schedule){
        String from = schedule.getFrom();
        String to = schedule.getTo();

        String routeText = getString(StringIds.transport_route_x, to);
        String captionText = getString(StringIds.transport_route_x_to_y, to, from);

        binding.footerView.setText(routeText);
        binding.captionView.setText(captionText);
    }

    @Override
    public void onScheduleInfo(TrainJourneyState response) {
        MrtScheduleDispatcher.dispatchScheduleInfo(this, response);
    }

    @Override
    public void onScheduleResult(StationSchedule schedule){
        schedule.collapse();

        MrtRoute route = viewModel.getSelectedRoute();
        // Direction.UP selects getUp(), and any other direction selects getDown(). A selected
        // route is assumed to exist here, unlike loadStationRoute, which checks for null.
        DirectionSchedule directionSchedule = route.getDirection() == Direction.UP ? schedule.getUp() : schedule.getDown();

        // The schedule's endpoints are used only when both are set; otherwise the route's current
        // item supplies the header.
        if(directionSchedule.getFrom() != null && directionSchedule.getTo() != null) {
            showRouteHeaderData(directionSchedule);
        }else{
            showRouteHeader(route.getCurrentItem()); //Fallback
        }

        // The empty-state view is visible only when the chosen direction has zero entries.
        binding.subtitleView.setVisibility((directionSchedule.getSchedule().size() == 0) ? View.VISIBLE : View.GONE);
        // A new adapter is created for each schedule. onScheduleListResult updates only this
        // adapter, so journey results that arrive before the first schedule are dropped.
        adapter = new StationScheduleAdapter(station, directionSchedule.getSchedule(), this);
        binding.recyclerView.setAdapter(adapter);

        requireActivity().setTitle(schedule.getStationName());
    }

    @Override
    public void onScheduleListResult(TrainJourney response) {
        if(adapter != null){
            adapter.updateSchedule(response);
        }
    }

    @Override
    public void onScheduleDataResult(StationScheduleState response) {
        MrtScheduleDispatcher.dispatchScheduleData(this, response);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.contentRefresh.setRefreshing(refreshing);
        // The content container is hidden while refreshing and shown again once progress ends.
        binding.linearLayout.setVisibility(refreshing ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showInfoDialog(String message) {
        ExitDialog exitDialog = ExitDialog.newInstance(message);
        exitDialog.show(getParentFragmentManager(), "mrt_schedule_info");
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void requestSchedules(ScheduleTime time) {
        // Searches by the tapped time's train id. The result returns via getSearchResult,
        // onScheduleInfo and onScheduleListResult.
        viewModel.search(time.getTrainId());
    }
}
