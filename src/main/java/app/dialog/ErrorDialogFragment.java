/*
 * Shows a modal error alert whose positive button closes the whole host activity and whose
 * negative button closes only the alert.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.image.options.StyleIds;
import app.res7.TextResIds;

public class ErrorDialogFragment extends DialogFragment {

    public static ErrorDialogFragment newInstance() {
        Bundle args = new Bundle();
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title, message and button labels are resource ids, so the text comes from the app's
        // resources. requireActivity throws if the fragment is not attached.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(StyleIds.ERROR_TITLE)
                .setMessage(TextResIds.ERROR_MESSAGE)
                .setPositiveButton(StyleIds.EXIT_BUTTON, this::onExitClick)
                .setNegativeButton(StyleIds.RETRY_BUTTON, this::onRetryClick)
                .create();
    }

    private void onExitClick(DialogInterface dialog, int which) {
        // Ends the host activity, not just the dialog.
        requireActivity().finish();
    }

    private void onRetryClick(DialogInterface dialog, int which) {
        // Only closes the dialog. Nothing here repeats the failed action.
        dismiss();
    }
}
