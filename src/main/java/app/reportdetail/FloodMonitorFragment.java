/*
 * Shows a pair of cards. The first starts the activity built by PantauBanjirActivity.createIntent,
 * and the second opens a fixed web page through CustomTabs.openInChromeCustomTab. The binding is
 * inflated in onCreateView, and onViewCreated, which runs after it, wires both cards.
 */
package app.reportdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.CardPairBinding;

import id.go.evrazo.smartcity.jaki.pantaubanjir.PantauBanjirActivity;

import app.common3.CustomTabs;

public class FloodMonitorFragment extends Fragment {

    private CardPairBinding binding;

    /**
     * Gives the fragment an empty arguments bundle; nothing here reads arguments.
     */
    public static FloodMonitorFragment newInstance() {
        Bundle args = new Bundle();
        FloodMonitorFragment fragment = new FloodMonitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        binding = CardPairBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.firstCard.setOnClickListener(this::onFloodMonitorClick);
        binding.secondCard.setOnClickListener(this::onDashboardClick);
    }

    private void onFloodMonitorClick(View view) {
        openFloodMonitor();
    }

    private void onDashboardClick(View view) {
        openDashboardWeb();
    }

    private void openFloodMonitor() {
        // requireActivity throws if the fragment is not attached to an activity when the card is
        // clicked.
        Intent monitorIntent = PantauBanjirActivity.createIntent(requireActivity());
        startActivity(monitorIntent);
    }

    private void openDashboardWeb() {
        CustomTabs.openInChromeCustomTab(requireActivity(), "https://pantaubanjir.evrazo.go.id/dasbor-pantau-banjir");
    }
}
