/*
 * Shows one bus stop, passed in as a serialized argument, and the routes that serve it.
 * onViewCreated asks BusStopViewModel for that stop and observes its RouteState stream. Each state
 * goes through BusStopDetailStateDispatcher back into setRefreshing, showStopInfo and
 * showInfoDialog here. Pull-to-refresh repeats the same selectStop request, and tapping a route
 * opens its journey screen. A popup window is built once per view and shown under the icon when
 * the icon is tapped.
 */
package app.transport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.quaratra.QuaraTraJourneyActivity;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.List;

import quaratra.RouteDetail;
import quaratra.RouteState;

import app.viewmodel.transport.BusStopContract;
import app.viewmodel.transport.BusStopViewModel;

import adapters.RouteListAdapter;

import app.pkb.dialog.InfoDialog;

import app.res5.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import app.ui.binding9.MainScreenBinding;

public class BusStopDetailFragment extends Fragment implements BusStopDetailView {

    private MainScreenBinding binding;
    private QuaraTraBusStop stop;
    private BusStopContract presenter;
    /**
     * Built in showPopup during onViewCreated and shown only by showPopupAnchored, so the icon
     * listener relies on onViewCreated having run. A new window replaces it each time the view is
     * created.
     */
    private PopupWindow popupWindow;

    private void showPopup() {
        popupWindow = new PopupWindow(requireActivity());
        View popupView = LayoutInflater.from((requireActivity())).inflate(LayoutIds.popupLayout, null);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        TextView textView = popupView.findViewById(ViewIds.closeButton);
        textView.setOnClickListener(this::dismissPopup);
    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Bound as the pull-to-refresh listener; it re-requests the same stop, and the spinner stops
     * only when a later state arrives with its progress flag cleared.
     */
    private void reloadStop() {
        presenter.selectStop(stop);
    }

    private void closeScreen(View view) {
        requireActivity().finish();
    }

    private void showMorePopup(View view) {
        showPopupAnchored();
    }

    /**
     * The position argument is unused; only the route object is passed to the journey screen.
     */
    private void openRoute(QuaraTraRoute quaraTraRoute, int i) {
        startActivity(QuaraTraJourneyActivity.newIntent(requireActivity(), quaraTraRoute));
    }

    /**
     * This is the only way the stop is supplied: onCreate reads it back under the same "busStop"
     * key, and requireArguments throws if no arguments were set.
     */
    public static BusStopDetailFragment newInstance(QuaraTraBusStop busStop) {
        Bundle args = new Bundle();
        args.putSerializable("busStop", busStop);
        BusStopDetailFragment fragment = new BusStopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPopupAnchored() {
        popupWindow.showAsDropDown(binding.icon);
    }

    @Override
    public void onState(RouteState state) {
        BusStopDetailStateDispatcher.dispatch(this, state);
    }

    @Override
    public void setRefreshing(boolean visible) {
        binding.refresh.setRefreshing(visible);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "mt_halte_info");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.stop = (QuaraTraBusStop) requireArguments().getSerializable("busStop");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = MainScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(getString(StringIds.busStopTitle));
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the window does not outlive the view it is anchored to; it is null
        // when the view was destroyed before onViewCreated built it.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new ViewModelProvider(this).get(BusStopViewModel.class);

        // Stop details stay hidden until showStopInfo receives data.
        binding.section2.setVisibility(View.GONE);
        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refresh.setOnRefreshListener(this::reloadStop);
        binding.image.setOnClickListener(this::closeScreen);
        binding.icon.setOnClickListener(this::showMorePopup);

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // resume against the new binding after recreation.
        presenter.getStops().observe(getViewLifecycleOwner(), this::onState);

        // Requested every time the view is created, so the stop is reloaded on each recreation.
        presenter.selectStop(stop);

        showPopup();
    }

    @Override
    public void showStopInfo(RouteDetail data) {
        binding.section2.setVisibility(View.VISIBLE);
        binding.title.setText(data.getBusStopName());
        binding.label6.setText(data.getOperationalStartLabel());
        binding.label7.setText(data.getOperationalStartValue());
        binding.label2.setText(data.getOperationalDayLabel());
        binding.label3.setText(data.getOperationalDayValue());
        binding.label8.setText(data.getTariff());
        binding.label4.setText(data.getPaymentType());
        List<QuaraTraRoute> routes = data.getRouteList();
        RouteListAdapter adapter = new RouteListAdapter(routes,
                this::openRoute);

        // The empty-list label is shown only when the stop has no routes; three routes, for
        // example, hide it.
        binding.label1.setVisibility(routes.size() != 0 ? View.GONE : View.VISIBLE);
        binding.list.setAdapter(adapter);
    }
}
