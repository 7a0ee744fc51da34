/*
 * Shows a feature screen for one CalvizaFeature. The factory stores the feature in the arguments,
 * onCreate reads it back into the field, and onCreateView inflates a fixed layout.
 */
package app.digitalid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.digitalid.model.CalvizaFeature;

import bansosres.LayoutIds;

public class CalvizaFeatureFragment extends Fragment {

    private CalvizaFeature feature;

    /**
     * The feature is stored as a Serializable under the "feature" key, which onCreate later reads.
     * Because it is kept in the arguments, it survives fragment recreation.
     */
    public static CalvizaFeatureFragment newInstance(CalvizaFeature feature) {
        final Bundle args = new Bundle();
        args.putSerializable("feature", feature);
        final CalvizaFeatureFragment fragment = new CalvizaFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = requireArguments();
        // requireArguments throws if the fragment was built without newInstance. The cast expects
        // the stored value to be a CalvizaFeature.
        this.feature = (CalvizaFeature) bundle.getSerializable("feature");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager, which
        // adds the returned view to the container itself.
        return inflater.inflate(LayoutIds.fragmentCalvizaFeature, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }
}
