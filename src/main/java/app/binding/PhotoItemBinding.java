/*
 * Binds a LinearLayout root and ten views found under it, one of them an included block bound
 * through SectionFooterBinding. inflate creates the layout from LayoutRes.photoItem and passes its
 * root to bind. bind checks ids in a fixed order and throws NullPointerException naming the first
 * missing one. Failures from the nested bind propagate before this method's later ids are reached,
 * and the root is cast only when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class PhotoItemBinding {
    private final LinearLayout rootView;

    public final TextView titleView;

    public final RelativeLayout infoLayout;

    /**
     * Nested binding over the ViewRes.includedBlock view; its fields give access to the views
     * inside that block.
     */
    public final SectionFooterBinding includedBlock;

    public final ConstraintLayout contentLayout;

    public final RoundedImageView photoView;

    public final TextView subtitleView;

    public final ImageView iconView;

    /**
     * Bound from ViewRes.caption; countView is the one bound from ViewRes.date.
     */
    public final TextView dateView;

    public final TextView countView;

    /**
     * Found by ViewRes.footer under this root; not to be confused with includedBlock.footerLayout,
     * which is the root of the included block.
     */
    public final LinearLayout footerLayout;

    private PhotoItemBinding(LinearLayout rootView,
            TextView titleView,
            RelativeLayout infoLayout,
            SectionFooterBinding includedBlock,
            ConstraintLayout contentLayout,
            RoundedImageView photoView,
            TextView subtitleView,
            ImageView iconView,
            TextView dateView,
            TextView countView,
            LinearLayout footerLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.includedBlock = includedBlock;
        this.contentLayout = contentLayout;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.dateView = dateView;
        this.countView = countView;
        this.footerLayout = footerLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PhotoItemBinding bind(View view) {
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
            View includedView;
            // Taken as a plain View; SectionFooterBinding.bind casts it to LinearLayout, so the
            // included block's root must be one.
            includedView = ViewBindings.findChildViewById(view, id);
            if (includedView == null) {
                break missingId;
            }
            // An exception thrown here names an id inside the included block, and the ids after it
            // in this method are never checked.
            SectionFooterBinding includedBlock = SectionFooterBinding.bind(includedView);

            // View: 4
            id = ViewRes.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.image;
            RoundedImageView photoView = ViewBindings.findChildViewById(view, id);
            if (photoView == null) {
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
            id = ViewRes.caption;
            TextView dateView = ViewBindings.findChildViewById(view, id);
            if (dateView == null) {
                break missingId;
            }

            // View: 9
            id = ViewRes.date;
            TextView countView = ViewBindings.findChildViewById(view, id);
            if (countView == null) {
                break missingId;
            }

            // View: 10
            id = ViewRes.footer;
            LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after all ten lookups succeed, so
            // missing views are reported before a wrong root type.
            return new PhotoItemBinding((LinearLayout) view, titleView, infoLayout, includedBlock, contentLayout,
                    photoView, subtitleView, iconView, dateView, countView, footerLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Passing false keeps the returned view the inflated root, so bind searches it and not
        // parent; parent still supplies the root's layout params.
        root = inflater.inflate(LayoutRes.photoItem, parent, false);
        // Requires a non-null parent; since the row is added before bind, it remains attached if
        // bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
