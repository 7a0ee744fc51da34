/*
 * Yes/no confirmation dialog whose title, message and button labels travel as fragment arguments
 * and are read back into the annotated fields before the dialog is built. The factory methods pack
 * these under keys that must match the constants in ConfirmDialogFragment_, which is the class
 * they instantiate. Answers go to a Listener taken from the target fragment, or else from the
 * hosting activity, once the activity is created.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class ConfirmDialogFragment extends DialogFragment {

    @FragmentArg
    protected String title;

    @FragmentArg
    protected String message;

    @FragmentArg
    protected String yesLabel;

    @FragmentArg
    protected String noLabel;

    private Listener listener;

    public static ConfirmDialogFragment newInstance(String message) {
        // Only the message is given; the null title and labels fall back to the confirm, yes and
        // no strings in onCreateDialog.
        return newInstance(null, message, null, null);
    }

    public static ConfirmDialogFragment newInstance(Context context, int titleId, int messageId, int yesLabelId, int noLabelId) {
        return newInstance(context.getString(titleId), context.getString(messageId), context.getString(yesLabelId), context.getString(noLabelId));
    }

    public static ConfirmDialogFragment newInstance(String title, String message, String yesLabel, String noLabel) {
        Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("message", message);
        args.putString("yesLabel", yesLabel);
        args.putString("noLabel", noLabel);

        // The subclass is created so that its onCreate copies these arguments into the fields.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A set target fragment wins over the activity. Whichever one is used must implement
        // Listener, or this cast throws ClassCastException.
        listener = (Listener) getTargetFragment();
        if (listener == null)
            listener = (Listener) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Null means no value was supplied, so a default resource string is used; an empty string
        // is kept as it is.
        String dialogTitle = (title == null ? getString(R.string.label_confirm) : title);
        String dialogYesLabel = (yesLabel == null ? getString(R.string.label_yes) : yesLabel);
        String dialogNoLabel = (noLabel == null ? getString(R.string.label_no) : noLabel);

        builder.setTitle(dialogTitle)
            .setMessage(message)
            .setPositiveButton(dialogYesLabel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    listener.onPositiveAnswer(ConfirmDialogFragment.this);
                }
            })
            .setNegativeButton(dialogNoLabel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    listener.onNegativeAnswer(ConfirmDialogFragment.this);
                }
            });
        return builder.create();
    }

    public interface Listener {
        void onPositiveAnswer(ConfirmDialogFragment dialog);

        void onNegativeAnswer(ConfirmDialogFragment dialog);
    }
}
