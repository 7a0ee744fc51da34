/*
 * Wraps a view that already exists, finds five ImageViews in it and returns them with the view
 * cast to LinearLayout. There are no inflate methods, so bind is the only entry point; it searches
 * IDs in the order copyButton, facebookButton, twitterButton, gmailButton, saveButton and stops at
 * the first absent one, throwing a NullPointerException with that ID's resource name.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.go.evrazo.smartcity.jaki.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the share row of an event detail: copy link, Facebook, Twitter, Gmail and save. It binds
 * a view that is already inflated, the included header of HeaderBinding4.
 */
public final class HeaderBinding3 {
    /**
     * Holds the view handed to bind; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    public final ImageView copyButton;

    public final ImageView facebookButton;

    public final ImageView twitterButton;

    public final ImageView gmailButton;

    public final ImageView saveButton;

    private HeaderBinding3(LinearLayout rootView, ImageView copyButton, ImageView facebookButton,
            ImageView twitterButton, ImageView gmailButton, ImageView saveButton) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.facebookButton = facebookButton;
        this.twitterButton = twitterButton;
        this.gmailButton = gmailButton;
        this.saveButton = saveButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup first stores its ID in id, so the shared throw after the block reports the one
     * that failed: if twitterButton is missing, copyButton and facebookButton are found, the third
     * check breaks out, and the message names twitterButton.
     */
    public static HeaderBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.copyButton;
            ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.facebookButton;
            ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }
            id = R.id.twitterButton;
            ImageView twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }
            id = R.id.gmailButton;
            ImageView gmailButton = ViewBindings.findChildViewById(rootView, id);
            if (gmailButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Reached only with all five views non-null; the cast here throws ClassCastException
            // if the passed view is not a LinearLayout.
            return new HeaderBinding3((LinearLayout) rootView, copyButton, facebookButton, twitterButton,
                    gmailButton, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
