/*
 * Long-press menu for a link, offering to open, copy or share it. The URL arrives as a fragment
 * argument, and newInstance builds the WebViewLinkLongOptionDialog_ subclass, which fills the url
 * field from the arguments before the dialog is built.
 */
package id.go.evrazo.smartcity.jaki.webviewapp.view;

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
public class WebViewLinkLongOptionDialog extends DialogFragment {

    @FragmentArg("url")
    protected String url;


    /**
     * Instantiates the subclass rather than this class, because only the subclass copies the url
     * argument into the field.
     */
    public static WebViewLinkLongOptionDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewLinkLongOptionDialog instance = new WebViewLinkLongOptionDialog_();
        instance.setArguments(args);
        return instance;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(mayRemoveScheme(url))
                .setItems(R.array.webview_link_long_options, (dlg, which) -> {

                    // Positions 0, 1 and 2 must match the order of entries in
                    // webview_link_long_options; any other index does nothing.
                    switch (which) {

                        case 0:
                            openUrl();
                            break;
                        case 1:
                            copyUrl();
                            break;
                        case 2:
                            shareUrl();
                            break;
                    }

                }).create();
    }

    private void openUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }
    }

    /**
     * The clipboard gets the address without a leading mailto, matching the title.
     */
    private void copyUrl() {
        String label = getString(R.string.label_link_label);
        ClipboardUtil.copyToClipboard(getContext(), label, mayRemoveScheme(url));
        ToastUtil.showToast(getActivity(), R.string.label_link_copied);
    }

    /**
     * Sharing sends the full URL as plain text, scheme included.
     */
    private void shareUrl() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);

        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }

    }


    /**
     * Strips only a leading mailto: prefix of seven characters, so mailto:x becomes x while other
     * addresses return unchanged; url must be non-null.
     */
    private String mayRemoveScheme(String url) {
        if (url.startsWith("mailto:")) {
            return url.substring("mailto:".length());
        }
        return url;
    }


}
