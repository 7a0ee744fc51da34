/*
 * Shows a scrollable content view; tapping it opens a separate web-app activity through that
 * activity's intent factory. The view binding is inflated in onCreateView, and its click listener
 * is attached in onViewCreated, so the listener exists only once the view does.
 */
package app.dradavik;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import account.storage.AppPreferences;

import app.session2.TokenStorage;

import app.ui.binding10.ScrollContentBinding;

import id.go.evrazo.smartcity.jaki.pajak.dradavik.DradaVikWebAppActivity;

public class DradaVikFragment extends Fragment {

    private ScrollContentBinding binding;
    private TokenStorage paymentService;
    private AppPreferences authManager;

    public static DradaVikFragment newInstance() {
        Bundle args = new Bundle();
        DradaVikFragment fragment = new DradaVikFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        binding = ScrollContentBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        paymentService = new TokenStorage(requireActivity());
        authManager = new AppPreferences(requireActivity());
        // The whole content area acts as the pay button.
        binding.content.setOnClickListener(this::onPayClick);
    }

    private void onPayClick(View view) {
        openWebApp();
    }

    private void openWebApp() {
        // The target activity builds its own intent. requireActivity throws if the fragment has
        // been detached by the time of the tap.
        Intent intent = DradaVikWebAppActivity.createIntent(requireActivity());
        startActivity(intent);
    }
}
