/*
 * Non-cancelable help dialog for the image picker that shows a bundled HTML page in a WebView,
 * with a checkbox tied to a persisted setting. onCreateDialog sets the checkbox from
 * PersistentSetting and writes its state back only when the positive button is pressed.
 * newInstance returns the ImagePickerHelpDialog_ subclass with an empty argument bundle.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.PersistentSetting;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ImagePickerHelpDialog extends DialogFragment {
  /**
   * Points into the app's own assets folder, so the page loads without a network.
   */
  public static final String DEFAULT_HELP_URL = "file:///android_asset/help/report/report_image_help.html";

  public static ImagePickerHelpDialog newInstance() {
    Bundle args = new Bundle();
    ImagePickerHelpDialog dialog = new ImagePickerHelpDialog_();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With cancelling disabled, the back key and taps outside do not close the dialog. The
    // positive button is then the only way out, and also the only place the setting is saved.
    setCancelable(false);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Inflated with a null parent and attachToRoot false, because the AlertDialog hosts the view
    // itself.
    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_report_image_picker_help, null, false);
    CheckBox showNextCheck = contentView.findViewById(R.id.show_next_check);
    WebView webView = contentView.findViewById(R.id.web_view);

    webView.loadUrl(DEFAULT_HELP_URL);

    PersistentSetting setting = PersistentSetting.getInstance(getActivity());

    showNextCheck.setChecked(setting.isShowImagePickerHelp());

    return new AlertDialog.Builder(getActivity())
            .setView(contentView)
            .setTitle(R.string.label_pick_image_guide)
            .setView(contentView)
            .setPositiveButton(R.string.label_understood, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Stores the checkbox state at the moment of dismissal, so a toggle made while the
                // dialog is open is saved only through this button.
                setting.isShowImagePickerHelp(showNextCheck.isChecked());
                dialog.dismiss();
              }
            })
            .create();
  }
}
