/*
 * Binds four views found by id beneath a CardView root and keeps them in final fields with the
 * root. inflate builds the layout from LayoutRes.smallCard and passes the root to bind, which
 * throws NullPointerException naming the first id without a match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class SmallCardBinding {
    private final CardView rootView;

    public final TextView titleView;

    public final ImageView imageView;

    /**
     * Bound from ViewRes.action, while imageView comes from ViewRes.image.
     */
    public final ImageView iconView;

    public final TextView dateView;

    private SmallCardBinding(CardView rootView,
            TextView titleView,
            ImageView imageView,
            ImageView iconView,
            TextView dateView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.dateView = dateView;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Ids are tried in the order cardTitle, image, action, cardDate, and the first miss ends the
     * search.
     */
    public static SmallCardBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.cardTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.image;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.action;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.cardDate;
            TextView dateView = ViewBindings.findChildViewById(view, id);
            if (dateView == null) {
                break missingId;
            }

            // The CardView cast runs after all four lookups, so a missing view is reported before
            // a wrong root type.
            return new SmallCardBinding((CardView) view, titleView, imageView, iconView, dateView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SmallCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Not attaching here keeps the return value the new card, so bind searches it rather than
        // parent.
        root = inflater.inflate(LayoutRes.smallCard, parent, false);
        // Needs a non-null parent; the card is added before bind, so it stays attached if bind
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
