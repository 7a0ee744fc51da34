/*
 * Binds the card layout's views to typed fields so callers avoid their own id lookups and casts.
 * inflate builds the view tree from LayoutIds.card and may add it to a parent, then passes the
 * tree to bind. bind looks up container, icon and label in that order and stops at the first one
 * it cannot find, throwing NullPointerException with that view's resource name. Only when all
 * three are found is the root cast to LinearLayout and the holder built, so a wrong root type
 * surfaces only after every child lookup has succeeded.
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

public final class CardBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * Filled from the view whose id is ViewIds.title; the field name and the id name differ.
     */
    @NonNull
    public final TextView label;

    private CardBinding(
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
    public static CardBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root tag get no parent to turn
        // them into layout params, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The attach flag passed to the inflater is always false because inflating with true
        // returns the parent rather than the new view; adding the view afterwards keeps root as
        // the inflated view that bind needs.
        final View root = inflater.inflate(LayoutIds.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull final View root) {
        // Starts at 0, but every path that leaves the block without returning assigns a looked-up
        // id first, so getResourceName never receives the 0.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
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
                return new CardBinding((LinearLayout) root, container, icon, label);
            }
            missingId = labelId;
        }

        // Reached only after a lookup returned null; turns the stored id into its full resource
        // name so the message shows which layout child is absent, for example the icon when
        // container exists but icon does not.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
