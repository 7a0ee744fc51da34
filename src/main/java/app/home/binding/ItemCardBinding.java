/*
 * Binds the item card layout, from LayoutIds.itemCard, to three typed child fields. inflate
 * creates the tree, may add it to a parent, and hands it to bind. bind checks container, then
 * icon, then label, and gives up at the first one absent, throwing NullPointerException with that
 * view's resource name. The root is cast to LinearLayout only once all three lookups have
 * succeeded. The lookups use the same ids as CardBinding, so one tree can satisfy both.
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

public final class ItemCardBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * Filled from the view with ViewIds.title; the id name and field name differ.
     */
    @NonNull
    public final TextView label;

    private ItemCardBinding(
            @NonNull final LinearLayout root,
            @NonNull final FrameLayout container,
            @NonNull final ImageView icon,
            @NonNull final TextView label
    ) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent, so the inflated root's layout_ attributes get no layout params from a
        // parent and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Attaching is left to addView because asking the inflater to attach would make it return
        // the parent; bind must receive the inflated root itself.
        final View root = inflater.inflate(LayoutIds.itemCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull final View root) {
        // Overwritten with the failing id on every path that reaches the throw; the initial 0 is
        // never reported.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
            // Example: a tree that has container and icon but no title view sets missingId to
            // ViewIds.title and throws after the third lookup.
            final int containerId = ViewIds.container;
            final FrameLayout container = ViewBindings.findChildViewById(root, containerId);
            final boolean containerExists = container != null;
            if (!containerExists) {
                missingId = containerId;
                break missing;
            }

            final int iconId = ViewIds.icon;
            final ImageView icon = ViewBindings.findChildViewById(root, iconId);
            if (icon == null) {
                missingId = iconId;
                break missing;
            }

            final int labelId = ViewIds.title;
            final TextView label = ViewBindings.findChildViewById(root, labelId);
            if (label != null) {
                return new ItemCardBinding((LinearLayout) root, container, icon, label);
            }
            missingId = labelId;
        }

        // Only runs after a null lookup; the resource name makes the message point at the specific
        // child that the layout lacks.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
