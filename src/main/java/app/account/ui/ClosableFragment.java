/*
 * Shows a fixed layout whose close button finishes the hosting activity; it takes no arguments, so
 * newInstance just attaches an empty bundle.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.deleteaccount.LayoutIds;
import app.deleteaccount.ViewIds;

public class ClosableFragment extends Fragment {

    private void onCloseClicked(View view) {
        close();
    }

    public static ClosableFragment newInstance() {
        Bundle args = new Bundle();
        ClosableFragment fragment = new ClosableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finishing the activity closes the whole screen that hosts this fragment, not just the
     * fragment itself, so anything else in that activity goes with it.
     */
    private void close() {
        requireActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.closable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(ViewIds.close).setOnClickListener(clicked -> onCloseClicked(clicked));
    }
}
