/*
 * Binds seven views found by id beneath a CardView root and keeps them in final fields alongside
 * the root. inflate creates the layout from LayoutRes.listCard and passes its root to bind; bind
 * may also wrap a card built elsewhere. A missing id throws NullPointerException naming it, and a
 * view of the wrong type throws ClassCastException at its assignment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class ListCardBinding {
    private final CardView rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * From ViewRes.cardImage, whereas iconView comes from ViewRes.image and badgeView from
     * ViewRes.action.
     */
    public final ImageView imageView;

    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final ImageView badgeView;

    public final TextView dateView;

    private ListCardBinding(CardView rootView,
            TextView titleView,
            TextView subtitleView,
            ImageView imageView,
            ImageView iconView,
            LinearLayout contentLayout,
            ImageView badgeView,
            TextView dateView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.dateView = dateView;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Checks the ids in order, cardTitle first, and stops at the first miss; later ids are not
     * looked up, so only one missing view is reported per call.
     */
    public static ListCardBinding bind(View view) {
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
            id = ViewRes.cardSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.cardImage;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.image;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.cardContent;
            // Must be a LinearLayout, because the generic return of findChildViewById is cast on
            // this assignment.
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.action;
            ImageView badgeView = ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.cardDate;
            TextView dateView = ViewBindings.findChildViewById(view, id);
            if (dateView == null) {
                break missingId;
            }

            // The root cast comes after all seven lookups, so a non-CardView root is only detected
            // once every id has matched.
            return new ListCardBinding((CardView) view, titleView, subtitleView, imageView, iconView, contentLayout,
                    badgeView, dateView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Inflating with attachToRoot false makes inflate return the card itself; with true it
        // would return parent and bind would search parent's tree.
        root = inflater.inflate(LayoutRes.listCard, parent, false);
        // parent must be non-null here; the card is added before bind runs, so it stays attached
        // if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
