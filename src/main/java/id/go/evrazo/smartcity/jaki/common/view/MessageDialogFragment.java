/*
 * Plain-text message dialog with a single OK button that reports the click to its owner. The title
 * and message are passed as fragment arguments and read into fields by the MessageDialogFragment_
 * subclass that newInstance creates; a null title falls back to the label_info string. On OK,
 * getListener picks the target fragment if it implements Listener, otherwise the hosting activity,
 * and does nothing if neither does. showIfResumed shows the dialog only when the given fragment is
 * resumed.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class MessageDialogFragment extends DialogFragment {
  private static final Logger logger = LoggerFactory.getLogger(MessageDialogFragment.class);

  @FragmentArg
  protected String title;

  @FragmentArg
  protected String message;

  private Listener listener;

  public MessageDialogFragment() {
    // Do nothing
  }

  public static MessageDialogFragment newInstance(String message) {
    // A null title is stored under "title", and onCreateDialog then shows label_info instead.
    return newInstance(null, message);
  }

  public static MessageDialogFragment newInstance(String title, String message) {
    Bundle args = new Bundle();

    MessageDialogFragment dialogFragment = new MessageDialogFragment_();
    dialogFragment.setArguments(args);

    // These keys must match the TITLE_ARG and MESSAGE_ARG constants that the subclass reads in
    // onCreate.
    args.putString("message", message);
    args.putString("title", title);

    return dialogFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Only null triggers the default; an empty string is shown as an empty title.
    String dialogTitle = title == null ? getString(R.string.label_info) : title;

    return new AlertDialog.Builder(getActivity())
            .setTitle(dialogTitle)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The listener is looked up at click time rather than stored, so it follows the
                // current target fragment or activity, for example after recreation.
                Listener listener = getListener();
                if (listener != null) {
                  listener.onOkClicked(MessageDialogFragment.this);
                }
              }
            })
            .create();
  }

  // Resolves the listener from the target fragment first, then the hosting activity
  private Listener getListener() {
    // Checked first, so a dialog opened with setTargetFragment calls that fragment even when the
    // activity also implements Listener.
    if (getTargetFragment() instanceof Listener) {
      return (Listener) getTargetFragment();
    }
    else if (getActivity() instanceof Listener) {
      return (Listener) getActivity();
    }
    else {
      return null;
    }
  }

  public void showIfResumed(Fragment fragment, String tag) {
    if (fragment.isResumed()) {
      // Uses the given fragment's manager. When that fragment is not resumed, for instance after
      // its state was saved and a commit would throw, the dialog is not shown and the case is only
      // logged.
      super.show(fragment.getFragmentManager(), tag);
    }
    else {
      logger.debug("Activity is not resumed");
    }
  }

  public interface Listener {
    void onOkClicked(MessageDialogFragment messageDialog);
  }
}
