/*
 * A non-cancelable alert that shows a message and closes the hosting activity when its single OK
 * button is pressed. The factory stores title and message in the arguments bundle, onCreate copies
 * them into fields, and onCreateDialog builds the alert from those fields. show(Fragment, String)
 * displays the dialog only while the parent fragment is resumed, and otherwise finishes the
 * activity at once.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import app.image.options.StyleIds;

public class ExitDialog extends DialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(ExitDialog.class);

    /**
     * Filled from the arguments in onCreate; both stay null if the dialog was built without the
     * factory.
     */
    private String message, title;

    public static ExitDialog newInstance(String message) {
        return newInstance(null, message);
    }

    public static ExitDialog newInstance(String title, String message) {
        Bundle arguments = new Bundle();
        ExitDialog exitDialog = new ExitDialog();
        // The bundle is attached before it is filled; the fragment keeps this same Bundle, so the
        // later puts still end up in its arguments.
        exitDialog.setArguments(arguments);
        arguments.putString("message", message);
        arguments.putString("title", title);
        return exitDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press and outside touches cannot dismiss the dialog, so OK, which finishes the
        // activity, is the only way out.
        setCancelable(false);

        // A null title, as passed by newInstance(message), selects the default title resource.
        String dialogTitle = this.title == null ? getString(StyleIds.dialogTitle) : this.title;
        return new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitle)
                .setMessage(message)
                .setPositiveButton(StyleIds.okAction, this::onOkClicked)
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

    private void onOkClicked(DialogInterface dialog, int which) {
        // Finishes the whole activity rather than only dismissing, so the screen behind the dialog
        // is left too.
        getActivity().finish();
    }

    public void show(Fragment parent, String tag) {
        Activity activity = parent.getActivity();
        // A paused parent gets the dialog's outcome, finishing the activity, straight away; an
        // activity that is already finishing is left alone.
        if (parent.isResumed()) {
            show(parent.getParentFragmentManager(), tag);
        } else if (activity != null && !activity.isFinishing()) {
            LOG.debug("Parent is paused");
            activity.finish();
        }
    }
}
