/*
 * A cancelable informational alert with a message and an OK button that only dismisses it.
 * newInstance stores title and message as arguments, onCreate reads them into fields, and
 * onCreateDialog builds the alert, using a default title when none was given. show(Fragment,
 * String) quietly skips showing when the parent is null or not resumed.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import app.image.options.StyleIds;

public class InfoDialog extends DialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(InfoDialog.class);
    /**
     * Set in onCreate from the arguments; title stays null when the single-argument factory was
     * used.
     */
    private String message, title;

    public static InfoDialog newInstance(String message) {
        return newInstance(null, message);
    }

    public static InfoDialog newInstance(String title, String message) {
        Bundle arguments = new Bundle();
        InfoDialog exitDialog = new InfoDialog();
        exitDialog.setArguments(arguments);
        arguments.putString("message", message);
        arguments.putString("title", title);
        return exitDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null title falls back to the default title resource, as in the exit dialog.
        String dialogTitle = this.title == null ? getString(StyleIds.dialogTitle) : this.title;
        return new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitle)
                .setMessage(message)
                .setPositiveButton(StyleIds.okAction, InfoDialog::onOkClicked)
                .create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            message = arguments.getString("message");
        }
    }

    private static void onOkClicked(DialogInterface dialog, int which) {
        // Nothing to do, the dialog closes itself
    }

    public void show(Fragment parent, String tag) {
        // Unlike the exit dialog, a null or paused parent is accepted and nothing else happens:
        // the message is simply not shown and is not queued for later.
        if (parent != null && parent.isResumed()) {
            show(parent.getParentFragmentManager(), tag);
        } else {
            LOG.debug("Activity is not resumed");
        }
    }
}
