/*
 * Binds a CardView root and nine views found beneath it, one of which is an included block wrapped
 * in its own SectionHeaderBinding. inflate builds the layout from LayoutRes.itemCard and passes
 * the root to bind. bind walks the ids in order and throws NullPointerException naming the first
 * missing one. The included block is bound by SectionHeaderBinding.bind, whose own failures
 * propagate out of this bind before the later ids are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class ItemCardBinding {
    private final CardView rootView;

    public final TextView titleView;

    public final RelativeLayout infoLayout;

    /**
     * Nested binding over the view with id ViewRes.includedBlock, so views inside that block are
     * reached as includedBlock.headerLayout and the like.
     */
    public final SectionHeaderBinding includedBlock;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final TextView subtitleView;

    public final ImageView iconView;

    /**
     * Bound from ViewRes.date; countView below comes from ViewRes.label.
     */
    public final TextView dateView;

    public final TextView countView;

    private ItemCardBinding(CardView rootView,
            TextView titleView,
            RelativeLayout infoLayout,
            SectionHeaderBinding includedBlock,
            ConstraintLayout contentLayout,
            ImageView imageView,
            TextView subtitleView,
            ImageView iconView,
            TextView dateView,
            TextView countView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.includedBlock = includedBlock;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.dateView = dateView;
        this.countView = countView;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ItemCardBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.title;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.infoLayout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.includedBlock;
            // Found as a plain View; SectionHeaderBinding.bind later casts it to LinearLayout, so
            // the included block's root must be one.
            View includedView;
            includedView = ViewBindings.findChildViewById(view, id);
            if (includedView == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked; an exception here names an id inside the
            // included block, not one of this layout's own, and stops the outer lookups.
            SectionHeaderBinding includedBlock = SectionHeaderBinding.bind(includedView);

            // View: 4
            id = ViewRes.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.image;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.icon;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // View: 8
            id = ViewRes.date;
            TextView dateView = ViewBindings.findChildViewById(view, id);
            if (dateView == null) {
                break missingId;
            }

            // View: 9
            id = ViewRes.label;
            TextView countView = ViewBindings.findChildViewById(view, id);
            if (countView == null) {
                break missingId;
            }

            // The CardView cast is applied only after all nine lookups succeed, so a missing view
            // is reported before a wrong root type.
            return new ItemCardBinding((CardView) view, titleView, infoLayout, includedBlock, contentLayout, imageView,
                    subtitleView, iconView, dateView, countView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Passing false keeps the inflated root as the return value, so bind looks inside the new
        // card rather than parent; parent still gives the root its layout params.
        root = inflater.inflate(LayoutRes.itemCard, parent, false);
        // addView needs parent to be non-null, and because it runs before bind, a bind failure
        // leaves the card already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
