/*
 * Holds typed references to the views of the card_text_image layout: a CardView root with title
 * and subtitle text, an image and a caption. inflate creates the layout and hands it to bind,
 * which looks up each child by ID and stops at the first one that is missing. The constructor is
 * private and reached only through bind, so every field is non-null once an instance exists.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class CardTextImageBinding {
    /**
     * The inflated top-level view, returned by getRoot; bind casts the passed view to CardView, so
     * a layout with another root type fails with ClassCastException after the four lookups
     * succeed.
     */
    private final CardView root;

    public final TextView title;

    public final TextView subtitle;

    public final ImageView image;

    public final TextView caption;

    private CardTextImageBinding(CardView root, TextView title, TextView subtitle, ImageView image,
                                 TextView caption) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.caption = caption;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Looks up children in the fixed order title, subtitle, image, caption. The first missing ID
     * ends the search with a NullPointerException naming that ID's resource, so views after it are
     * never checked.
     */
    public static CardTextImageBinding bind(View rootView) {
        int id;

        id = IdRes.card_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.card_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.caption;
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new CardTextImageBinding((CardView) rootView, title, subtitle, image, caption);
    }

    public static CardTextImageBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates against parent without attaching, so parent only supplies layout params;
        // attaching happens through addView below, which fails with NullPointerException if parent
        // is null and attachToParent is true.
        View view = inflater.inflate(LayoutRes.card_text_image, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
