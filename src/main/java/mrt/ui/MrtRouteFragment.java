/*
 * Shows the MRT route list and the MRT info panel on one screen, both fed by one view-model. Its
 * two observed states pass through MrtRouteDispatcher and come back into this fragment's
 * MrtRouteView methods. Pull-to-refresh reloads everything, query changes go to the view-model's
 * search, and a menu item opens a search activity. Tapping a station opens its schedule, while
 * tapping route details flips that route's direction and redraws only its row.
 */
package mrt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.mrt.model.MrtInfo;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import java.util.List;

import app.mrt.MrtInfoState;
import app.mrt.MrtRouteListState;
import app.mrt.viewmodel.MrtInfoContract;
import app.mrt.viewmodel.MrtInfoViewModel;
import app.pkb.dialog.ExitDialog;
import app.res5.LayoutIds;
import app.res5.MenuIds;
import app.res5.ViewIds;
import app.transport.QueryListener;
import app.ui.binding9.RefreshDetailBinding;
import transport.ui2.MrtRouteAdapter;
import transport.ui2.RouteActionListener;

public class MrtRouteFragment extends Fragment implements MrtRouteView, RouteActionListener, QueryListener, MenuProvider {
    private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(MrtRouteFragment.class);

    /**
     * Set in onCreateView and read by every display method. The state observers are registered
     * with the view lifecycle owner, which ties their callbacks to this view's lifetime.
     */
    private RefreshDetailBinding binding;
    private MrtInfoContract viewModel;
    /**
     * Replaced on every route-list result and null until the first one arrives, which is why
     * onRouteDetailsClick checks it.
     */
    private MrtRouteAdapter routeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        binding = RefreshDetailBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view-model to this fragment. MrtStationFragment gets
        // its own MrtInfoViewModel instance, even though it asks for the same class.
        viewModel = new ViewModelProvider(this).get(MrtInfoViewModel.class);

        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.actionLayout.setVisibility(View.VISIBLE);

        binding.pullRefresh.setOnRefreshListener(this::refreshRoutes);

        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Route-list results drive the pull-refresh spinner and the list, while info results fill
        // the header and footer panels.
        viewModel.getRouteListState().observe(getViewLifecycleOwner(), this::onRouteListResult);
        viewModel.getInfoState().observe(getViewLifecycleOwner(), this::onInfoResult);

        // Initial load when the view is created; pull-to-refresh calls loadAll instead.
        viewModel.loadIfMissing();

        // Passing the view lifecycle owner removes this provider when the view is destroyed, so a
        // recreated view does not add a second filter item.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }

    @Override
    public void onMenuClosed(Menu menu) {
        MenuProvider.super.onMenuClosed(menu);
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        MenuProvider.super.onPrepareMenu(menu);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater maniefstMenuInflater) {
        maniefstMenuInflater.inflate(MenuIds.menu_keyword_filter, menu);
    }

    /**
     * Returning true only for the filter action marks it handled; false leaves every other item to
     * other providers or the activity.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId() == ViewIds.action_filter){
            startActivity(TransportSearchActivity.createMrtIntent(requireActivity()));
            return true;
        }
        return false;
    }

    @Override
    public void onQueryChanged(String query) {
        viewModel.search(query);
    }

    private void refreshRoutes(){
        viewModel.loadAll();
    }

    /**
     * The arguments bundle is empty, and nothing in this fragment reads arguments.
     */
    public static MrtRouteFragment newInstance(){
        Bundle args = new Bundle();
        MrtRouteFragment fragment = new MrtRouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRouteListResult(MrtRouteListState response) {
        MrtRouteDispatcher.dispatchRouteListResult(this, response);
    }

    @Override
    public void showRouteList(MrtRouteList routeList) {
        // A new adapter is built for each list result and kept in routeAdapter, so that direction
        // toggles can refresh a single row.
        routeAdapter = new MrtRouteAdapter(routeList.getRoutes(), this);
        binding.itemList.setAdapter(routeAdapter);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The spinner follows only the route-list state; info loading reaches setProgressVisible,
        // which shows nothing here.
        binding.pullRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onInfoResult(MrtInfoState response) {
        MrtRouteDispatcher.dispatchInfoResult(this, response);
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void showInfo(MrtInfo info) {
        // Fills the header with the title, description, tariff label and value, and the
        // operational-time label.
        binding.actionText.setText(info.getTitle());
        binding.subtitleText.setText(info.getDescription());
        binding.valueText.setText(info.getTariffLabel());
        binding.noteText.setText(info.getTariff());
        binding.labelText.setText(info.getOperationalTimeLabel());

        List<OperationalTime> operationalTimes = info.getOperationalTimes();

        LayoutInflater inflater = LayoutInflater.from(requireContext());

        // Clearing the footer first means a repeated info result replaces the operational-time
        // rows instead of appending duplicates.
        binding.footerLayout.removeAllViews();
        binding.titleText.setText(info.getDate());

        // Adds one row per operational time. Each row is inflated with attachToRoot false and then
        // added explicitly, and an empty list leaves the footer empty.
        for (OperationalTime operationalTime : operationalTimes) {
            View view = inflater.inflate(LayoutIds.transport_hour_list_item, binding.footerLayout, false);

            TextView titleText = view.findViewById(ViewIds.title_text);
            TextView valueText = view.findViewById(ViewIds.value_text);

            titleText.setText(operationalTime.getTitle());
            valueText.setText(operationalTime.getValue());
            binding.footerLayout.addView(view);
        }
    }

    @Override
    public void showInfoDialog(String message) {
        ExitDialog exitDialog  = ExitDialog.newInstance(message);
        exitDialog.show(getParentFragmentManager(), "mrt_info");
    }

    @Override
    public void onStationClick(MrtRoute route, MrtStation station) {
          startActivity(TransportScheduleActivity.createMrtIntent(requireActivity(), station));
    }

    @Override
    public void onRouteDetailsClick(MrtRoute route, int position) {
        // Flips the direction on the route object the adapter holds, then redraws only the tapped
        // position; the null check covers routeAdapter never having been assigned.
        route.toggleDirection();

        if(routeAdapter != null){
            routeAdapter.notifyItemChanged(position);
        }
    }

}
