/*
 * Shows a panel whose single action button opens the home intent supplied by the app's feature
 * provider. When the view is created it also logs a screen code through a new analytics tracker.
 * The binding lives only between onCreateView and onDestroyView.
 */
package app.velnolio.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.ui.binding8.ActionPanelBinding;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

public class VelnoLioMenuFragment extends Fragment {

    private static final Logger LOG = LoggerFactory.getLogger(VelnoLioMenuFragment.class);

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private ActionPanelBinding binding;
    private LegacyTracker loader;

    public VelnoLioMenuFragment() {
    }

    public static VelnoLioMenuFragment newInstance() {
        // The arguments Bundle is empty, but it is still set so the fragment always has arguments.
        Bundle bundle = new Bundle();
        VelnoLioMenuFragment velnoLioMenuFragment = new VelnoLioMenuFragment();
        velnoLioMenuFragment.setArguments(bundle);
        return velnoLioMenuFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target intent comes from the feature provider's navigator, so this fragment
                // does not name the home activity.
                Intent intentCheck = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                        .getNavigator()
                        .getHomeIntent(getActivity());
                startActivity(intentCheck);

            }
        });

        /*
          Tracking Analytics
         */
        loader = LegacyTrackerFactory.create(requireActivity());
        // The tracker is created anew on each view creation and logs the same screen code as the
        // other ambulance screens.
        loader.logCode(StyleIds.screenVelnoLio);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the click listener and the binding do not hold on to the
        // destroyed view.
        binding = null;
    }

}
