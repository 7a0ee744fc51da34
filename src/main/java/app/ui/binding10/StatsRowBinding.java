/*
 * Maps a LinearLayout row holding eight TextViews (title, subtitle, value, label, caption, hint,
 * badge and footer) to typed fields. bind, the only factory here, takes an already built view,
 * resolves all eight by their stats ids in that order and casts the root last.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView footerView;

    /**
     * Arguments arrive in the same order as the lookups in bind; since all are TextView, swapping
     * two arguments would compile and silently mix the fields up.
     */
    private StatsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView labelView,
            @NonNull TextView captionView, @NonNull TextView hintView, @NonNull TextView badgeView,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.hintView = hintView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Every child must be a TextView: a view of another class under one of these ids throws
     * ClassCastException at its assignment, while an absent id breaks to the missing-id path.
     */
    @NonNull
    public static StatsRowBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup so that, for instance, a missing badge leaves id
        // equal to ViewIds.statsBadge when control leaves the block, after six TextViews have been
        // found and then dropped.
        missingId:
        {
            id = ViewIds.statsTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.statsSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.statsValue;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = ViewIds.statsLabel;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ViewIds.statsCaption;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = ViewIds.statsHint;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = ViewIds.statsBadge;
            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = ViewIds.statsFooter;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only now; a root of another type passes all eight lookups
            // and then fails here.
            return new StatsRowBinding((LinearLayout) rootView, titleView, subtitleView, valueView, labelView, captionView, hintView, badgeView, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
