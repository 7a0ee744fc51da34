/*
 * Shows a loading layout and logs a screen analytics code each time its view is created.
 */
package app.pkb.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import renberel.ui.LayoutIds;
import renberel.ui.StringIds;

public class LoadingFragment extends Fragment {

    private LegacyTracker controller;

    public static LoadingFragment newInstance() {
        Bundle args = new Bundle();

        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after the view exists, so the screen event is logged again whenever the view is
        // recreated.
        controller = LegacyTrackerFactory.create(requireActivity());
        controller.logCode(StringIds.loadingScreen);
    }
}
