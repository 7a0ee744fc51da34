/*
 * Shows a list dialog for one link, titled with the link minus any mailto prefix, whose items open
 * it in another app, copy it to the clipboard or share it as text. The link arrives in the
 * fragment arguments set by newInstance and is read back in onCreate before onCreateDialog builds
 * the list; each selection is routed by its position in that list.
 */
package app.webview;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common3.ClipboardHelper;
import app.common3.ToastUtils;
import app.image.options.ConfigIds;
import app.image.options.StyleIds;

public class LinkOptionsDialog extends DialogFragment {
    
    /**
     * Null until onCreate reads the arguments, and it stays null if the fragment was made without
     * newInstance.
     */
    private String url;

    private void copyLink() {
        // Copies the link without its mailto prefix, so an email link is copied as the bare
        // address.
        ClipboardHelper.copyToClipboard(getContext(),getString(StyleIds.linkClipLabel),stripMailto(url));
        ToastUtils.showMessage(getActivity(), StyleIds.linkCopiedMessage);
    }

    private void onOptionSelected(DialogInterface dialog, int which) {
        // Positions follow the order of the ConfigIds.linkOptions items. Reordering that array
        // changes which action runs.
        switch (which) {
            case 0:
                openLink();
                break;
            case 1:
                copyLink();
                break;
            case 2:
                shareLink();
                break;
        }
    }

    /**
     * Removes a leading mailto: scheme, which is 7 characters long; for example mailto:x becomes
     * x, while any other link passes through unchanged.
     */
    private String stripMailto(String link) {
        return link.startsWith("mailto:") ? link.substring(7) : link;
    }

    /**
     * Keeping the link in the arguments bundle lets it survive the system recreating the fragment.
     */
    public static LinkOptionsDialog newInstance(String url) {
        Bundle data = new Bundle();
        data.putString("url",url);

        LinkOptionsDialog fragment = new LinkOptionsDialog();
        fragment.setArguments(data);

        return fragment;
    }

    private void openLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the link as given, prefix included, and shows a toast when no app handles it.
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException error) {
            ToastUtils.showMessage(getActivity(),StyleIds.noAppToOpenLink);
        }
    }

    private void shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT,url);

        try {
            startActivity(intent);
            // The hosting activity is finished once a share target has taken the link.
            getActivity().finish();
        } catch (ActivityNotFoundException error) {
            ToastUtils.showMessage(getActivity(),StyleIds.noAppToOpenLink);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(stripMailto(url))
                .setItems(ConfigIds.linkOptions, (dialog, which) -> onOptionSelected(dialog,which))
                .create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if ( arguments != null ) {
            url = arguments.getString("url");
        }
    }

}
