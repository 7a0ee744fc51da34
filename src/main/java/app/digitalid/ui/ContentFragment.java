/*
 * Inflates a generated root-only view binding and returns its root. The fragment takes no
 * arguments and adds no behaviour of its own.
 */
package app.digitalid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding7.RootOnlyBinding;

public class ContentFragment extends Fragment {

    private RootOnlyBinding binding;

    /**
     * Sets an empty arguments bundle, so requireArguments would not throw if later code reads it.
     */
    public static ContentFragment newInstance() {
        final Bundle args = new Bundle();
        final ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so later view code can reach its root.
        this.binding = RootOnlyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
