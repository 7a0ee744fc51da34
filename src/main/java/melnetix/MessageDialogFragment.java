/*
 * A modal alert that shows one message with an info title and a single OK button. Pressing OK
 * finishes the host activity. The message travels in the fragment arguments, so it survives
 * re-creation of the fragment.
 */
package melnetix;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.image.options.StyleIds;

public class MessageDialogFragment extends DialogFragment {
    private String message;

    /**
     * Ends the whole host activity, not just the dialog, so showing this dialog is a way to leave
     * the screen.
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    public static MessageDialogFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);

        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the message field, which onCreate has already filled because onCreate runs
        // before onCreateDialog. Without the "message" argument the dialog shows no message text.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(StyleIds.infoTitle)
                .setMessage(message)
                .setPositiveButton(StyleIds.okLabel, (dialog, which) -> MessageDialogFragment.this.onOkClicked(dialog, which))
                .create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or an outside tap cannot dismiss it. OK is the only way out, and
        // it finishes the activity.
        setCancelable(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            message = bundle.getString("message");
        }
    }
}
