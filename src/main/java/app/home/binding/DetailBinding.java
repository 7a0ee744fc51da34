/*
 * Binds the detail layout's seven required child views to typed fields. inflate builds the tree
 * from LayoutIds.detail, optionally adds it to a parent, and passes it to bind. bind looks up
 * container, image, primaryText, secondaryText, badge, label and caption in that fixed order. The
 * first lookup that returns null ends the search, and its resource name goes into a
 * NullPointerException. Only after all seven lookups succeed is the root cast to LinearLayout, so
 * a missing child is reported before a wrong root type.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

public final class DetailBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView badge;

    /**
     * Filled from ViewIds.detailLabel, not from an id named label.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView caption;

    private DetailBinding(
            @NonNull final LinearLayout root,
            @NonNull final FrameLayout container,
            @NonNull final ImageView image,
            @NonNull final TextView primaryText,
            @NonNull final TextView secondaryText,
            @NonNull final ImageView badge,
            @NonNull final TextView label,
            @NonNull final TextView caption
    ) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.badge = badge;
        this.label = label;
        this.caption = caption;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull final LayoutInflater inflater) {
        // Gives the inflater no parent, so the root tag's layout_ attributes are not turned into
        // layout params and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with an attach flag of true would return the parent instead of the new view,
        // so attaching is done separately with addView and bind always receives the inflated root.
        final View root = inflater.inflate(LayoutIds.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull final View root) {
        // Each break below sets this to the id of the view that was not found, so the 0 never
        // reaches getResourceName.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
            final int containerId = ViewIds.detailContainer;
            final FrameLayout container = ViewBindings.findChildViewById(root, containerId);
            final boolean containerExists = container != null;
            if (!containerExists) {
                missingId = containerId;
                break missing;
            }

            // If image is missing, missingId becomes imageId and the five later lookups never run,
            // so a layout lacking both image and caption reports only image.
            final int imageId = ViewIds.detailImage;
            final ImageView image = ViewBindings.findChildViewById(root, imageId);
            if (image == null) {
                missingId = imageId;
                break missing;
            }

            final int primaryTextId = ViewIds.primaryText;
            final TextView primaryText = ViewBindings.findChildViewById(root, primaryTextId);
            if (primaryText == null) {
                missingId = primaryTextId;
                break missing;
            }

            final int secondaryTextId = ViewIds.secondaryText;
            final TextView secondaryText = ViewBindings.findChildViewById(root, secondaryTextId);
            if (secondaryText == null) {
                missingId = secondaryTextId;
                break missing;
            }

            final int badgeId = ViewIds.badge;
            final ImageView badge = ViewBindings.findChildViewById(root, badgeId);
            if (badge == null) {
                missingId = badgeId;
                break missing;
            }

            final int labelId = ViewIds.detailLabel;
            final TextView label = ViewBindings.findChildViewById(root, labelId);
            if (label == null) {
                missingId = labelId;
                break missing;
            }

            final int captionId = ViewIds.caption;
            final TextView caption = ViewBindings.findChildViewById(root, captionId);
            if (caption != null) {
                // Only reached with all seven views non-null; the root is cast here, after the
                // lookups, so a root that is not a LinearLayout fails with ClassCastException only
                // once every child has been found.
                return new DetailBinding(
                        (LinearLayout) root,
                        container,
                        image,
                        primaryText,
                        secondaryText,
                        badge,
                        label,
                        caption
                );
            }
            missingId = captionId;
        }

        // Converts the id of the first missing view into its full resource name for the message,
        // making the absent child identifiable without a debugger.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
