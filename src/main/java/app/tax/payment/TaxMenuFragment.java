/*
 * Entry menu for tax payment. Each time its view is created it logs a screen code through a legacy
 * tracker, and a tap on the content layout opens RegionalTaxActivity.
 */
package app.tax.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.res7.TextResIds;
import app.ui.binding10.ScrollContentBinding2;

import id.go.evrazo.smartcity.jaki.pajak.regional.RegionalTaxActivity;

public class TaxMenuFragment extends Fragment {

    private ScrollContentBinding2 binding;

    private LegacyTracker loader;

    private void onRegionalClick(View v) {
        openRegionalTax();
    }

    public static TaxMenuFragment newInstance() {
        Bundle args = new Bundle();
        TaxMenuFragment fragment = new TaxMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openRegionalTax() {
        startActivity(RegionalTaxActivity.newIntent(requireActivity()));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ScrollContentBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new tracker is created and the code is logged on every onViewCreated, so re-creating
        // the view, for example when coming back from the back stack, logs the screen again.
        loader = LegacyTrackerFactory.create(requireContext());
        loader.logCode(TextResIds.screenTaxMenu);
        binding.contentLayout.setOnClickListener(this::onRegionalClick);
    }
}
