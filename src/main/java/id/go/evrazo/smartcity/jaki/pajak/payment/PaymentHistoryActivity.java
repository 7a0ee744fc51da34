/*
 * Shows payment history in two tabs that swap fragments into one frame: position 0 shows the PBB
 * history and position 1 the regional history. Tapping the tab bar layout opens a filter bottom
 * sheet preset with the filter held in the view model. When the sheet reports a filter through
 * onFilterApplied, the view model stores it and the fragment shown last is told through
 * filterListener. The view model survives recreation, so the filter persists, while filterListener
 * is reassigned each time a tab's fragment is shown.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;

import app.payment.ui.PaymentHistoryFilterListener;
import app.payment.ui.PaymentHistoryFilterSheet;
import app.payment.ui.PaymentHistoryFragment;
import app.payment.ui.PaymentHistoryFragment2;

import app.res7.TextResIds;
import app.res7.ViewIds;

import app.ui.binding10.TabPagerBinding;

import app.payment.viewmodel.PaymentHistoryContract;
import app.payment.viewmodel.PaymentHistoryViewModel;

public class PaymentHistoryActivity extends AppCompatActivity implements PaymentHistoryFilterSheet.FilterSheetListener {

    private static final Logger logger = LoggerFactory.getLogger(PaymentHistoryActivity.class);

    private TabPagerBinding binding;
    /**
     * Holds the current filter. It comes from ViewModelProvider, so it outlives configuration
     * changes.
     */
    private PaymentHistoryContract viewModel;
    /**
     * Points at the fragment most recently placed in the frame, so filter changes reach only that
     * tab.
     */
    private PaymentHistoryFilterListener filterListener;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentHistoryActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tabBarBinding.title.setText(TextResIds.paymentHistoryTitle);
        binding.tabBarBinding.icon.setOnClickListener(this::onBackClicked);
        // Tapping the bar's layout, not just an icon, opens the filter sheet.
        binding.tabBarBinding.layout.setOnClickListener(this::onFilterClicked);

        viewModel = new ViewModelProvider(this).get(PaymentHistoryViewModel.class);

        setupTabs();
    }

    private void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Called when a tab gets selected
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled; any other position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        showPbbHistory();
                        break;
                    case 1:
                        showRegionalHistory();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // If tab 0 is already selected, select() leads to onTabReselected, which does nothing. The
        // direct call below makes sure the PBB fragment is shown either way.
        binding.tabLayout.getTabAt(0).select();

        showPbbHistory();
    }

    private void onBackClicked(View ignored) {
        finish();
    }

    private void onFilterClicked(View ignored) {
        showFilterSheet();
    }

    private void showPbbHistory() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PaymentHistoryFragment fragment = (PaymentHistoryFragment) fragmentManager
                .findFragmentByTag("fragment_pbb_payment_history");

        // replace runs even when an instance is found by tag, so after this call this tab's
        // fragment is the one in the frame.
        if (fragment == null) {
            fragment = PaymentHistoryFragment.newInstance();
        }

        fragmentManager.beginTransaction().replace(binding.pagerFrame.getId(), fragment, "fragment_pbb_payment_history")
                .commit();

        // The PBB fragment doubles as the PaymentHistoryFilterListener that receives filter
        // changes.
        filterListener = fragment;
    }

    private void showRegionalHistory() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PaymentHistoryFragment2 fragment = (PaymentHistoryFragment2) fragmentManager
                .findFragmentByTag("fragment_regional_payment_history");

        if (fragment == null) {
            fragment = PaymentHistoryFragment2.newInstance();
        }

        fragmentManager.beginTransaction().replace(binding.pagerFrame.getId(), fragment, "fragment_regional_payment_history")
                .commit();

        filterListener = fragment;
    }

    private void showFilterSheet() {
        // The sheet opens preset with the filter last stored in the view model.
        final PaymentHistoryFilter lastFilter = viewModel.getFilter();
        logger.debug("Last filter: {}", lastFilter);
        PaymentHistoryFilterSheet sheet = PaymentHistoryFilterSheet.newInstance(lastFilter);
        sheet.show(getSupportFragmentManager(), "payment_filter");
    }

    @Override
    public void onFilterApplied(PaymentHistoryFilter paymentHistoryFilter) {
        // The filter is stored first so the next showFilterSheet presets it, and then it is
        // forwarded to the visible tab. The null check skips forwarding when no tab fragment has
        // been shown.
        viewModel.setFilter(paymentHistoryFilter);

        if (filterListener != null) {
            filterListener.onFilterChanged(paymentHistoryFilter);
        }
    }
}
