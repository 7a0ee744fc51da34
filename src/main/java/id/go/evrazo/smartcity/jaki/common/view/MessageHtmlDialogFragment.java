/*
 * OK-only dialog that renders its message as HTML in a TextView from fragment_message_html_dialog.
 * Like the plain message dialog, newInstance stores the title and message as arguments on a
 * MessageHtmlDialogFragment_ instance, which copies them into the fields. A null title becomes
 * label_info, and an OK press is reported through Listener to the target fragment, or else to the
 * activity.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class MessageHtmlDialogFragment extends DialogFragment {
  @FragmentArg
  protected String title;

  @FragmentArg
  protected String message;

  private Listener listener;

  public MessageHtmlDialogFragment() {
    // Do nothing
  }

  public static MessageHtmlDialogFragment newInstance(String message) {
    // Passing a null title makes onCreateDialog fall back to label_info.
    return newInstance(null, message);
  }

  public static MessageHtmlDialogFragment newInstance(String title, String message) {
    Bundle args = new Bundle();

    MessageHtmlDialogFragment dialogFragment = new MessageHtmlDialogFragment_();
    dialogFragment.setArguments(args);

    args.putString("message", message);
    args.putString("title", title);

    return dialogFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    String dialogTitle = title == null ? getString(R.string.label_info) : title;
    // Inflated with a null parent because the AlertDialog supplies the container. getActivity must
    // be non-null here.
    View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_message_html_dialog, null);
    TextView textView = view.findViewById(R.id.text_view);

    // Text is set through TextViewUtil.setHtmlText instead of the builder's setMessage, which
    // would show the markup as literal text.
    TextViewUtil.setHtmlText(textView, message);

    return new AlertDialog.Builder(getActivity())
            .setTitle(dialogTitle)
            .setView(view)
            .setPositiveButton(R.string.label_ok, (dialog, which) -> {
              // Resolved at click time, so the current target fragment or activity receives the
              // call.
              Listener listener = getListener();
              if (listener != null) {
                listener.onOkClicked(MessageHtmlDialogFragment.this);
              }
            })
            .create();
  }

  // Resolves the listener from the target fragment first, then the hosting activity
  private Listener getListener() {
    // The target fragment wins over the activity. If neither implements Listener, pressing OK only
    // closes the dialog.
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

  public interface Listener {
    void onOkClicked(MessageHtmlDialogFragment messageDialog);
  }
}
