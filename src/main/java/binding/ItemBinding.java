/*
 * Binds the item layout, whose LinearLayout root holds an icon, an avatar and name and description
 * texts. inflate inflates without attaching, adds the root to the parent when asked, and calls
 * bind. bind casts the root first, then looks up the four children by ID and throws
 * NullPointerException naming the first missing one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res2.IdRes;
import app.res2.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#item}.
 */
public final class ItemBinding {

    /**
     * Same object as contentLayout, because bind casts the root for both.
     */
    private final LinearLayout rootView;

    /**
     * The root itself, not a separate child found by ID.
     */
    public final LinearLayout contentLayout;

    /**
     * Found under IdRes.image, the same ID that CameraScreenBinding uses for its overlay image.
     */
    public final ImageView iconImage;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView descriptionText;

    private ItemBinding(
        final LinearLayout rootView,
        final LinearLayout contentLayout,
        final ImageView iconImage,
        final ImageView avatarImage,
        final TextView nameText,
        final TextView descriptionText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns the item's root.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link ItemBinding} from layout {@link LayoutRes#item}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link ItemBinding}
     */
    public static ItemBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // The root is inflated detached so the call returns the item root; the parent only
        // supplies layout params.
        final View rootView = layoutInflater.inflate(
            LayoutRes.item, parent, false);
        // Requires a non-null parent when isAttachedToParent is true.
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Method for binding {@link ItemBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link ItemBinding}
     */
    public static ItemBinding bind(final View rootView) {
        // The cast runs before any lookup, so a non-LinearLayout root fails with
        // ClassCastException even if every child exists.
        final LinearLayout contentLayout = (LinearLayout)rootView;
        int id;
        // id is reused for every lookup so each failure message names the ID that was just
        // missing.
        id = IdRes.image;
        final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.avatar_image;
        final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.name_text;
        final TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.description_text;
        final TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast again for rootView; rootView and contentLayout end up as the same
        // object.
        return new ItemBinding((LinearLayout)rootView, contentLayout, iconImage, avatarImage, nameText, descriptionText);
    }
}
