/*
 * Binds the list section layout's icon, RecyclerView and two text views to typed fields. inflate
 * builds the tree from LayoutIds.listSection, optionally adds it to a parent, and passes it to
 * bind. bind looks up icon, list, title and subtitle in that order and stops at the first absent
 * one, throwing NullPointerException with its resource name. The LinearLayout cast of the root is
 * the last step before the holder is built, so it never runs on a tree with a missing child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

public final class ListSectionBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * A RecyclerView found below the root; this holder does not give it an adapter or a layout
     * manager.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Filled from ViewIds.listTitle, and subtitle from ViewIds.listSubtitle.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ListSectionBinding(
            @NonNull final LinearLayout root,
            @NonNull final ImageView icon,
            @NonNull final RecyclerView list,
            @NonNull final TextView title,
            @NonNull final TextView subtitle
    ) {
        this.root = root;
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the layout's root tag are not
        // applied as layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSectionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater never attaches, since that would return the parent instead of the inflated
        // view; addView below does the attaching and bind still gets the new root.
        final View root = inflater.inflate(LayoutIds.listSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull final View root) {
        // Every break sets this to the id that was not found before control reaches the throw, so
        // 0 is never looked up as a resource name.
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

            // If icon was found but list is absent, missingId becomes ViewIds.list and neither
            // title nor subtitle is looked up.
            final int listId = ViewIds.list;
            final RecyclerView list = ViewBindings.findChildViewById(root, listId);
            if (list == null) {
                missingId = listId;
                break missing;
            }

            final int titleId = ViewIds.listTitle;
            final TextView title = ViewBindings.findChildViewById(root, titleId);
            if (title == null) {
                missingId = titleId;
                break missing;
            }

            final int subtitleId = ViewIds.listSubtitle;
            final TextView subtitle = ViewBindings.findChildViewById(root, subtitleId);
            if (subtitle != null) {
                // Only reached with all four views present; the LinearLayout cast of root happens
                // here, after the lookups.
                return new ListSectionBinding(
                        (LinearLayout) root,
                        icon,
                        list,
                        title,
                        subtitle
                );
            }
            missingId = subtitleId;
        }

        // Names the first missing child by its full resource name so the broken layout can be
        // identified from the exception message.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
