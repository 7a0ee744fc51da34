/*
 * Shows a paged, filterable list of payment history and opens the payment-code check screen for a
 * tapped entry. A HistoryQuery created in onCreate holds the query type and filter, and every load
 * request to the activity-scoped view model passes it along. onViewCreated sets up the list and
 * its listeners, observes the view model's primary history, and starts the first load. Each
 * emitted state goes to PaymentHistoryDispatcher with this fragment as the view. Pull-to-refresh
 * and filter changes reload the list, and reaching the list's end loads more.
 */
package app.payment.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.jaki.pajak.payment.CheckPaymentCodeActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryViewState;

import java.util.List;

import app.payment.state.HistoryQuery;

import app.payment2.PaymentHistoryAdapter;

import app.pkb.dialog.ExitDialog;

import app.picker.EndlessScrollListener;

import app.ui.binding10.IncludedRecyclerRefreshBinding;

import app.payment.viewmodel.PaymentHistoryContract;
import app.payment.viewmodel.PaymentHistoryViewModel;

/**
 * Payment history fragment.
 */
public class PaymentHistoryFragment extends Fragment implements PaymentHistoryView, PaymentHistoryFilterListener {
    private static final Logger LOG = LoggerFactory.getLogger(PaymentHistoryFragment.class);

    /**
     * Holds the query type and filter for every load; it is built once per fragment instance, so
     * it outlives view rebuilds.
     */
    private HistoryQuery presenter;

    /**
     * Scoped to the host activity, so it and its history data survive this fragment's view being
     * recreated.
     */
    private PaymentHistoryContract viewModel;
    private IncludedRecyclerRefreshBinding binding;
    /**
     * Stays null until the first showHistory call after each view creation.
     */
    private PaymentHistoryAdapter adapter;

    /**
     * Handler when the item view refresh requested.
     */
    private void onRefreshRequested() {
        // Reloads with the current query, including any filter set through onFilterChanged.
        viewModel.reloadPrimaryHistory(presenter);
    }

    /**
     * Handler when reach the end of the list.
     */
    private void onLoadMore() {
        // Called by the EndlessScrollListener attached in onViewCreated when scrolling nears the
        // end of the list.
        viewModel.loadMorePrimaryHistory(presenter);
    }

    /**
     * Handler when the payment history item clicked.
     *
     * @param history   the payment history item.
     * @param position  the position of the selected item.
     */
    private void onHistoryClick(PaymentHistory history, int position) {
        final Activity parentActivity = requireActivity();
        // Opens the same check screen that a typed code opens, using the payment code stored on
        // the tapped history entry.
        final Intent intent = CheckPaymentCodeActivity.createIntent(parentActivity, history.getPaymentCode());
        startActivity(intent);
    }

    /**
     * Creates new instance of payment history fragment.
     *
     * @return payment history fragment instance.
     */
    public static PaymentHistoryFragment newInstance() {
        // The bundle stays empty because this fragment reads no arguments.
        final Bundle args = new Bundle();

        final PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showHistory(List<PaymentHistory> histories, boolean hasMore) {
        // Only the first call for each view hands a list to the adapter. Later calls just notify, so the adapter
        // shows whatever its own list holds, not the histories argument.
        if (adapter == null) {
            final PaymentHistoryFragment fragment = this;
            adapter = new PaymentHistoryAdapter(histories, (history, position) -> fragment.onHistoryClick(history, position));
            adapter.setShowFooter(true);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The footer follows hasMore; when hasMore is false it is hidden even on the first call,
        // which set it to true just above.
        adapter.setShowFooter(hasMore);
        // The empty message depends on the adapter's list, so it appears only when that list has
        // zero items.
        binding.includedContent.textView.setVisibility(adapter.getHistories().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showViewState(PaymentHistoryViewState state) {
        PaymentHistoryDispatcher.dispatch(this, state);
    }

    @Override
    public void onFilterChanged(PaymentHistoryFilter filter) {
        // The filter is set on the query before the reload, so the reload request already uses it.
        presenter.setFilter(filter);
        viewModel.reloadPrimaryHistory(presenter);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.refreshLayout.setRefreshing(loading);

        if (adapter != null) {
            // Skipped before the first showHistory for this view because no adapter exists yet.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        final ExitDialog dialog = ExitDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "payment_history_info");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so onViewCreated and the load handlers can always use
        // it.
        presenter = new HistoryQuery();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IncludedRecyclerRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(PaymentHistoryViewModel.class);

        // The type is fixed to "pbb". The filter is read again from the view model each time the
        // view is created.
        presenter.setType("pbb");
        presenter.setFilter(viewModel.getFilter());

        // A rebuilt view needs a new adapter attached to its recycler view.
        adapter = null;

        final LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);

        final PaymentHistoryFragment fragment = this;
        binding.refreshLayout.setOnRefreshListener(() -> fragment.onRefreshRequested());
        // The scroll listener needs the same layout manager that is set on the recycler view to
        // work out the scroll position.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(manager, () -> fragment.onLoadMore()));

        // Bound to the view lifecycle, so updates stop at onDestroyView, and the first update
        // after a rebuild creates a fresh adapter.
        viewModel.getPrimaryHistory().observe(getViewLifecycleOwner(), res -> fragment.showViewState(res));
        // Runs after the observer is registered, so the state this request produces is delivered
        // to showViewState.
        viewModel.loadMorePrimaryHistory(presenter);
    }

}
