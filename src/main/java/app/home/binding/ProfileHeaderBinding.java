/*
 * Binds the profile header layout to an icon, four LinearLayout sections and a title. inflate
 * builds the tree from LayoutIds.profileHeader, may add it to a parent, and calls bind. bind looks
 * up icon, header, body, footer, actions and title strictly in that order. The first lookup that
 * returns null sets missingId and leaves the labelled block, and its resource name goes into a
 * NullPointerException. Only when the title lookup succeeds is the root cast to LinearLayout and
 * the holder created.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

public final class ProfileHeaderBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * header, body, footer and actions must each be a LinearLayout; a view of another type under
     * one of those ids makes its assignment fail with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout actions;

    /**
     * Filled from ViewIds.title, the same id CardBinding and ItemCardBinding use for their label.
     */
    @NonNull
    public final TextView title;

    private ProfileHeaderBinding(
            @NonNull final LinearLayout root,
            @NonNull final ImageView icon,
            @NonNull final LinearLayout header,
            @NonNull final LinearLayout body,
            @NonNull final LinearLayout footer,
            @NonNull final LinearLayout actions,
            @NonNull final TextView title
    ) {
        this.root = root;
        this.icon = icon;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.actions = actions;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root tag's layout_ attributes are not made into layout params
        // and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing false keeps the inflater's return value as the inflated view; with true it would
        // return the parent, and bind would search the wrong tree.
        final View root = inflater.inflate(LayoutIds.profileHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull final View root) {
        // Assigned the failing id on every path to the throw, so the starting 0 never reaches
        // getResourceName.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
            final int iconId = ViewIds.icon;
            final ImageView icon = ViewBindings.findChildViewById(root, iconId);
            final boolean iconExists = icon != null;
            if (!iconExists) {
                missingId = iconId;
                break missing;
            }

            // With icon present and header missing, missingId takes ViewIds.header, and body,
            // footer, actions and title are skipped.
            final int headerId = ViewIds.header;
            final LinearLayout header = ViewBindings.findChildViewById(root, headerId);
            if (header == null) {
                missingId = headerId;
                break missing;
            }

            final int bodyId = ViewIds.body;
            final LinearLayout body = ViewBindings.findChildViewById(root, bodyId);
            if (body == null) {
                missingId = bodyId;
                break missing;
            }

            final int footerId = ViewIds.footer;
            final LinearLayout footer = ViewBindings.findChildViewById(root, footerId);
            if (footer == null) {
                missingId = footerId;
                break missing;
            }

            final int actionsId = ViewIds.actions;
            final LinearLayout actions = ViewBindings.findChildViewById(root, actionsId);
            if (actions == null) {
                missingId = actionsId;
                break missing;
            }

            final int titleId = ViewIds.title;
            final TextView title = ViewBindings.findChildViewById(root, titleId);
            if (title != null) {
                // Only reached when all six lookups found views; the root cast is deferred until
                // now.
                return new ProfileHeaderBinding(
                        (LinearLayout) root,
                        icon,
                        header,
                        body,
                        footer,
                        actions,
                        title
                );
            }
            missingId = titleId;
        }

        // The full resource name in the message identifies which of the six required children the
        // layout lacks.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
