/*
 * Binds a detail layout whose root is a SwipeRefreshLayout with twelve required child views.
 * inflate creates the tree from LayoutIds.refreshDetail and delegates to bind, which may also
 * receive a tree inflated elsewhere. bind looks the children up in a fixed order, stops at the
 * first missing id with an exception that names it, and casts the root partway through the chain.
 * The root is held both privately for getRoot and in the public pullRefresh field.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RefreshDetailBinding {

    /**
     * Same instance as pullRefresh.
     */
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Filled from the child with ViewIds.nameText.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    /**
     * Filled from the child with ViewIds.actionText.
     */
    public final TextView labelText;
    public final RecyclerView itemList;
    /**
     * Filled from the child with ViewIds.badgeImage.
     */
    public final ImageView iconImage;
    public final SwipeRefreshLayout pullRefresh;
    /**
     * Filled from the child with ViewIds.arrowImage.
     */
    public final ImageView badgeImage;
    /**
     * Filled from the child with ViewIds.footerText.
     */
    public final TextView valueText;
    /**
     * Filled from the child with ViewIds.captionText.
     */
    public final TextView noteText;
    /**
     * Filled from the child with ViewIds.timeText.
     */
    public final TextView actionText;
    public final LinearLayout actionLayout;

    /**
     * The parameter order must match the call in bind. Several parameters share a type, so a
     * swapped pair would still compile.
     */
    private RefreshDetailBinding(
        SwipeRefreshLayout refreshLayout,
        TextView titleText,
        TextView subtitleText,
        LinearLayout headerLayout,
        LinearLayout footerLayout,
        TextView labelText,
        RecyclerView itemList,
        ImageView iconImage,
        SwipeRefreshLayout pullRefresh,
        ImageView badgeImage,
        TextView valueText,
        TextView noteText,
        TextView actionText,
        LinearLayout actionLayout) {
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.itemList = itemList;
        this.iconImage = iconImage;
        this.pullRefresh = pullRefresh;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
    }

    /**
     * Expects the SwipeRefreshLayout root of the refresh detail layout. Each lookup's result is
     * checked for null before the next id is tried, so later ids are never queried once one is
     * missing, and id always holds the most recent id tried.
     */
    public static RefreshDetailBinding bind(View view) {
        int id;
        TextView titleText;
        TextView subtitleText;
        LinearLayout headerLayout;
        LinearLayout footerLayout;
        TextView labelText;
        RecyclerView itemList;
        ImageView iconImage;
        ImageView badgeImage;
        TextView valueText;
        TextView noteText;
        TextView actionText;
        LinearLayout actionLayout;

        id = ViewIds.nameText;
        titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.subtitleText;
            subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.headerLayout;
                headerLayout = ViewBindings.findChildViewById(view, id);
                if (headerLayout != null) {
                    id = ViewIds.footerLayout;
                    footerLayout = ViewBindings.findChildViewById(view, id);
                    if (footerLayout != null) {
                        id = ViewIds.actionText;
                        labelText = ViewBindings.findChildViewById(view, id);
                        if (labelText != null) {
                            id = ViewIds.recyclerList;
                            itemList = ViewBindings.findChildViewById(view, id);
                            if (itemList != null) {
                                id = ViewIds.badgeImage;
                                iconImage = ViewBindings.findChildViewById(view, id);
                                if (iconImage != null) {
                                    SwipeRefreshLayout pullRefresh;

                                    // Cast after the first seven lookups and before the arrow
                                    // lookup. A root of another type throws ClassCastException
                                    // here only when those seven children exist.
                                    pullRefresh = (SwipeRefreshLayout) view;
                                    id = ViewIds.arrowImage;
                                    badgeImage = ViewBindings.findChildViewById(view, id);
                                    if (badgeImage != null) {
                                        id = ViewIds.footerText;
                                        valueText = ViewBindings.findChildViewById(view, id);
                                        if (valueText != null) {
                                            id = ViewIds.captionText;
                                            noteText = ViewBindings.findChildViewById(view, id);
                                            if (noteText != null) {
                                                id = ViewIds.timeText;
                                                actionText = ViewBindings.findChildViewById(view, id);
                                                if (actionText != null) {
                                                    id = ViewIds.actionLayout;
                                                    actionLayout = ViewBindings.findChildViewById(view, id);
                                                    if (actionLayout != null) {
                                                        // pullRefresh fills both the private root slot and
                                                        // the public pullRefresh field.
                                                        return new RefreshDetailBinding(
                                                            pullRefresh,
                                                            titleText,
                                                            subtitleText,
                                                            headerLayout,
                                                            footerLayout,
                                                            labelText,
                                                            itemList,
                                                            iconImage,
                                                            pullRefresh,
                                                            badgeImage,
                                                            valueText,
                                                            noteText,
                                                            actionText,
                                                            actionLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ViewIds.footerText is absent, id still equals ViewIds.footerText and the
        // message contains that resource name. A view that exists under an id but has the wrong
        // class fails earlier with ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the root itself is returned and can be cast in bind. When
     * attachToParent is true, parent must be non-null, and it receives the view before bind runs.
     */
    public static RefreshDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.refreshDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same instance as pullRefresh.
     */
    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }
}
