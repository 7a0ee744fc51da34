/*
 * Holds typed references to the views of one inflated card layout so callers can reach them
 * without repeated id lookups. Callers either pass an already inflated tree to bind, or call
 * inflate, which inflates the layout and then hands the result to bind. bind checks each required
 * child in a fixed order and builds the object only when all eight are present; otherwise it
 * throws, naming the first missing id. Every field is final and set once in the private
 * constructor, so a binding never changes after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class CardInfoBinding {
    /**
     * Kept private so callers reach the root only through getRoot, typed as the LinearLayout that
     * bind casts to.
     */
    private final LinearLayout rootView;
    public final FrameLayout leftFrame, rightFrame;
    public final ImageView leftImage, rightImage, badgeImage;
    public final TextView titleText, valueText, captionText;

    private CardInfoBinding(LinearLayout rootView, FrameLayout leftFrame, ImageView leftImage,
                           TextView titleText, FrameLayout rightFrame, ImageView rightImage,
                           ImageView badgeImage, TextView valueText, TextView captionText) {
        this.rootView = rootView;
        this.leftFrame = leftFrame;
        this.leftImage = leftImage;
        this.titleText = titleText;
        this.rightFrame = rightFrame;
        this.rightImage = rightImage;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardInfoBinding bind(View rootView) {
        // Holds the id being looked up. Each step overwrites it before its null check, so at the
        // throw it still names the first view that was missing.
        int id;
        id = ViewRes.leadingContainer;
        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftFrame != null) {
            id = ViewRes.leadingImage;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage != null) {
                id = ViewRes.cardTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewRes.trailingContainer;
                    FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rightFrame != null) {
                        id = ViewRes.trailingImage;
                        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (rightImage != null) {
                            id = ViewRes.badgeImage;
                            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (badgeImage != null) {
                                id = ViewRes.valueText;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = ViewRes.captionText;
                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (captionText != null) {
                                        // The cast requires the root itself to be a LinearLayout;
                                        // any other root type fails here with ClassCastException
                                        // even when all eight children exist.
                                        return new CardInfoBinding((LinearLayout) rootView, leftFrame, leftImage, titleText, rightFrame, rightImage, badgeImage, valueText, captionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since findChildViewById yields null when no
        // descendant carries the id. A layout lacking the badge view, for example, reports the
        // badge id's resource name here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params but leaves
        // attachment to the explicit addView below. That way the view passed to bind is always the
        // inflated root rather than the parent.
        View root = inflater.inflate(LayoutRes.cardInfo, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
