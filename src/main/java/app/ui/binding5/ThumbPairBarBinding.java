/*
 * Binds a layout with a LinearLayout root holding two images and two buttons. inflate builds the
 * tree from LayoutRes.thumb_pair_bar and hands the root to bind. bind casts the root, then finds
 * the left image, right image, left button and right button in that order, throwing with the first
 * missing ID. The root is stored twice, as root and as container, and both refer to the same
 * object.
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

public final class ThumbPairBarBinding {
    private final LinearLayout root;

    /**
     * Same object as root, because bind passes the cast rootView for both constructor arguments.
     */
    public final LinearLayout container;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final Button leftButton;

    public final Button rightButton;

    private ThumbPairBarBinding(LinearLayout root, LinearLayout container, ImageView leftImage, ImageView rightImage, Button leftButton, Button rightButton) {
        this.root = root;
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ThumbPairBarBinding bind(View rootView) {
        // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // even when all four children exist.
        LinearLayout container = (LinearLayout) rootView;
        int id = IdRes.left_image;
        // Leaving this block early means a required view is missing.
        missing:
        {
            // Lookups stop at the first miss. If right_button is absent, the three earlier views
            // are found, id ends as IdRes.right_button, and that name is reported.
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
            return new ThumbPairBarBinding(
                (LinearLayout) rootView, container, leftImage, rightImage, leftButton, 
                rightButton);
        }

        // getResourceName turns the failed numeric ID into its resource name, and throws
        // Resources.NotFoundException if the ID is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching so that parent only supplies layout parameters. The root is added
     * by hand when attachToRoot is true, and parent must then be non-null.
     */
    public static ThumbPairBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.thumb_pair_bar, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
