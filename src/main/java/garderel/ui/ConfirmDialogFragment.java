/*
 * Builds a logout confirmation AlertDialog with a title, a message and a single positive button
 * that calls the inherited logout().
 */
package garderel.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.account.ui.BaseLogoutFragment;

import app.resources3.StringRes;

public class ConfirmDialogFragment extends BaseLogoutFragment {
   /**
    * Sets an empty Bundle as the arguments, and this class reads nothing from it.
    */
   public static ConfirmDialogFragment newInstance() {
      Bundle args = new Bundle();
      ConfirmDialogFragment fragment = new ConfirmDialogFragment();
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * The dialog and which values are not used, and a press on the only button always logs out.
    */
   private void onConfirmClicked(DialogInterface dialog, int which) {
      this.logout();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
      // Captured for the button lambda, which runs after onCreateDialog has returned.
      ConfirmDialogFragment fragment = this;
      // The dialog returned by create() is not cancelled by touches outside it.
      builder.setTitle(StringRes.logoutDialogTitle).setMessage(StringRes.logoutDialogMessage).setPositiveButton(StringRes.logoutDialogConfirm, (dialog, which) -> {
         fragment.onConfirmClicked(dialog, which);
      });
      AlertDialog alertDialog = builder.create();
      alertDialog.setCanceledOnTouchOutside(false);
      return alertDialog;
   }
}
