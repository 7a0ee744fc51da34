/*
 * Binds the swipe_layout view tree to typed fields for the statistics screen. inflate creates the
 * tree from the layout resource and passes it to bind. bind looks up all nineteen required
 * children by id in a fixed order and stops at the first one not found, throwing with that view's
 * resource name. The root must be a FrameLayout, because bind casts it without checking. The
 * fields are public and final, so callers read the views directly once bind returns.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout swipe_layout: the report statistics.
 */
public final class SwipeLayoutBinding {

    private final FrameLayout rootView;

    /**
     * Nothing in this class sets a listener on the refresh container or changes its spinner.
     */
    public final SwipeRefreshLayout contentSwipeRefresh;
    /**
     * A ViewSwitcher shows one of its two children at a time; this binding only holds it and does
     * not pick which child is shown.
     */
    public final ViewSwitcher viewSwitcher;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView detailLabel;
    public final TextView detailValue;
    public final TextView emptyTitle;
    public final TextView emptyMessage;
    /**
     * The six value texts and two action texts are looked up one by one like the rest. None is
     * optional, so a layout lacking any of them makes bind fail.
     */
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView actionText1;
    public final TextView actionText2;
    public final TextView footerText;

    private SwipeLayoutBinding(FrameLayout rootView, SwipeRefreshLayout contentSwipeRefresh, ViewSwitcher viewSwitcher, ImageView statusIcon, TextView statusText, TextView headerTitle, TextView headerSubtitle, TextView detailLabel, TextView detailValue, TextView emptyTitle, TextView emptyMessage, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView actionText1, TextView actionText2, TextView footerText) {
        this.rootView = rootView;
        this.contentSwipeRefresh = contentSwipeRefresh;
        this.viewSwitcher = viewSwitcher;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.actionText1 = actionText1;
        this.actionText2 = actionText2;
        this.footerText = footerText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root has no layout params from a parent until
     * it is added somewhere.
     */
    public static SwipeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater: the view is inflated detached, with parent
        // used only for layout params, and the addView below attaches it. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.swipe_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root built elsewhere, as long as it is a FrameLayout that holds every id
     * below.
     */
    public static SwipeLayoutBinding bind(View rootView) {
        // Each step stores its id here before the lookup, so after a break this names the view
        // that was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw;
        // reaching the return means every view was found.
        missingId: {
            id = R.id.content_swipe_refresh;
            // findChildViewById returns its result typed by the assignment. A view with the right
            // id but another class fails with ClassCastException rather than at the null check.
            SwipeRefreshLayout contentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (contentSwipeRefresh == null) {
                break missingId;
            }
            id = R.id.view_switcher;
            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null) {
                break missingId;
            }
            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.header_subtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }
            id = R.id.detail_label;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }
            id = R.id.detail_value;
            TextView detailValue = ViewBindings.findChildViewById(rootView, id);
            if (detailValue == null) {
                break missingId;
            }
            id = R.id.empty_title;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }
            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }
            // Example: if value_text1 is missing but every view before it was found, id holds
            // R.id.value_text1 when the break runs, and the message ends with that id's resource
            // name.
            id = R.id.value_text1;
            TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }
            id = R.id.value_text2;
            TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }
            id = R.id.value_text3;
            TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }
            id = R.id.value_text4;
            TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }
            id = R.id.value_text5;
            TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }
            id = R.id.value_text6;
            TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
            if (valueText6 == null) {
                break missingId;
            }
            id = R.id.action_text1;
            TextView actionText1 = ViewBindings.findChildViewById(rootView, id);
            if (actionText1 == null) {
                break missingId;
            }
            id = R.id.action_text2;
            TextView actionText2 = ViewBindings.findChildViewById(rootView, id);
            if (actionText2 == null) {
                break missingId;
            }
            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout, even when every
            // child was found.
            return new SwipeLayoutBinding((FrameLayout) rootView, contentSwipeRefresh, viewSwitcher, statusIcon, statusText, headerTitle, headerSubtitle, detailLabel, detailValue, emptyTitle, emptyMessage, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, actionText1, actionText2, footerText);
        }
        // getResourceName returns the full package:type/entry name. It throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
