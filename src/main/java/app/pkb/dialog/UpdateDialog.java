/*
 * A non-cancelable update prompt built from an UpdateInfo. The static show copies the mandatory
 * flag, notes and URL into arguments through newInstance, onCreate restores them, and
 * onCreateDialog picks the negative button label from the mandatory flag. Update opens the URL
 * with an ACTION_VIEW intent. For a mandatory update, both Later and a failed launch start the
 * intent from HomeActivity.createShutdownIntent; an optional update simply dismisses.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;

import app.model.UpdateInfo;

import app.common3.ToastUtils;

import app.image.options.StyleIds;

import app.update.UpdateStrings;

public class UpdateDialog extends DialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(UpdateDialog.class);

    /**
     * Read from the arguments in onCreate; they keep false and null when no arguments are present.
     */
    private boolean mandatory;
    private String message;
    private String url;

    public static void show(FragmentManager fragmentManager, UpdateInfo updateInfo) {
        LOG.debug("Update available to version: {}", updateInfo.getVersion());
        // The dialog is shown under the fixed tag "update_dialog".
        UpdateDialog
                .newInstance(updateInfo.isMandatory(), updateInfo.getNotes(), updateInfo.getUrl())
                .show(fragmentManager, "update_dialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A mandatory update labels the negative button as closing the app; an optional one labels
        // it "later".
        return new AlertDialog.Builder(getActivity())
                .setTitle(UpdateStrings.updateTitle)
                .setMessage(message)
                .setPositiveButton(UpdateStrings.updateAction, this::onUpdateClicked)
                .setNegativeButton(mandatory ? StyleIds.closeAppAction : UpdateStrings.laterAction, this::onLaterClicked)
                .create();
    }

    public static UpdateDialog newInstance(boolean mandatory, String message, String url) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("mandatory", mandatory);
        arguments.putString("message", message);
        arguments.putString("url", url);

        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mandatory = arguments.getBoolean("mandatory");
            message = arguments.getString("message");
            url = arguments.getString("url");
        }
        // Not cancelable, so the user must press one of the two buttons.
        setCancelable(false);
    }

    private void onUpdateClicked(DialogInterface dialog, int which) {
        openStore();
    }

    private void onLaterClicked(DialogInterface dialog, int which) {
        navigateHomeIfMandatory();
    }

    private void openStore() {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW);
        storeIntent.setData(Uri.parse(url));

        try {
            startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, a toast is shown and a mandatory update then takes
            // the same path as Later.
            ToastUtils.showText(getActivity(), getString(StyleIds.openLinkFailed));
            navigateHomeIfMandatory();
        }
    }

    private void navigateHomeIfMandatory() {
        // For an optional update nothing more is done, and the dialog just closes.
        if (mandatory) {
            startActivity(HomeActivity.createShutdownIntent(getActivity()));
        }
    }
}
