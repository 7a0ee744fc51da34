/*
 * Shows an info dialog with a message taken from its arguments, which the user cannot cancel, and
 * reports the OK tap to the host activity through the Listener interface.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;

public class RegisterFailedDialogFragment extends DialogFragment{

    private String message;
    private Listener listener;

    public static RegisterFailedDialogFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        // The message is kept in the arguments so it survives recreation; onCreateDialog reads it
        // back under the same key.
        bundle.putString("message", message);

        RegisterFailedDialogFragment dialog = new RegisterFailedDialogFragment();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot dismiss the dialog, so the OK button is the only way out
        // and it calls the listener.
        setCancelable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        message = getArguments().getString("message");

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_info)
                .setMessage(message)
                .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.onOkClicked();
                    }
                })
                .create();
    }


    public interface Listener {
        public void onOkClicked();
    }
}
