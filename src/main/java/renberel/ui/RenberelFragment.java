/*
 * Shows a tappable home tile whose click logs a select-content analytics event and then queries
 * the feature toggle for the renberel route. The analytics and toggle objects come from the
 * FeatureProvider in onViewCreated, before the click listener is attached, so both are set by the
 * time a click can arrive.
 */
package renberel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;

import ui.binding3.ConstraintImageTextBinding;

/**
 * Home screen tile that logs a select-content event and then opens the renberel feature route.
 */
public class RenberelFragment extends Fragment {
    private ConstraintImageTextBinding binding;
    private FeatureToggle router;
    private Analytics tracker;

    /**
     * The event name "renberel", content type "button" and source "homepage_screen" are fixed, so
     * every tap logs the same three values.
     */
    private void onBadgeClick(View view) {
        final String event = "renberel";
        final String content = "button";
        final String source = "homepage_screen";

        tracker.logSelectContent(event, content, source);
        router.isEnabled("jaki:/feature/renberel");
    }

    public static RenberelFragment newInstance() {
        Bundle args = new Bundle();

        RenberelFragment fragment = new RenberelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RenberelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConstraintImageTextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Initialize Dependencies

        final FeatureProvider provider = FeatureProviders.getFeatureProvider(requireActivity().getApplication());

        tracker = provider.getAnalytics();
        // The toggle is obtained for the hosting activity, while the provider itself is looked up
        // from the application.
        router = provider.getFeatureToggleFor(requireActivity());

        // Set OnClick Listener

        binding.container.setOnClickListener(this::onBadgeClick);
    }
}
