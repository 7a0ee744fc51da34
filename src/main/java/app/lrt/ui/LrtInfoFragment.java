/*
 * Shows an LRT info header, its operational-time rows and a route list on one screen, fed by two
 * LiveData streams of LrtRouteContract. onViewCreated gets the fragment-scoped view model,
 * observes both streams with the view lifecycle, starts the first load and registers the search
 * menu. Each emitted state goes through LrtInfoDispatcher, which calls back into showInfo,
 * showRoutes, showRefreshing or showMessage. Pull-to-refresh and onQueryChanged hand work back to
 * the view model. viewModel must therefore be set, meaning onViewCreated has run, before either
 * fires.
 */
package app.lrt.ui;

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

import app.lrt.adapter.LrtRouteAdapter;
import app.lrt.adapter.RouteStationListener;

import app.lrt2.LrtRouteContract;
import app.lrt2.LrtRouteViewModel;

import app.pkb.dialog.InfoDialog;

import app.res5.LayoutIds;
import app.res5.PluralIds;
import app.res5.ViewIds;

import app.ui.binding9.DetailRefreshBinding;

import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.lrt.model.LrtInfo;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRoute;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRouteList;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.util.List;

import app.lrt.state.LrtInfoState;
import app.lrt.state.RouteListState;

import app.transport.QueryListener;

public class LrtInfoFragment extends Fragment
        implements LrtInfoView, RouteStationListener, QueryListener, MenuProvider {

    /**
     * Set in onCreateView and used by every show method, so those calls need the view to exist.
     */
    private DetailRefreshBinding binding;
    private LrtRouteContract viewModel;

    private void reloadInfo() {
        // Same call onViewCreated makes at start; the results come back through the observed
        // LiveData, not from this method.
        viewModel.loadInitialData();
    }

    public static LrtInfoFragment newInstance() {
        Bundle arguments = new Bundle();

        LrtInfoFragment fragment = new LrtInfoFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void showRefreshing(boolean active) {
        binding.refresh.setRefreshing(active);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int identity = menuItem.getItemId();
        // Returning true marks the item as handled; any other item returns false so other menu
        // providers can take it.
        if (identity == ViewIds.menuSearch) {
            startActivity(TransportSearchActivity
                    .createLrtIntent(requireActivity()));
            return true;
        }
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {
        // default menu provider behaviour
        MenuProvider.super.onMenuClosed(menu);
    }

    @Override
    public void showRoutes(LrtRouteList list) {
        List<LrtRoute> routes = list.getRoutes();

        // A new adapter is built for each emitted list, so the RecyclerView rebinds the whole
        // list; station taps come back through RouteStationListener.
        LrtRouteAdapter adapter = new LrtRouteAdapter(routes, this);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void showInfo(LrtInfo info) {
        binding.date.setText(info.getTitle());
        binding.subtitle.setText(info.getDescription());

        binding.name.setText(info.getTariffLabel());
        binding.detail.setText(info.getTariff());

        binding.status.setText(info.getOperationalTimeLabel());

        List<OperationalTime> list = info.getOperationalTimes();

        LayoutInflater inflater = LayoutInflater
                .from(requireContext());

        // Clearing first stops repeated showInfo calls from stacking rows: with three operational
        // times, a second call still leaves three rows, not six.
        binding.footer.removeAllViews();
        binding.title.setText(info.getDate());

        for (OperationalTime time : list) {
            // Inflated with attachToRoot false so the footer's layout params apply, then added by
            // hand below.
            View row = inflater.inflate(LayoutIds.operationalTimeItem,
                    binding.footer, false);

            TextView label = row.findViewById(ViewIds.timeTitle);
            TextView value = row.findViewById(ViewIds.timeValue);

            label.setText(time.getTitle());
            value.setText(time.getValue());

            binding.footer.addView(row);
        }
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        // default menu provider behaviour
        MenuProvider.super.onPrepareMenu(menu);
    }

    @Override
    public void showInfoResult(LrtInfoState state) {
        LrtInfoDispatcher.dispatchInfo(this, state);
    }

    @Override
    public void showMessage(String text) {
        // Each error opens a new dialog on the parent fragment manager.
        InfoDialog.newInstance(text)
                .show(getParentFragmentManager(), "mrt_info");
    }

    @Override
    public void onStationSelected(LrtRoute route, LrtStation station) {
        startActivity(TransportScheduleActivity
                .createLrtIntent(requireActivity(), station));
    }

    @Override
    public void onQueryChanged(String query) {
        viewModel.search(query);
    }

    /**
     * The info stream's loading flag is ignored; only the route stream drives the refresh spinner,
     * through showRefreshing.
     */
    @Override
    public void onLoadingChanged(boolean show) {
        // do nothing
    }

    @Override
    public void showRouteResult(RouteListState state) {
        LrtInfoDispatcher.dispatchRoutes(this, state);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(PluralIds.searchMenu, menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle args
    ) {
        binding = DetailRefreshBinding
                .inflate(inflater, container, false);

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        super.onViewCreated(view, args);
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and keeps its last states.
        viewModel = new ViewModelProvider(this)
                .get(LrtRouteViewModel.class);

        binding.header.setVisibility(View.VISIBLE);
        binding.actions.setVisibility(View.VISIBLE);
        binding.refresh.setOnRefreshListener(() -> reloadInfo());

        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        viewModel.getRouteListLiveData()
                .observe(getViewLifecycleOwner(), this::showRouteResult);

        viewModel.getInfoLiveData()
                .observe(getViewLifecycleOwner(), this::showInfoResult);

        // Runs on every view creation, including after the fragment returns from the back stack.
        viewModel.loadInitialData();

        // Tied to the view lifecycle, so the menu is removed when the view is destroyed and is not
        // added twice on recreation.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }
}
