/*
 * Holds typed references to the payment receipt layout's views so callers skip repeated lookups.
 * inflate creates the layout and hands its root to bind, which looks up each required child by ID
 * and returns a binding only when every one is found; otherwise it throws, naming the missing
 * view. The root is cast to ScrollView, so the layout's root must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the payment receipt: the receipt card, its texts and the save and share buttons.
 */
public final class ReceiptBinding {
    private final ScrollView rootView;

    public final LinearLayout receipt;

    public final TextView merchantText;

    public final TextView amountText;

    public final TextView dateTimeText;

    public final TextView invoiceText;

    public final TextView referenceText;

    public final TextView noteText;

    public final Button requestFolderButton;

    public final Button shareButton;

    /**
     * Private, so instances come only from bind after all nine views are found.
     */
    private ReceiptBinding(ScrollView rootView, LinearLayout receipt, TextView merchantText,
            TextView amountText, TextView dateTimeText, TextView invoiceText, TextView referenceText,
            TextView noteText, Button requestFolderButton, Button shareButton) {
        this.rootView = rootView;
        this.receipt = receipt;
        this.merchantText = merchantText;
        this.amountText = amountText;
        this.dateTimeText = dateTimeText;
        this.invoiceText = invoiceText;
        this.referenceText = referenceText;
        this.noteText = noteText;
        this.requestFolderButton = requestFolderButton;
        this.shareButton = shareButton;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and added to the parent afterwards only when asked,
     * because inflating attached would return the parent and bind would then search the wrong
     * root.
     */
    public static ReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.obnelor_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReceiptBinding bind(View rootView) {
        // id is set before each lookup so that, after a failed lookup, it still holds the ID of
        // the view that was missing.
        int id;
        // Any missing view breaks out of this labelled block, skipping the constructor and falling
        // through to the exception below.
        missingId: {
            id = R.id.receipt;
            LinearLayout receipt = ViewBindings.findChildViewById(rootView, id);
            if (receipt == null) {
                break missingId;
            }
            id = R.id.merchantText;
            TextView merchantText = ViewBindings.findChildViewById(rootView, id);
            if (merchantText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.dateTimeText;
            TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeText == null) {
                break missingId;
            }
            id = R.id.invoiceText;
            TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
            if (invoiceText == null) {
                break missingId;
            }
            id = R.id.referenceText;
            TextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.requestFolderButton;
            Button requestFolderButton = ViewBindings.findChildViewById(rootView, id);
            if (requestFolderButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            // Reached only when all nine children were found.
            return new ReceiptBinding((ScrollView) rootView, receipt, merchantText, amountText, dateTimeText,
                    invoiceText, referenceText, noteText, requestFolderButton, shareButton);
        }
        // The ID's resource name is used so the message names the missing view; if only the share
        // button is absent, the message carries the shareButton ID name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
