/*
 * Binds seven views found by id under a LinearLayout and keeps them in final fields. The root is
 * stored twice, once privately and once as footerLayout. bind is the only way to build it and is
 * called on an included view, for instance by PhotoItemBinding. The ids and view types it looks up
 * match SectionHeaderBinding's exactly; only the field names differ.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res4.ViewRes;

public final class SectionFooterBinding {
    /**
     * Same object as footerLayout, which is the public way to reach the root.
     */
    private final LinearLayout rootView;

    /**
     * Bound from ViewRes.header; bookmarkIcon comes from headerIcon, likeButton from body,
     * likesCountView from sectionTitle and likeIcon from sectionImage.
     */
    public final LinearLayout bookmarkButton;

    public final ImageView bookmarkIcon;

    public final LinearLayout likeButton;

    public final TextView likesCountView;

    public final ImageView likeIcon;

    /**
     * ViewRes.action is looked up as a LinearLayout here, so the view with that id in this block
     * must be one or the assignment throws ClassCastException.
     */
    public final LinearLayout shareButton;

    public final ImageView badgeView;

    public final LinearLayout footerLayout;

    private SectionFooterBinding(LinearLayout rootView,
            LinearLayout bookmarkButton,
            ImageView bookmarkIcon,
            LinearLayout likeButton,
            TextView likesCountView,
            ImageView likeIcon,
            LinearLayout shareButton,
            ImageView badgeView,
            LinearLayout footerLayout) {
        this.rootView = rootView;
        this.bookmarkButton = bookmarkButton;
        this.bookmarkIcon = bookmarkIcon;
        this.likeButton = likeButton;
        this.likesCountView = likesCountView;
        this.likeIcon = likeIcon;
        this.shareButton = shareButton;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
    }

    /**
     * Checks the ids in order and stops at the first miss; findChildViewById only searches below
     * view, so the root is cast directly rather than looked up.
     */
    public static SectionFooterBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.header;
            LinearLayout bookmarkButton = ViewBindings.findChildViewById(view, id);
            if (bookmarkButton == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.headerIcon;
            ImageView bookmarkIcon = ViewBindings.findChildViewById(view, id);
            if (bookmarkIcon == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.body;
            LinearLayout likeButton = ViewBindings.findChildViewById(view, id);
            if (likeButton == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.sectionTitle;
            TextView likesCountView = ViewBindings.findChildViewById(view, id);
            if (likesCountView == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.sectionImage;
            ImageView likeIcon = ViewBindings.findChildViewById(view, id);
            if (likeIcon == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.action;
            LinearLayout shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.badge;
            ImageView badgeView = ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingId;
            }

            // view is cast twice, for the private root and for footerLayout; a non-LinearLayout
            // root throws ClassCastException only after all seven lookups succeed.
            return new SectionFooterBinding((LinearLayout) view, bookmarkButton, bookmarkIcon, likeButton, likesCountView,
                    likeIcon, shareButton, badgeView, (LinearLayout) view);
        }
        // When bind is called from an outer binding, this message names an id inside the footer
        // block, not one of the outer layout's.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
