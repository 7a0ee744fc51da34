/*
 * Observes OnePayViewModel state and routes it through SelleTorStateRenderer into one of several
 * layout sections. Setup is split across the lifecycle: onCreate reads AppPreferences,
 * onCreateView inflates the binding, and onViewCreated wires the view model, analytics, click
 * listeners and observer. onResume then resets the switchers and reloads.
 */
package app.selletor.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account2.AccountInfo;

import analytics.Analytics;

import app.feature.FeatureProviders;
import app.onepay.OnePayContract;
import app.onepay.OnePayViewModel;
import app.util.ReceiptUtils;

import id.go.evrazo.smartcity.jaki.beranda.selletor.model.SelleTorViewState;
import id.go.evrazo.smartcity.jaki.obnelor.SelleTorDetailsActivity;
import id.go.evrazo.smartcity.jaki.obnelor.SelleTorPengantarActivity;
import id.go.evrazo.smartcity.jaki.obnelor.ObneLorScanActivity;

import ui.binding3.LargeDetailBinding;

/**
 * Home card for the ObneLor Pay balance, with loading and error states; taps lead to the detail,
 * scan and connect screens.
 */
public class SelleTorFragment extends Fragment implements SelleTorView {

    private static final Logger logger = LoggerFactory.getLogger(SelleTorFragment.class);
    private LargeDetailBinding binding;
    private Analytics analytics;
    private OnePayContract viewModel;
    private AppPreferences session;

    private void openDetail() {
        // getResult hands an AccountInfo to the lambda, and the detail screen opens only when that
        // callback runs.
        viewModel.getResult(accountSelleTor -> {
            startDetailActivity(accountSelleTor);
        });
    }

    private void onDetailClick(View view) {
        analytics.logSelectContent("selletor_detail", "button", "homepage_screen");
        openDetail();
    }

    /**
     * Copies balance, username and msisdn as strings into the intent from
     * SelleTorDetailsActivity.createIntent; startScanActivity does the same for the scan screen.
     */
    private void startDetailActivity(AccountInfo accountObneLor) {
        String balance = accountObneLor.getAvailableBalance();
        String username = accountObneLor.getUsername();
        String msisdn = accountObneLor.getMsisdn();

        Intent intent = SelleTorDetailsActivity.createIntent(requireActivity(), balance, username, msisdn);
        startActivity(intent);
    }

    private void onConnectClick(View view) {
        // Opens the connect screen directly, without asking the view model for account data.
        analytics.logSelectContent("selletor_hubungkan", "button", "homepage_screen");
        startPengantarActivity();
    }

    private void onPayClick(View view) {
        analytics.logSelectContent("selletor_pay", "qr_code", "homepage_screen");
        openScan();
    }

    private void onRefreshClick(View view) {
        refreshData();
    }

    private void onToggleFlipper(View view) {
        // Both switchers follow switcher's current child: from 0, both move to 1; from any other
        // child, both return to 0.
        if (binding.switcher.getDisplayedChild() == 0) {
            binding.switcher1.setDisplayedChild(1);
            binding.switcher.setDisplayedChild(1);
        } else {
            binding.switcher1.setDisplayedChild(0);
            binding.switcher.setDisplayedChild(0);
        }
    }

    private void startScanActivity(AccountInfo accountObneLor) {
        String balance = accountObneLor.getAvailableBalance();
        String username = accountObneLor.getUsername();
        String msisdn = accountObneLor.getMsisdn();

        Intent intent = ObneLorScanActivity.createIntent(requireActivity(), balance, username, msisdn);
        startActivity(intent);
    }

    private void startPengantarActivity() {
        Intent intent = SelleTorPengantarActivity.createIntent(requireActivity());
        startActivity(intent);
    }

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static SelleTorFragment newInstance() {
        Bundle arguments = new Bundle();
        SelleTorFragment fragment = new SelleTorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void openScan() {
        viewModel.getResult(accountSelleTor -> {
            startScanActivity(accountSelleTor);
        });
    }

    /**
     * Only layout2 is shown here; loading, content and layout4, whose tap opens the connect
     * screen, are hidden.
     */
    private void showErrorState() {
        binding.layout3.setVisibility(View.GONE);

        binding.layout2.setVisibility(View.VISIBLE);

        binding.layout4.setVisibility(View.GONE);

        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentInfo(AccountInfo accountObneLor) {
        // Only the content section stays visible, and text3 gets the available balance as
        // formatted by ReceiptUtils.formatRupiah.
        binding.layout3.setVisibility(View.GONE);

        binding.layout2.setVisibility(View.GONE);

        binding.layout4.setVisibility(View.GONE);

        binding.contentLayout.setVisibility(View.VISIBLE);

        binding.text3.setText(ReceiptUtils.formatRupiah(accountObneLor.getAvailableBalance()));
    }

    @Override
    public void render(SelleTorViewState state) {
        SelleTorStateRenderer.dispatch(this, state);
    }

    @Override
    public void showError(String message) {
        // The message goes only to the debug log; nothing here puts it on screen.
        logger.debug("{}", message);
        showErrorState();
    }

    @Override
    public void showLoading(boolean progress) {
        // A false argument changes nothing, so the card keeps its previous section until another
        // state arrives.
        if (progress) {
            binding.layout3.setVisibility(View.VISIBLE);

            binding.layout2.setVisibility(View.GONE);

            binding.layout4.setVisibility(View.GONE);

            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onResume calls refreshData, which reads it.
        session = AppPreferences.create(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LargeDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to child 0 on every resume returns a flipped card to its first face when the
        // user comes back.
        binding.switcher.setDisplayedChild(0);
        binding.switcher1.setDisplayedChild(0);

        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment and created before onResume runs refreshData, which calls
        // loadData on it.
        viewModel = new ViewModelProvider(this).get(OnePayViewModel.class);

        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();

        binding.layout4.setOnClickListener(this::onConnectClick);
        binding.layout1.setOnClickListener(this::onPayClick);
        binding.text1.setOnClickListener(this::onDetailClick);
        binding.layout5.setOnClickListener(this::onRefreshClick);
        binding.switcher1.setOnClickListener(this::onToggleFlipper);

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; a
        // recreated view registers a new observer here.
        viewModel.getState().observe(getViewLifecycleOwner(), this::render);
    }

    /**
     * Called from onResume and the refresh tap. It needs session from onCreate and viewModel from
     * onViewCreated, so an earlier call would throw NullPointerException.
     */
    public void refreshData() {
        // With no ObneLor login nothing loads, and the card keeps whichever section it shows.
        if (session.isLoggedInObnelor()) {
            viewModel.loadData();
        }
    }
}
