/*
 * Shows the user's point summary and a paged point history list, using a fragment-scoped view
 * model. On view creation it observes three LiveData streams: history, summary and period. It then
 * loads the summary and the period. When period data arrives, applyHistoryState calls
 * reloadHistory, so history loading follows the period. History results go through
 * HistoryStateBinder into this fragment's HistoryView methods. The adapter is built lazily once a
 * period is fetched, and click callbacks from the adapter page the list or open detail screens.
 */
package app.reward.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import java.util.List;

import app.common3.SnackbarUtils;

import app.res7.TextResIds;

import app.reward.state.PeriodResult;
import app.reward.state.PointHistoryResult;
import app.reward.state.PointResult;

import adapter3.PointHistoryAdapter;
import adapter3.PointHistoryListener;

import app.reward.viewmodel.PointHistoryViewModelContract;
import app.reward.viewmodel.PointHistoryViewModel;

import app.ui.binding10.RecyclerListBinding;

import app.pkb.dialog.ExitDialog;

/**
 * The reward point history list
 *
 * @see adapter3.PointHistoryAdapter
 */
public class PointHistoryFragment extends Fragment implements HistoryView, PointHistoryListener {

    // View binding
    private RecyclerListBinding binding;

    // View model
    private PointHistoryViewModelContract viewModel;

    // Adapter
    private PointHistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root itself and the framework
        // adds it to the container.
        this.binding = RecyclerListBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are dropped with the view. A recreated view then starts with a null
        // adapter, so showHistory builds a new one.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model outlives view recreation but is not shared
        // with the host activity.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        this.viewModel = viewModelProvider.get(PointHistoryViewModel.class);

        // Shows "-" in the total format until summary data arrives.
        this.binding.placeholderText.setText(this.getString(TextResIds.total_point_format, "-"));
        this.binding.errorText.setText(TextResIds.point_history_title);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The error image acts as a close button that finishes the whole host activity.
        this.binding.errorImage.setOnClickListener(this::onCloseClick);
        // Pull-to-refresh reloads summary, period and history together.
        this.binding.refreshLayout.setOnRefreshListener(this::reloadData);

        this.observeViewModel();
    }

    private void renderSummary(PointResult state) {
        if (state.hasData()) {
            // The point count becomes plain text, e.g. 1200 becomes "1200", before it is put into
            // the total format.
            final String totalPoint = String.valueOf(state.getData().getPoint());
            this.binding.placeholderText.setText(this.getString(TextResIds.total_point_format, totalPoint));
        } else {
            this.binding.placeholderText.setText(this.getString(TextResIds.total_point_format, "-"));
        }

        if (state.hasError()) {
            SnackbarUtils.showSnackbar(requireActivity(), this.binding.getRoot(), state.getErrorMessage());
        }
    }

    /**
     * Applies the history loading state
     *
     * @param state state
     */
    private void applyHistoryState(PeriodResult state) {
        // Period progress also drives the refresh spinner, which history state shares.
        this.setRefreshing(state.isProgress());

        if (state.hasError()) {
            this.showInfoDialog(state.getErrorMessage());
        }

        // History is reloaded only after a period is available, so the list always loads against a
        // known period.
        if (state.hasData()) {
            this.viewModel.reloadHistory();
        }
    }

    private void openPeriodDetail(Period period) {
        final FragmentActivity context = requireActivity();
        final Intent intent = JakRewardActivity.createTopRankIntent(context, period);
        this.startActivity(intent);
    }

    private void onCloseClick(View view) {
        requireActivity().finish();
    }

    /**
     * Initializes adapter
     *
     * @param data    list
     * @param hasNext flag
     */
    private void setupAdapter(List<PointHistoryItem> data, boolean hasNext, Period period) {
        // The adapter reports clicks back to this fragment through PointHistoryListener.
        this.adapter = new PointHistoryAdapter(data, period, this);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The adapter's loading flag is the inverse of hasNext; for example, hasNext false gives
        // setLoading(true).
        this.adapter.setLoading(!hasNext);
    }

    /**
     * Creates a new instance of this fragment
     */
    public static PointHistoryFragment newInstance() {
        // The arguments bundle is empty, so the fragment needs no inputs.
        final Bundle args = new Bundle();

        final PointHistoryFragment fragment = new PointHistoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void observeViewModel() {
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        this.viewModel.getHistoryState().observe(this.getViewLifecycleOwner(), this::onStateChanged);
        this.viewModel.getSummaryState().observe(this.getViewLifecycleOwner(), this::renderSummary);
        this.viewModel.getPeriodState().observe(this.getViewLifecycleOwner(), this::applyHistoryState);

        // Only summary and period are requested here; the first history load is triggered from
        // applyHistoryState.
        this.viewModel.loadPointSummary();
        this.viewModel.loadPeriod();
    }

    private void reloadData() {
        this.viewModel.loadPointSummary();
        this.viewModel.loadPeriod();
        // History is requested directly here, and again once the period observer receives data.
        this.viewModel.reloadHistory();
    }

    //region implementation of HistoryView
    @Override
    public void onStateChanged(PointHistoryResult state) {
        // The binder sets the spinner, shows history if data is present and shows a dialog if
        // there is an error, in that order.
        HistoryStateBinder.bindState(this, state);
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        // Called both for history state and for period state, so whichever update comes last
        // decides the spinner.
        this.binding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showInfoDialog(String message) {
        // Shown through the parent fragment manager with a fixed tag.
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "jakreward_history_info");
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showHistory(List<PointHistoryItem> items, boolean hasNext) {
        // On the first data, the adapter is created only after fetchPeriod supplies a period, so
        // it may appear asynchronously. Later calls do not pass items to the adapter; they only
        // update the loading flag and redraw all rows.
        if (this.adapter == null) {
            // Initializes the adapter
            this.viewModel.fetchPeriod(period -> setupAdapter(items, hasNext, period));
        } else {
            this.adapter.setLoading(!hasNext);
            this.adapter.notifyDataSetChanged();
        }
    }

    //endregion implementation of HistoryView

    //region PointHistoryListener

    @Override
    public void onViewAllClick() {
        // Asks for the next page; the result comes back through the history observer.
        this.viewModel.loadNextPage();
    }

    @Override
    public void onHeaderClick() {
        // Fetches the period first, because the top-rank screen is opened for that period.
        this.viewModel.fetchPeriod(period -> openPeriodDetail(period));
    }

    @Override
    public void onHistoryItemClick(PointHistoryItem item) {
        final FragmentActivity context = requireActivity();
        // Opens the detail screen for the tapped history item.
        final Intent intent = JakRewardActivity.createHistoryDetailIntent(context, item);
        this.startActivity(intent);
    }

    //endregion PointHistoryListener
}
