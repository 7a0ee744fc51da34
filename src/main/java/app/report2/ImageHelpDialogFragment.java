/*
 * Builds a non-cancelable help dialog that shows a bundled HTML page in a WebView and a checkbox
 * bound to a stored preference. Pressing OK saves the checkbox state, dismisses the dialog and
 * notifies the host activity through HelpDismissListener, which the activity must implement.
 * Because onCreate disables cancelling, back presses and outside touches do not close it, so OK is
 * the user's way out.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common3.Prefs;
import app.image.options.StyleIds;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

/**
 * Dialog Image Help
 */
public class ImageHelpDialogFragment extends DialogFragment {

    public interface HelpDismissListener {
        public void onDismissed();
    }

    public ImageHelpDialogFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ImageHelpDialogFragment.
     */
    public static ImageHelpDialogFragment newInstance() {
        Bundle args = new Bundle();

        ImageHelpDialogFragment fragment = new ImageHelpDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        // The cast happens while the dialog is built, so a host that lacks HelpDismissListener
        // fails with ClassCastException when the dialog is created.
        HelpDismissListener listener = (HelpDismissListener) getActivity();

        // Use the Builder class for convenient dialog construction
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(Styles.imageHelpDialog, null, false);
        CheckBox checkBox = layout.findViewById(Ids.helpCheckBox);
        WebView webView = layout.findViewById(Ids.helpWebView);

        // Loads a page packaged in the app's assets under help/report, so no network is involved.
        webView.loadUrl("file:///android_asset/help/report/report_image_help.html");

        Prefs prefs = Prefs.getInstance(getActivity());

        // The checkbox starts from the stored flag, so reopening the dialog shows the user's last
        // choice.
        checkBox.setChecked(prefs.isImgPickerHelpShown());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setTitle(ResourceIds.imageHelpTitle)
                .setView(layout)
                .setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The preference is written only here, on OK, so the stored flag changes
                        // only when the user confirms.
                        prefs.setImgPickerHelpShown(checkBox.isChecked());

                        dialog.dismiss();

                        listener.onDismissed();
                    }
                });

        dialog = builder.create();

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With this off, neither the back key nor a touch outside the dialog dismisses it.
        setCancelable(false);
    }
}
