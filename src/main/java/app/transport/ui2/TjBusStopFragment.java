/*
 * Shows one bus stop's details: name, operating start and days, tariff, payment type and the
 * routes serving it. The stop comes in as the "busStop" argument. onViewCreated observes the bus
 * stop state, starts loadBusStop and builds the overflow popup. Each state passes through
 * TjBusStopRenderer back into setRefreshing, showBusStopDetail or showInfoDialog. Tapping a route
 * pairs it with this stop and opens the bus stop detail activity; swipe refresh and the reload
 * icon both repeat the load.
 */
package app.transport.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import transport.ui.RouteAdapter;

import tjviewmodel.TjDetailViewModel;
import tjviewmodel.TjDetailViewModelImpl;

import id.go.evrazo.smartcity.transport.tj.TjBusStopDetailActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.List;

import app.pkb.dialog.InfoDialog;
import app.res5.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.ui.binding9.AppBarBinding;

import transport.data2.TjStopDetail;
import transport.data2.TjStopDetailState;

public class TjBusStopFragment extends Fragment implements TjBusStopView {
    private AppBarBinding binding;
    private TjBusStop busStop;
    private TjDetailViewModel viewModel;
    /**
     * Built once at the end of onViewCreated and anchored to imageView when the more icon is
     * tapped; onDestroyView dismisses it.
     */
    private PopupWindow popupMenu;

    private void setupPopup() {
        popupMenu = new PopupWindow(requireActivity());
        // Inflated without a parent because the popup window hosts it, so its size comes from the
        // WRAP_CONTENT values set below.
        View layout = LayoutInflater.from(requireActivity()).inflate(LayoutIds.layout_popup_more, null);

        popupMenu.setBackgroundDrawable(null);
        popupMenu.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupMenu.setContentView(layout);
        popupMenu.setFocusable(true);

        TextView reloadMenu = layout.findViewById(ViewIds.text_reload);
        reloadMenu.setOnClickListener(this::dismissPopup);
    }

    private void dismissPopup(View v) {
        popupMenu.dismiss();
    }

    private void reloadStop() {
        viewModel.loadBusStop(busStop);
    }

    private void onReloadClick(View v) {
        viewModel.loadBusStop(busStop);
    }

    private void onBackClick(View v) {
        requireActivity().finish();
    }

    private void onMoreClick(View view) {
        showPopup();
    }

    /**
     * Pairs the current stop with the tapped route for the detail screen; the list position is not
     * needed.
     */
    private void onRouteClick(TjRoute route, int index) {
        TjBusStopRoute busStopRoute = new TjBusStopRoute(busStop, route);
        startActivity(TjBusStopDetailActivity.newIntent(requireActivity(), busStopRoute));
    }

    /**
     * The "busStop" key must match the one onCreate reads.
     */
    public static TjBusStopFragment newInstance(TjBusStop busStop) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("busStop", busStop);

        TjBusStopFragment fragment = new TjBusStopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showPopup() {
        popupMenu.showAsDropDown(binding.imageView);
    }

    @Override
    public void setRefreshing(boolean flag) {
        binding.refreshLayout.setRefreshing(flag);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_halte_info");
    }

    @Override
    public void renderBusStopState(TjStopDetailState state) {
        TjBusStopRenderer.renderBusStopState(this, state);
    }

    @Override
    public void showBusStopDetail(TjStopDetail detail) {
        // The footer is hidden in onViewCreated and is revealed only once data arrives.
        binding.footerLayout.setVisibility(View.VISIBLE);

        binding.titleView.setText(detail.getBusStopName());
        binding.dateView.setText(detail.getOperationalStartLabel());
        binding.timeView.setText(detail.getOperationalStartValue());
        binding.detailView.setText(detail.getOperationalDayLabel());
        binding.valueView.setText(detail.getOperationalDayValue());
        binding.nameView.setText(detail.getTariff());
        binding.statusView.setText(detail.getPaymentType());

        List<TjRoute> routeList = detail.getRouteList();

        // A new adapter replaces the old one on every data state.
        RouteAdapter adapter = new RouteAdapter(routeList, this::onRouteClick);
        // The empty label shows only for zero routes; with one or more routes it is hidden.
        binding.labelView.setVisibility(routeList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        busStop = (TjBusStop) requireArguments().getSerializable("busStop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppBarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the activity title is restored each time this
        // fragment comes back to the foreground.
        requireActivity().setTitle(getString(StringIds.bus_stop_title));
    }

    @Override
    public void onDestroyView() {
        // Null if onViewCreated never reached setupPopup. Dismissing here keeps an open popup from
        // outliving its anchor view.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TjDetailViewModelImpl.class);

        // Hidden until showBusStopDetail has data to fill it.
        binding.footerLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnRefreshListener(this::reloadStop);

        // iconView reloads, photoView finishes the host activity as a back action, and imageView
        // opens the popup.
        binding.iconView.setOnClickListener(this::onReloadClick);
        binding.photoView.setOnClickListener(this::onBackClick);
        binding.imageView.setOnClickListener(this::onMoreClick);

        // start observe
        viewModel.getBusStopState().observe(getViewLifecycleOwner(), this::renderBusStopState);

        // start loading data
        viewModel.loadBusStop(busStop);

        // setup popup menu
        setupPopup();
    }
}
