/*
 * Loads the wallet balance and transaction history through a fragment-scoped view model and
 * redraws the page from each emitted state. Arguments carry balance, username and msisdn. Username
 * and msisdn start the load and are passed to the pay and history screens, and the pay screen also
 * gets the argument balance. States go from the observed view state into renderState, then through
 * ObneLorViewStateBinder back into setRefreshing, renderBalance and showDetailsDialog.
 * Swipe-to-refresh calls reset on the view model, and each navigation handler logs a
 * select-content event before it starts its activity.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import app.binding4.ListPageBinding;
import app.feature.FeatureProviders;
import app.pkb.dialog.InfoDialog;
import app.res8.StringResIds;
import app.util.ReceiptUtils;

import history.HistoryAdapter;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorRiwayatActivity;
import id.go.evrazo.smartcity.jaki.obnelor.ObneLorScanActivity;
import id.go.evrazo.smartcity.jaki.obnelor.ObneLorTopUpActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import obnelor.payment.AccountHistory;
import obnelor.payment.AccountHistoryState;

import jalrilor.PaymentView;
import jalrilor.RiwayatViewModel;

/**
 * Home screen of the ObneLor wallet. It shows the balance and the transaction history, and it opens
 * the pay, top-up and history screens. Each state from the view model is drawn through
 * ObneLorViewStateBinder.
 */
public class SelleTorHomeFragment extends Fragment implements SelleTorHomeView {

    private static final Logger logger = LoggerFactory.getLogger(SelleTorHomeFragment.class);

    private ListPageBinding binding;

    private String msisdn;
    /**
     * Holds the balance passed in the arguments; renderBalance shows the fetched value without
     * writing this field, so the pay screen receives this one.
     */
    private String balance;
    private String username;
    private PaymentView viewModel;
    private Analytics analytics;

    public static SelleTorHomeFragment newInstance(String balance, String username, String msisdn) {
        Bundle args = new Bundle();
        args.putString("balance", balance);
        args.putString("username", username);
        args.putString("msisdn", msisdn);
        SelleTorHomeFragment fragment = new SelleTorHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openPayScreen() {
        // Each opener logs its own content id before starting the activity, all with the same
        // content type and screen name.
        analytics.logSelectContent("selletor_bayar", "button", "selletor_screen");
        startActivity(ObneLorScanActivity.createIntent(requireActivity(), balance, username, msisdn));
    }

    private void openHistoryScreen() {
        analytics.logSelectContent("selletor_riwayat", "button", "selletor_screen");
        // History and all-transactions open the same activity with the same arguments and differ
        // only in the content id they log.
        startActivity(ObneLorRiwayatActivity.createBasicIntent(requireActivity(), username, msisdn,"from_details"));
    }

    private void openTopUpScreen() {
        analytics.logSelectContent("selletor_topup", "button", "selletor_screen");
        startActivity(ObneLorTopUpActivity.createIntent(requireActivity()));
    }

    private void openAllTransactions() {
        analytics.logSelectContent("selletor_all_transaction", "button", "selletor_screen");
        startActivity(ObneLorRiwayatActivity.createBasicIntent(requireActivity(), username, msisdn, "from_details"));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showDetailsDialog(String message) {
        // Shown on the parent fragment manager under a fixed tag.
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "selletor-details");
    }

    @Override
    public void renderState(AccountHistoryState state) {
        ObneLorViewStateBinder.render(this, state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            balance = args.getString("balance");
            username = args.getString("username");
            msisdn = args.getString("msisdn");
        }
        // Replaced in onViewCreated by the feature provider's analytics, which is the tracker the
        // button handlers then use.
        analytics = AnalyticsFactory.create(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the instance lives as long as the fragment rather than the
        // activity.
        viewModel = new ViewModelProvider(this).get(RiwayatViewModel.class);
        // The load starts on every view creation, including when a view is recreated for the same
        // fragment.
        viewModel.pay(username, msisdn);
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        // Child 1 is also the child renderBalance shows for an empty history, so it stays visible,
        // with the all-transactions link hidden, until data with details arrives.
        binding.viewSwitcher.setDisplayedChild(1);
        binding.subtitleText.setVisibility(View.GONE);
        // Swipe-to-refresh only resets the view model; the spinner stops when a state with
        // progress false reaches setRefreshing.
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        binding.fab.setOnClickListener(this::onBackButtonClick);
        binding.toolRow.setOnClickListener(this::onPayButtonClick);
        binding.filterRow.setOnClickListener(this::onTopUpButtonClick);
        binding.headerRow.setOnClickListener(this::onHistoryButtonClick);
        binding.subtitleText.setOnClickListener(this::onAllTransactionsButtonClick);
        // The layout manager is attached once here; renderBalance only swaps the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void renderBalance(AccountHistory data) {
        // This local balance shadows the field, which keeps the argument value; it is passed as
        // the format argument of balanceFormat.
        String balance = "Rp" + ReceiptUtils.formatRupiah(data.getAccount().getAvailableBalance());
        binding.titleText.setText(getString(StringResIds.balanceFormat, balance));
        // An empty history shows child 1 and hides the all-transactions link; otherwise the list
        // child and the link are shown.
        if (data.getDetails().isEmpty()) {
            binding.viewSwitcher.setDisplayedChild(1);
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.viewSwitcher.setDisplayedChild(0);
            binding.subtitleText.setVisibility(View.VISIBLE);
            // A new adapter is built for every state that carries data and replaces the previous
            // one.
            HistoryAdapter adapter = new HistoryAdapter(data.getDetails(), this::onHistoryItemClick);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void showHistoryDetail(ListRiwayat item) {
    }

    private void refreshData() {
        viewModel.reset();
    }

    private void onBackButtonClick(View view) {
        // The fab closes the host activity rather than popping this fragment.
        requireActivity().finish();
    }

    private void onPayButtonClick(View view) {
        openPayScreen();
    }

    private void onTopUpButtonClick(View view) {
        openTopUpScreen();
    }

    private void onHistoryButtonClick(View view) {
        openHistoryScreen();
    }

    private void onAllTransactionsButtonClick(View view) {
        openAllTransactions();
    }

    private void onHistoryItemClick(ListRiwayat item, int position) {
        showHistoryDetail(item);
    }
}
