/*
 * Shows a horizontal strip of tax types above a paged, pull-to-refresh list of payment-code
 * history, backed by a view model scoped to the activity. Tax types arrive first through
 * renderLoadState, and the first type is selected automatically. That selection clears the list
 * and reloads history using the query held in filterState. History states then flow through
 * showViewState and PaymentHistoryDispatcher back into showLoading, showHistory and showMessage.
 * Scrolling loads further pages with the same query, a filter change swaps the query's filter and
 * reloads, and tapping an item opens CheckPaymentCodeActivity for that code.
 */
package app.payment.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.jaki.pajak.payment.CheckPaymentCodeActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryViewState;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.List;

import app.payment.state.HistoryQuery;
import app.payment2.PaymentHistoryLoggedAdapter;
import app.payment2.TaxTypeAdapter;
import app.pkb.dialog.ExitDialog;
import app.picker.EndlessScrollListener;
import app.regional.TaxTypesState;
import app.res7.TextResIds;
import app.ui.binding10.RefreshListBinding;

import app.payment.viewmodel.PaymentHistoryContract;
import app.payment.viewmodel.PaymentHistoryViewModel;

/**
 * Fragment for displaying the payment code history. This fragment assumes
 * multiple forms of payment codes exist (filtered with tax_type).
 */
public class PaymentHistoryFragment2 extends Fragment implements
        PaymentHistoryView,
        PaymentHistoryFilterListener {

    private static final Logger LOG = LoggerFactory.getLogger(PaymentHistoryFragment2.class);

    private RefreshListBinding binding;

    private PaymentHistoryContract viewModel;

    /**
     * Null means no history has been drawn yet. showHistory creates the adapter on the first
     * non-empty page, and selectTaxType resets it to null.
     */
    private PaymentHistoryLoggedAdapter adapter;

    /**
     * Created once in onCreate and then changed in place. The same object goes to every reload and
     * load-more call, so each keeps the current type and filter.
     */
    private HistoryQuery filterState;

    /**
     * This only turns the refresh spinner on. It is set back off by showLoading when a history
     * state reports that loading is done.
     */
    private void renderLoadState(TaxTypesState state) {

        if (state.isLoading()) {
            binding.refreshView.setRefreshing(true);
        }
        if (state.hasTaxTypes()) {
            showTaxTypes(state.getTaxTypes());
        }
        if (state.hasMessage()) {
            showMessage(state.getMessage());
        }
    }

    private void refreshHistory() {
        viewModel.reloadSecondaryHistory(filterState);
    }

    private void loadMoreHistory() {
        viewModel.loadMoreSecondaryHistory(filterState);
    }

    /**
     * The tax type is wrapped in the tax_type_label string, then passed together with the payment
     * code to the detail screen.
     */
    private void onHistoryClicked(PaymentHistory history, int position) {
        final String taxType = getString(TextResIds.tax_type_label, history.getTaxType());
        startActivity(CheckPaymentCodeActivity.createIntent(requireActivity(),
                history.getPaymentCode(), taxType));
    }

    private void onTaxTypeClicked(TaxType type, int position) {
        selectTaxType(type);
    }

    private void observeViewState() {
        viewModel.getTaxTypes().observe(getViewLifecycleOwner(), state -> {
            renderLoadState(state);
        });
    }

    public static PaymentHistoryFragment2 newInstance() {
        Bundle args = new Bundle();

        PaymentHistoryFragment2 fragment = new PaymentHistoryFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    private void selectTaxType(TaxType type) {
        //Clears the history list before loading
        //the history of the selected tax type.
        adapter = null;
        binding.secondaryList.setAdapter(null);
        // The selected value replaces the previous type in the shared query, so later refresh and
        // load-more calls use it too.
        filterState.setType(type.getValue());
        viewModel.reloadSecondaryHistory(filterState);
    }

    private void showTaxTypes(List<TaxType> taxTypes) {

        // An empty list selects no type and requests no history, but the strip adapter is still
        // set.
        if (taxTypes.size() > 0) {
            selectTaxType(taxTypes.get(0));
        }

        TaxTypeAdapter adapter =
                new TaxTypeAdapter(taxTypes,
                        (type, position) -> onTaxTypeClicked(type, position));
        binding.list.setAdapter(adapter);
    }

    @Override
    public void showHistory(List<PaymentHistory> historyList, boolean hasNext) {

        // If nothing is drawn yet and the page is empty, only the empty text is shown. No adapter
        // is created, so the next non-empty page builds one.
        if (adapter == null && historyList.size() == 0) {
            LOG.debug("Empty id.go.evrazo.smartcity.jaki.ixvevan.adapter");
            binding.listContent.textView.setVisibility(View.VISIBLE);
            return;
        }

        // When an adapter already exists, an empty page still makes the empty text visible, while
        // the adapter keeps its items.
        int emptyTextVisibility = historyList.size() == 0 ? View.VISIBLE : View.GONE;
        binding.listContent.textView.setVisibility(emptyTextVisibility);
        // An existing adapter is kept and is not given historyList; it is only told that its data
        // changed.
        if (adapter == null) {
            LOG.debug("setting new id.go.evrazo.smartcity.jaki.ixvevan.adapter");
            adapter =
                    new PaymentHistoryLoggedAdapter(historyList,
                            (history, position) -> onHistoryClicked(history, position));
            binding.secondaryList.setAdapter(adapter);
        }

        // A hasNext of true shows the adapter footer, and false hides it.
        adapter.setShowFooter(hasNext);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showViewState(PaymentHistoryViewState viewState) {
        PaymentHistoryDispatcher.dispatch(this, viewState);
    }

    @Override
    public void onFilterChanged(PaymentHistoryFilter filter) {
        // Only the filter is replaced; the current tax type stays in the query for the reload.
        filterState.setFilter(filter);
        viewModel.reloadSecondaryHistory(filterState);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Rows already in the list are redrawn on every loading change, before the spinner is set.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        binding.refreshView.setRefreshing(isLoading);
    }

    @Override
    public void showMessage(String message) {
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "payment_history_info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before onViewCreated copies the view model's filter into
        // it.
        this.filterState = new HistoryQuery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RefreshListBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the history, filter and tax-type states outlive this
        // fragment's view.
        this.viewModel = new ViewModelProvider(requireActivity())
                .get(PaymentHistoryViewModel.class);

        binding.refreshView.setOnRefreshListener(() -> refreshHistory());
        // The tax-type strip scrolls horizontally; the history list set up below uses a vertical
        // manager.
        LinearLayoutManager listLayoutManager
                = new LinearLayoutManager(requireActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(listLayoutManager);

        LinearLayoutManager secondaryLayoutManager
                = new LinearLayoutManager(requireActivity());
        binding.secondaryList.setLayoutManager(secondaryLayoutManager);

        // Each time the endless scroll listener fires, the next page is requested with the current
        // query.
        binding.secondaryList.addOnScrollListener(new EndlessScrollListener(secondaryLayoutManager,
                () -> loadMoreHistory()));

        viewModel.getSecondaryHistory().observe(getViewLifecycleOwner(), viewState -> {
            showViewState(viewState);
        });
        // The filter is copied in before tax types are observed, so the reload started by the
        // automatic tax-type selection already uses it.
        filterState.setFilter(viewModel.getFilter());
        observeViewState();
    }
}
