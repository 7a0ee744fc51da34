/*
 * Shows one route, passed in as a serialized argument, with its operating details and the journey
 * items along it. onViewCreated asks RouteViewModel for the route and observes its DetailState
 * stream. RouteDetailStateDispatcher turns each state into calls to setRefreshing, showRouteInfo
 * and showInfoDialog here. Pull-to-refresh repeats the same selectRoute request.
 */
package app.transport.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import quaratra.JourneyDetail;
import quaratra.JourneyItem;
import quaratra.DetailState;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.List;

import adapters.JourneyItemAdapter;

import app.viewmodel.transport.RouteContract;
import app.viewmodel.transport.RouteViewModel;

import app.ui.binding9.RefreshListBinding;

import app.pkb.dialog.InfoDialog;

public class RouteDetailFragment extends Fragment implements RouteDetailView {

    private RefreshListBinding binding;

    private RouteContract presenter;
    /**
     * Read from the "route" argument in onCreate; both the refresh request and the header tint in
     * showRouteInfo use it.
     */
    private QuaraTraRoute route;

    private void reloadRoute() {
        presenter.selectRoute(route);
    }

    // Journey items have no click action.
    private static void openStop(JourneyItem item, int i) {
    }

    @Override
    public void setRefreshing(boolean visible) {
        binding.contentRefresh.setRefreshing(visible);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_journey_info");
    }

    /**
     * Stores the given route under the "route" key that onCreate reads back with requireArguments.
     */
    public static RouteDetailFragment newInstance(QuaraTraRoute busStop) {
        Bundle args = new Bundle();
        args.putSerializable("route", busStop);
        RouteDetailFragment fragment = new RouteDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRouteInfo(JourneyDetail data) {
        // The tint comes from the route passed in, not from the loaded data.
        int headerColor = route.getColorCode();
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.dateText.setText(data.getName());
        binding.statusText.setText(data.getOperationalHourLabel());
        binding.messageText.setText(data.getOperationalHourValue());
        binding.emptyText.setText(data.getOperationalDayLabel());
        binding.errorText.setText(data.getOperationalDayValue());
        binding.loadingText.setText(data.getTariffValue());
        binding.countText.setText(data.getPaymentValue());
        binding.titleText.setText(data.getBrCode());
        // ADD sums the route colour and the background's pixels per channel, clamping at the
        // maximum, so the result is never darker than the original. titleText must have a
        // background drawable. Each call replaces the previous filter rather than stacking on it.
        binding.titleText.getBackground().setColorFilter(headerColor, PorterDuff.Mode.ADD);

        List<JourneyItem> busStops = data.getJourneyItemList();
        JourneyItemAdapter adapter = new JourneyItemAdapter(busStops,
                RouteDetailFragment::openStop);

        // The empty message appears only for a route with no journey items.
        binding.subtitleText.setVisibility(busStops.size() != 0 ? View.GONE : View.VISIBLE);
        binding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void onState(DetailState state) {
        RouteDetailStateDispatcher.dispatch(this, state);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.route = (QuaraTraRoute) requireArguments().getSerializable("route");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new ViewModelProvider(this).get(RouteViewModel.class);

        // The details footer stays hidden until showRouteInfo receives data.
        binding.footerLayout.setVisibility(View.GONE);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.contentRefresh.setOnRefreshListener(this::reloadRoute);

        // Tied to the view lifecycle, so a recreated view re-observes and gets the latest state
        // against its new binding.
        presenter.getRouteState().observe(getViewLifecycleOwner(), this::onState);

        presenter.selectRoute(route);
    }
}
