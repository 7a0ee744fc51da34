/*
 * Binds the Styles.itemDetail layout: six children found by id under a ConstraintLayout root.
 * inflate creates the view, optionally adds it to the parent, and calls bind. bind resolves the
 * children in declaration order and aborts through throwMissing at the first absent id. A
 * constructed ItemDetailBinding therefore has every field non-null.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resource.Ids;
import app.resource.Styles;

public final class ItemDetailBinding {
    public final TextView primaryText;
    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;
    private final ConstraintLayout root;

    /**
     * Four of the arguments are TextViews, so the positional order must match bind's call exactly
     * or text fields swap silently.
     */
    private ItemDetailBinding(ConstraintLayout root, TextView primaryText, Button actionButton, ImageView iconImage, TextView subtitleText, TextView detailText, TextView footerText) {
        this.root = root;
        this.primaryText = primaryText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup searches below the root, and a view of the wrong class throws ClassCastException
     * when assigned to its typed local. The root cast happens only at the end, after all six
     * children are found.
     */
    public static ItemDetailBinding bind(View view) {
        int primaryTextId = Ids.primaryText;
        TextView primaryText = ViewBindings.findChildViewById(view, primaryTextId);
        if (primaryText == null) {
            return throwMissing(view, primaryTextId);
        }

        // The field actionButton is read from Ids.itemButton. A layout that carries a view under
        // another id name fails here with the itemButton resource named.
        int itemButtonId = Ids.itemButton;
        Button actionButton = ViewBindings.findChildViewById(view, itemButtonId);
        if (actionButton == null) {
            return throwMissing(view, itemButtonId);
        }

        int iconImageId = Ids.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, iconImageId);
        if (iconImage == null) {
            return throwMissing(view, iconImageId);
        }

        // subtitleText uses Ids.itemSubtitleText, not the Ids.subtitleText that FormScreenBinding
        // reads.
        int itemSubtitleTextId = Ids.itemSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, itemSubtitleTextId);
        if (subtitleText == null) {
            return throwMissing(view, itemSubtitleTextId);
        }

        int detailTextId = Ids.detailText;
        TextView detailText = ViewBindings.findChildViewById(view, detailTextId);
        if (detailText == null) {
            return throwMissing(view, detailTextId);
        }

        int footerTextId = Ids.footerText;
        TextView footerText = ViewBindings.findChildViewById(view, footerTextId);
        if (footerText == null) {
            return throwMissing(view, footerTextId);
        }

        return new ItemDetailBinding((ConstraintLayout) view, primaryText, actionButton, iconImage, subtitleText, detailText, footerText);
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. The view is added once, below, when
        // attachToParent is true, and a null parent then throws NullPointerException.
        View view = inflater.inflate(Styles.itemDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This never returns normally. It throws NullPointerException naming the id's resource, and
     * its return type exists only so bind can return its call.
     */
    private static ItemDetailBinding throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
