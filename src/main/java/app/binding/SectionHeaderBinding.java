package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res4.ViewRes;

/**
 * Holds the views of a section header layout. footerLayout is not looked up; it is the root
 * itself, so it always equals the root.
 */
public final class SectionHeaderBinding {
    private final LinearLayout rootView;

    public final LinearLayout headerLayout;

    public final ImageView iconView;

    public final LinearLayout bodyLayout;

    public final TextView titleView;

    public final ImageView imageView;

    public final LinearLayout actionLayout;

    public final ImageView badgeView;

    public final LinearLayout footerLayout;

    private SectionHeaderBinding(LinearLayout rootView,
            LinearLayout headerLayout,
            ImageView iconView,
            LinearLayout bodyLayout,
            TextView titleView,
            ImageView imageView,
            LinearLayout actionLayout,
            ImageView badgeView,
            LinearLayout footerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.actionLayout = actionLayout;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
    }

    /**
     * Seven ids are checked in order, and only the first missing one is reported. ItemCardBinding
     * calls this on its included view, so errors from there name ids of this layout.
     */
    public static SectionHeaderBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.header;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.headerIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.body;
            LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.sectionTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.sectionImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.action;
            // actionLayout must be a LinearLayout here. Other bindings cast the action id to
            // ImageView, so a mismatch throws ClassCastException.
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionLayout == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.badge;
            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingId;
            }

            // view is cast twice, for the root and for footerLayout. A root that is not a
            // LinearLayout throws ClassCastException after all children are found.
            return new SectionHeaderBinding((LinearLayout) view, headerLayout, iconView, bodyLayout, titleView,
                    imageView, actionLayout, badgeView, (LinearLayout) view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
