/*
 * Shows a dialog with a scanned QR text and offers actions on it. onCreateDialog treats the text
 * as a link when it starts with http, https, tel or mailto, and picks the option list to match. A
 * tap marks the action as handled and sends the item index to handleLink or handleText. Each
 * action opens, copies or shares the text, records an analytics event and finishes the host
 * activity. On dismissal the host activity, which must implement Listener, is told whether any
 * option was chosen.
 */
package id.go.evrazo.smartcity.jaki.qrcode.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.utils.ClipboardUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.Locale;

public class ScanOptionDialogFragment extends DialogFragment {

    public interface Listener {

        void onDismiss(boolean actionHandled);
    }

    /**
     * Filled from the "text" argument by the ScanOptionDialogFragment_ subclass before onCreate;
     * it must be non-null by onCreateDialog, because isLink calls toLowerCase on it.
     */
    protected String text;

    private Analytics analytics;
    private Listener listener;
    /**
     * Stays false when the dialog is closed without picking an item, for example with back or an
     * outside tap, so the listener then gets false.
     */
    private boolean actionHandled;

    public static ScanOptionDialogFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);

        // Creates the ScanOptionDialogFragment_ subclass because that subclass copies the "text"
        // argument into the text field; a plain instance would leave text null.
        ScanOptionDialogFragment fragment = new ScanOptionDialogFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();
        analytics = Analytics.newInstance(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean isTextLink = isLink(text);

        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.view_scan_option_title, null);
        ((TextView) titleView.findViewById(R.id.title_view)).setText(text);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setCustomTitle(titleView)
                .setItems(isTextLink ? R.array.scan_option_link : R.array.scan_option, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before dispatching, so the onDismiss that follows the item click
                        // reports true.
                        actionHandled = true;
                        if (isTextLink) {
                            handleLink(which);
                        } else {
                            handleText(which);
                        }
                    }
                }).create();
        return alertDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDismiss(actionHandled);
    }

    private void handleLink(int which) {
        // Index 0 opens, 1 copies and 2 shares, so these cases must match the item order of
        // R.array.scan_option_link; any other index only finishes the activity and records no
        // event.
        switch (which) {
            case 0:
                openLink(text);
                analytics.trackAction(R.string.analytics_category_scan_qr, R.string.analytics_action_scan_qr_open_link);
                break;
            case 1:
                copyText(text);
                analytics.trackAction(R.string.analytics_category_scan_qr, R.string.analytics_action_scan_qr_copy_link);
                break;
            case 2:
                shareText(text);
                analytics.trackAction(R.string.analytics_category_scan_qr, R.string.analytics_action_scan_qr_share_link);
                break;
            default:
                getActivity().finish();
        }
    }

    private void handleText(int which) {
        // Same scheme for plain text with R.array.scan_option: 0 copies and 1 shares.
        switch (which) {
            case 0:
                copyText(text);
                analytics.trackAction(R.string.analytics_category_scan_qr, R.string.analytics_action_scan_qr_copy_text);
                break;
            case 1:
                shareText(text);
                analytics.trackAction(R.string.analytics_category_scan_qr, R.string.analytics_action_scan_qr_share_text);
                break;
            default:
                getActivity().finish();
        }
    }

    private void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));

        // If no installed app handles the URI, a toast is shown instead; the activity is finished
        // in both cases.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }
        getActivity().finish();
    }

    private void shareText(String value) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, value);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }
        getActivity().finish();
    }

    private void copyText(String value) {
        // The same string serves as both the clip label and the copied content.
        ClipboardUtil.copyToClipboard(getActivity(), value, value);
        ToastUtil.showToast(getActivity(), R.string.label_qr_scan_copied);
        getActivity().finish();
    }

    private boolean isLink(String text) {
        text = text.toLowerCase(Locale.ENGLISH);
        return text.startsWith("http://") || text.startsWith("https://")
                || text.startsWith("tel:") || text.startsWith("mailto:");
    }
}
