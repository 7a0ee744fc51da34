/*
 * Binds the thumb pair strip, a LinearLayout root holding two images and two buttons. inflate
 * builds the tree from LayoutRes.thumb_pair_strip and hands the root to bind. bind casts the root,
 * then finds the left image, right image, left button and right button in order, throwing with the
 * resource name of the first missing ID. The root appears in both rootView and container, which
 * point to the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ThumbPairStripBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes its single cast root for both constructor
     * arguments.
     */
    public final LinearLayout container;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final Button leftButton;

    public final Button rightButton;

    private ThumbPairStripBinding(LinearLayout rootView, LinearLayout container, ImageView leftImage, ImageView rightImage, Button leftButton, Button rightButton) {
        this.rootView = rootView;
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so parent only supplies layout parameters, then adds the root itself when
     * attachToRoot is true; parent must be non-null in that case.
     */
    public static ThumbPairStripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.thumb_pair_strip, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThumbPairStripBinding bind(View rootView) {
        // This cast comes first, so a root of another type throws ClassCastException before any
        // child is looked up.
        LinearLayout container = (LinearLayout) rootView;
        int id = IdRes.left_image;
        // Leaving this block early means a required view is missing.
        missing:
        {
            // The four lookups run in a fixed order and stop at the first miss. For example, if
            // right_image is absent, id becomes IdRes.right_image and the buttons are never looked
            // up.
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) break missing;
            id = IdRes.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) break missing;
            id = IdRes.left_button;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) break missing;
            id = IdRes.right_button;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) break missing;
            return new ThumbPairStripBinding(
                (LinearLayout) rootView, container, leftImage, rightImage, leftButton, 
                rightButton);
        }

        // id still names the failed lookup; getResourceName resolves it against the root's
        // resources to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
