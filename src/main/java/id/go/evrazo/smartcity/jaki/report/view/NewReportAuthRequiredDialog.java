/*
 * Shows the message passed to newInstance in an information dialog with Login and Close buttons.
 * Close only dismisses the dialog. Login forwards to a Listener, which is looked up at the moment
 * of the click: the target fragment when it implements Listener, otherwise the host activity.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;

public class NewReportAuthRequiredDialog extends DialogFragment {

    public interface Listener {

        void onLoginClicked();
    }

    /**
     * Stores the message under "message", the key onCreateDialog reads. Building the dialog
     * without these arguments fails, because getArguments() would be null.
     */
    public static NewReportAuthRequiredDialog newInstance(String message) {

        Bundle args = new Bundle();
        args.putString("message", message);
        NewReportAuthRequiredDialog fragment = new NewReportAuthRequiredDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null message string is allowed; the dialog then shows no body text.
        String message = getArguments().getString("message");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_info)
                .setMessage(message)
                .setPositiveButton(R.string.label_login, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        getListener().onLoginClicked();
                    }
                })
                .setNegativeButton(R.string.label_close, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();
    }

    /**
     * When the target fragment does not implement Listener, the activity is cast without a check.
     * An activity that is not a Listener throws ClassCastException on the Login click.
     */
    private Listener getListener() {
        return getTargetFragment() instanceof Listener ?
                (Listener) getTargetFragment() : (Listener) getActivity();
    }
}
