/*
 * Asks the user to confirm logging out in a yes/no dialog. The positive button calls the logout()
 * inherited from LogoutDialogFragment, and the negative button only dismisses the dialog.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import id.go.evrazo.smartcity.jaki.R;

public class ConfirmLogoutFragment extends LogoutDialogFragment {
    public static ConfirmLogoutFragment newInstance() {
        // No arguments are needed; the empty bundle only keeps the usual factory shape.
        Bundle args = new Bundle();

        ConfirmLogoutFragment fragment = new ConfirmLogoutFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.label_confirm)
                .setMessage(R.string.confirm_logout)
                .setPositiveButton(R.string.label_yes, (dialog, which) -> logout())
                .setNegativeButton(R.string.label_no, (dialog, which) -> dialog.dismiss());

        return dialogBuilder.create();
    }
}
