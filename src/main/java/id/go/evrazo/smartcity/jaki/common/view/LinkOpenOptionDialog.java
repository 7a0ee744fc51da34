/*
 * Dialog that offers two actions for a link passed in through the url argument: open it in another
 * app, or copy it to the clipboard. onCreateDialog uses the link as the title and maps the item
 * index from R.array.link_options to openUrl or copyUrl. mayRemoveScheme strips a leading mailto:
 * both from the title and from the copied text.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.ClipboardUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class LinkOpenOptionDialog extends DialogFragment {
  @FragmentArg
  protected String url;

  public LinkOpenOptionDialog() {

  }

  public static LinkOpenOptionDialog newInstance(String url) {
    Bundle args = new Bundle();
    args.putString("url", url);
    // Returns the subclass so that its onCreate copies "url" from these arguments into the field.
    LinkOpenOptionDialog dialog = new LinkOpenOptionDialog_();
    dialog.setArguments(args);

    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
            .setTitle(mayRemoveScheme(url))
            .setItems(R.array.link_options, (dialog, which) -> {
              switch (which) {
                case 0:
                  openUrl();
                  break;
                case 1:
                  copyUrl();
                  break;
              }
            })
            .create();
  }

  private void openUrl() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));

    try {
      // startActivity throws when no installed app can handle the VIEW intent. The user then gets
      // a toast instead of a crash.
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
    }
  }

  private void copyUrl() {
    // The copied text is the shortened form, so mailto:x is copied as x while the intent still
    // uses the full url.
    ClipboardUtil.copyToClipboard(getContext(), getString(R.string.label_link_label), mayRemoveScheme(url));
    ToastUtil.showToast(getActivity(), R.string.label_link_copied);
  }

  private String mayRemoveScheme(String link) {
    // The check is case-sensitive: mailto:x becomes x, but MAILTO:x is returned unchanged.
    if (link.startsWith("mailto:")) {
      return link.substring(7); // "mailto:".length = 7
    }

    return link;
  }
}
