/*
 * Resolves nine views by id below a LinearLayout root and stores them with the root in final
 * fields. inflate creates the layout from LayoutRes.framedItem and passes the new root to bind,
 * which can also take a view inflated elsewhere. bind checks each id in a fixed order and throws
 * NullPointerException naming the first one absent. The root is cast to LinearLayout only when the
 * binding is built, after all lookups pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class FramedItemBinding {
    private final LinearLayout rootView;

    /**
     * Bound from ViewRes.header; the id ViewRes.contentLayout feeds frameLayout instead.
     */
    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public final View dividerView;

    public final TextView titleView;

    public final FrameLayout frameLayout;

    /**
     * A RoundedImageView from ViewRes.image; the assignment in bind casts the match, so another
     * type there throws ClassCastException.
     */
    public final RoundedImageView photoView;

    public final TextView subtitleView;

    /**
     * Bound from ViewRes.icon, not headerIcon, which fills iconView.
     */
    public final ImageView badgeView;

    public final TextView dateView;

    private FramedItemBinding(LinearLayout rootView,
            LinearLayout contentLayout,
            ImageView iconView,
            View dividerView,
            TextView titleView,
            FrameLayout frameLayout,
            RoundedImageView photoView,
            TextView subtitleView,
            ImageView badgeView,
            TextView dateView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.dateView = dateView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each id is written to the shared id variable before its lookup, so after a miss id still
     * holds the failing one. findChildViewById searches the descendants of view in child order and
     * returns the first match, so a duplicated id binds whichever copy is found first.
     */
    public static FramedItemBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.header;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.headerIcon;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.divider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.title;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.contentLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.image;
            RoundedImageView photoView = ViewBindings.findChildViewById(view, id);
            if (photoView == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            // View: 8
            id = ViewRes.icon;
            ImageView badgeView = ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingId;
            }

            // View: 9
            id = ViewRes.date;
            TextView dateView = ViewBindings.findChildViewById(view, id);
            if (dateView == null) {
                break missingId;
            }

            // The LinearLayout cast happens here, so a wrong root type only surfaces after all
            // nine lookups succeed; a missing view is reported first.
            return new FramedItemBinding((LinearLayout) view, contentLayout, iconView, dividerView, titleView,
                    frameLayout, photoView, subtitleView, badgeView, dateView);
        }
        // getResourceName turns the numeric id into its resource name for the message; for
        // example, a missing divider yields a message ending in the name of ViewRes.divider.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FramedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Inflates without attaching so the return value is the new root and not parent;
        // attaching, when asked, is done by addView, which needs a non-null parent.
        root = inflater.inflate(LayoutRes.framedItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
