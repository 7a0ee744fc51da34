/*
 * Binds seven views found by id under a LinearLayout root and holds them in final fields, storing
 * the root again as footerLayout. It is built only through bind, which is called on an included
 * view, for instance by ItemCardBinding. It looks up the same ids with the same view types as
 * SectionFooterBinding, under different field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res4.ViewRes;

public final class SectionHeaderBinding {
    /**
     * Same object as footerLayout, the public handle on the root.
     */
    private final LinearLayout rootView;

    public final LinearLayout headerLayout;

    /**
     * Bound from ViewRes.headerIcon; commentButton comes from body, totalLikesView from
     * sectionTitle and likeIcon from sectionImage.
     */
    public final ImageView bookmarkIcon;

    public final LinearLayout commentButton;

    public final TextView totalLikesView;

    public final ImageView likeIcon;

    public final LinearLayout shareButton;

    /**
     * An ImageView bound from ViewRes.badge.
     */
    public final ImageView moreButton;

    /**
     * Holds the root view itself, the same object as rootView.
     */
    public final LinearLayout footerLayout;

    private SectionHeaderBinding(LinearLayout rootView,
            LinearLayout headerLayout,
            ImageView bookmarkIcon,
            LinearLayout commentButton,
            TextView totalLikesView,
            ImageView likeIcon,
            LinearLayout shareButton,
            ImageView moreButton,
            LinearLayout footerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bookmarkIcon = bookmarkIcon;
        this.commentButton = commentButton;
        this.totalLikesView = totalLikesView;
        this.likeIcon = likeIcon;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.footerLayout = footerLayout;
    }

    /**
     * Checks ids in a fixed order, stops at the first miss, and leaves the root out of the lookups
     * because findChildViewById searches only below view.
     */
    public static SectionHeaderBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.header;
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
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
            LinearLayout commentButton = ViewBindings.findChildViewById(view, id);
            if (commentButton == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.sectionTitle;
            TextView totalLikesView = ViewBindings.findChildViewById(view, id);
            if (totalLikesView == null) {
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
            // shareButton must be a LinearLayout here. Other bindings cast the action id to
            // ImageView, so a mismatch throws ClassCastException.
            LinearLayout shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.badge;
            ImageView moreButton = ViewBindings.findChildViewById(view, id);
            if (moreButton == null) {
                break missingId;
            }

            // view is cast for both the root and footerLayout; a root that is not a LinearLayout
            // is caught only once all seven lookups have matched.
            return new SectionHeaderBinding((LinearLayout) view, headerLayout, bookmarkIcon, commentButton, totalLikesView,
                    likeIcon, shareButton, moreButton, (LinearLayout) view);
        }
        // When raised from a nested call such as ItemCardBinding.bind, this message names an id
        // inside the header block and escapes the outer bind unchanged.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
