/*
 * Shows the details of one transport route and the stops along it. The route comes in through the
 * fragment arguments, and the view model loads it. Each state the view model publishes goes
 * through RouteViewDispatcher, which calls back into this fragment's RouteView methods to update
 * the spinner, fill the content, or pop up an info dialog. Pull-to-refresh reloads the same route,
 * and tapping a journey item opens the stop detail screen for that stop on this route.
 */
package app.transport.ui2;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewmodel.JourneyViewModel;
import viewmodel.RouteViewModel;

import id.go.evrazo.smartcity.transport.tj.TjBusStopDetailActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.List;

import app.pkb.dialog.InfoDialog;

import app.ui.binding9.SwipeRefreshListBinding;

import transport.data2.BrtDetail;
import transport.data2.BrtDetailState;
import transport.data2.JourneyItem;

import transport.ui.DividerAdapter;

/**
 * Holds the route for the whole fragment lifetime; the binding is valid only between onCreateView
 * and view destruction.
 */
public class RouteDetailFragment2 extends Fragment implements RouteView {
    private RouteViewModel viewModel;

    private TjRoute route;

    private SwipeRefreshListBinding binding;

    /**
     * Stores the route under the "route" key, which onCreate reads back; arguments survive
     * fragment recreation, so the route does too.
     */
    public static RouteDetailFragment2 newInstance(TjRoute route) {
        Bundle arg = new Bundle();
        arg.putSerializable("route", route);

        RouteDetailFragment2 fragment = new RouteDetailFragment2();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void showState(BrtDetailState state) {
        RouteViewDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean visible) {
        // Driven by the state's progress flag, so this also stops the pull-to-refresh spinner once
        // loading ends.
        binding.refreshLayout.setRefreshing(visible);
    }

    @Override
    public void showJourneyInfo(String message) {
        // Opens a new dialog each time a dispatched state carries a message.
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_journey_info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the route exists before any view callback uses it; requireArguments
        // throws if the fragment was created without newInstance.
        route = (TjRoute) requireArguments().getSerializable("route");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SwipeRefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model and its state outlive configuration changes.
        viewModel = new ViewModelProvider(this).get(JourneyViewModel.class);
        // Content stays hidden until showRoute receives data, so an empty layout is never shown
        // while loading.
        binding.contentLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnRefreshListener(this::reloadRoute);
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed even if
        // the fragment lives on.
        viewModel.getState()
                .observe(getViewLifecycleOwner(), this::showState);
        // Runs on every view creation, so returning from the back stack reloads the route.
        viewModel.loadRoute(route);
    }

    @Override
    public void showRoute(BrtDetail data) {
        // The badge color comes from the route passed in, not from the loaded detail.
        int routeColor = route.getColorCode();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.captionView.setText(data.getName());
        binding.dateView.setText(data.getOperationalHourLabel());
        binding.timeView.setText(data.getOperationalHourValue());
        binding.detailView.setText(data.getOperationalDayLabel());
        binding.valueView.setText(data.getOperationalDayValue());
        binding.titleView.setText(data.getBrtStatusValue());
        binding.footerView.setText(data.getTariffValue());
        binding.statusView.setText(data.getPaymentValue());
        binding.subtitleView.setText(data.getBrCode());
        // ADD mode blends the route color into the existing badge background instead of replacing
        // it.
        binding.subtitleView.getBackground().setColorFilter(routeColor, PorterDuff.Mode.ADD);

        List<JourneyItem> journeyItems = data.getJourneyItemList();
        // A fresh adapter is built on each showRoute call; item clicks go to openStopDetail.
        DividerAdapter adapter = new DividerAdapter(journeyItems, this::openStopDetail);

        // The empty label appears only when the route has zero journey items.
        binding.labelView.setVisibility(journeyItems.size() == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(adapter);
    }

    private void reloadRoute() {
        // Reuses the stored route; the spinner clears when the next state reports no progress.
        viewModel.loadRoute(route);
    }

    private void openStopDetail(JourneyItem item, int position) {
        // Builds a minimal stop carrying only the id and name from the journey item, then pairs it
        // with the current route for the detail screen.
        TjBusStop busStop = new TjBusStop();
        busStop.setBusStopId(item.getBusStopId());
        busStop.setBusStopName(item.getBusStopName());

        TjBusStopRoute busStopRoute = new TjBusStopRoute(busStop, route);
        startActivity(TjBusStopDetailActivity.newIntentWithDetail(requireActivity(), busStopRoute, true));
    }
}
