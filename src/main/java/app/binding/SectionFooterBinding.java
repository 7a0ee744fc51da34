package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res4.ViewRes;

/**
 * Holds the views of a section footer layout. It looks up the same ids as SectionHeaderBinding,
 * and footerLayout is the root itself rather than a looked-up child.
 */
public final class SectionFooterBinding {
    private final LinearLayout rootView;

    public final LinearLayout headerLayout;

    public final ImageView iconView;

    public final LinearLayout bodyLayout;

    public final TextView titleView;

    public final ImageView imageView;

    public final LinearLayout actionLayout;

    public final ImageView badgeView;

    public final LinearLayout footerLayout;

    private SectionFooterBinding(LinearLayout rootView,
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
     * Ids are checked in order, and the first missing one is named. PhotoItemBinding calls this on
     * its included view, so an error raised while binding the photo item can name an id from this
     * layout.
     */
    public static SectionFooterBinding bind(View view) {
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

            // view serves as both the root and footerLayout. A root that is not a LinearLayout
            // throws ClassCastException only after all seven children are found.
            return new SectionFooterBinding((LinearLayout) view, headerLayout, iconView, bodyLayout, titleView,
                    imageView, actionLayout, badgeView, (LinearLayout) view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
