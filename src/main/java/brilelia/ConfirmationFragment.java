/*
 * Shows a dialog with two exits: closing it finishes the whole host activity, while confirming
 * only dismisses the dialog and leaves the activity running. The layout is inflated as the
 * dialog's content, and its style comes from getTheme.
 */
package brilelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.image.options.ArrayIds;

import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryViewIds;

public class ConfirmationFragment extends DialogFragment {

    public static ConfirmationFragment newInstance() {
        Bundle args = new Bundle();
        ConfirmationFragment fragment = new ConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(SecondaryLayoutIds.CONFIRMATION_FRAGMENT, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(SecondaryViewIds.CLOSE_BUTTON).setOnClickListener(this::onCloseClick);
        view.findViewById(SecondaryViewIds.CONFIRM_BUTTON).setOnClickListener(this::onConfirmClick);
    }

    /**
     * Overridden so the dialog uses this style resource instead of the default dialog theme.
     */
    @Override
    public int getTheme() {
        return ArrayIds.CONFIRMATION_LAYOUT;
    }

    private void onCloseClick(View view) {
        // Ends the host activity, not just the dialog.
        requireActivity().finish();
    }

    private void onConfirmClick(View view) {
        dismiss();
    }
}
