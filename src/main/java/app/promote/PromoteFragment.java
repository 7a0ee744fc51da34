/*
 * Shows a promotion screen whose title opens the new-report screen from the feature provider's
 * navigator and logs that choice to analytics. The subtitle text and the Analytics instance are
 * set in onViewCreated, which must run before the title can be clicked.
 */
package app.promote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.beranda.resource.StringRes;
import app.common3.ViewUtils;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;

import ui.binding3.ScrollDetailBinding;

public class PromoteFragment extends Fragment {
    private ScrollDetailBinding binding;
    private Analytics analytics;

    private void openReportForm(@SuppressWarnings("unused") View v) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(requireActivity().getApplication());
        // The intent comes from the navigator, so this fragment does not depend on the report
        // screen's class.
        Intent intent = featureProvider.getNavigator().getNewReportIntent(requireActivity());
        startActivity(intent);
        // Logged after startActivity, so a start that throws leaves the event unrecorded.
        analytics.logSelectContent(
            "buat_laporan",
            "main_feature",
            "promote_screen"
        );
    }

    /**
     * The arguments Bundle is empty.
     */
    public static PromoteFragment newInstance() {
        Bundle arguments = new Bundle();
        PromoteFragment promoteFragment = new PromoteFragment();
        promoteFragment.setArguments(arguments);
        return promoteFragment;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = ScrollDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ViewUtils.setText(binding.subtitleView, getString(StringRes.promoteSubtitle));

        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(requireActivity().getApplication());
        analytics = featureProvider.getAnalytics();

        // Registered after analytics is assigned, so a click always finds it set.
        binding.titleView.setOnClickListener(v -> openReportForm(v));
    }
}
