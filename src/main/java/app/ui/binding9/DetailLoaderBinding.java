/*
 * Binds a detail layout whose root is a SwipeRefreshLayout and holds nineteen required child
 * views, including a DotLoader, a RecyclerView and several text, image and layout views. inflate
 * creates the view tree from LayoutIds.detailLoader and passes it to bind, and bind may also be
 * given a tree inflated elsewhere. bind resolves each child by id in a fixed order, with one null
 * check per lookup, and constructs the binding only when every lookup succeeds. The root view is
 * stored twice: as the private root behind getRoot and as the public pullRefresh field.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.DotLoader;
import androidx.viewbinding.ViewBindings;

public final class DetailLoaderBinding {

    /**
     * Same object as pullRefresh, because bind passes the root view into both constructor slots.
     */
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Filled from the child with ViewIds.headerText.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Found under ViewIds.dotLoader. The field's DotLoader type decides the cast applied to the
     * lookup result.
     */
    public final DotLoader loader;
    /**
     * Filled from the child with ViewIds.headerLayout.
     */
    public final LinearLayout detailLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * Filled from the child with ViewIds.rowLayout.
     */
    public final LinearLayout rowLayout;
    public final TextView noteText;
    /**
     * Filled from the child with ViewIds.footerLayout.
     */
    public final LinearLayout actionLayout;
    public final TextView actionText;
    /**
     * Filled from the child with ViewIds.recyclerList.
     */
    public final RecyclerView itemList;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    /**
     * The root view itself, not a child. It is never looked up by id and is the same instance that
     * getRoot returns.
     */
    public final SwipeRefreshLayout pullRefresh;
    public final ImageView arrowImage;
    public final TextView footerText;
    public final TextView captionText;
    public final TextView timeText;

    /**
     * Takes the root twice, as the first and the seventeenth argument, so refreshLayout and
     * pullRefresh end up as the same instance. The parameter order must match the call in bind
     * exactly, because several parameters share a type and a swapped pair would still compile.
     */
    private DetailLoaderBinding(
        SwipeRefreshLayout refreshLayout,
        TextView titleText,
        TextView subtitleText,
        DotLoader loader,
        LinearLayout detailLayout,
        ConstraintLayout contentLayout,
        ImageView iconImage,
        TextView labelText,
        TextView valueText,
        LinearLayout rowLayout,
        TextView noteText,
        LinearLayout actionLayout,
        TextView actionText,
        RecyclerView itemList,
        ImageView avatarImage,
        ImageView badgeImage,
        SwipeRefreshLayout pullRefresh,
        ImageView arrowImage,
        TextView footerText,
        TextView captionText,
        TextView timeText) {
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loader = loader;
        this.detailLayout = detailLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.noteText = noteText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.itemList = itemList;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.pullRefresh = pullRefresh;
        this.arrowImage = arrowImage;
        this.footerText = footerText;
        this.captionText = captionText;
        this.timeText = timeText;
    }

    /**
     * Expects view to be the SwipeRefreshLayout root of the detail layout and to contain every
     * child id listed below; on success all nineteen child fields are non-null. Each lookup
     * returns null when its id is absent, and each null ends the chain at once without trying the
     * later ids.
     */
    public static DetailLoaderBinding bind(View view) {
        int id;
        TextView titleText;
        TextView subtitleText;
        DotLoader loader;
        LinearLayout detailLayout;
        ConstraintLayout contentLayout;
        ImageView iconImage;
        TextView labelText;
        TextView valueText;
        LinearLayout rowLayout;
        TextView noteText;
        LinearLayout actionLayout;
        TextView actionText;
        RecyclerView itemList;
        ImageView avatarImage;
        ImageView badgeImage;
        ImageView arrowImage;
        TextView footerText;
        TextView captionText;
        TextView timeText;

        // id is overwritten before every lookup so it always names the lookup currently in
        // progress. The final throw relies on this to report which view was missing.
        id = ViewIds.headerText;
        // findChildViewById is generic, so assigning its result to a TextView casts it. A child of
        // another type under this id fails with ClassCastException rather than being reported as
        // missing.
        titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.subtitleText;
            subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.dotLoader;
                loader = ViewBindings.findChildViewById(view, id);
                if (loader != null) {
                    id = ViewIds.headerLayout;
                    detailLayout = ViewBindings.findChildViewById(view, id);
                    if (detailLayout != null) {
                        id = ViewIds.contentLayout;
                        contentLayout = ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            id = ViewIds.iconImage;
                            iconImage = ViewBindings.findChildViewById(view, id);
                            if (iconImage != null) {
                                id = ViewIds.labelText;
                                labelText = ViewBindings.findChildViewById(view, id);
                                if (labelText != null) {
                                    id = ViewIds.valueText;
                                    valueText = ViewBindings.findChildViewById(view, id);
                                    if (valueText != null) {
                                        id = ViewIds.rowLayout;
                                        rowLayout = ViewBindings.findChildViewById(view, id);
                                        if (rowLayout != null) {
                                            id = ViewIds.noteText;
                                            noteText = ViewBindings.findChildViewById(view, id);
                                            if (noteText != null) {
                                                id = ViewIds.footerLayout;
                                                actionLayout = ViewBindings.findChildViewById(view, id);
                                                if (actionLayout != null) {
                                                    id = ViewIds.actionText;
                                                    actionText = ViewBindings.findChildViewById(view, id);
                                                    if (actionText != null) {
                                                        id = ViewIds.recyclerList;
                                                        itemList = ViewBindings.findChildViewById(view, id);
                                                        if (itemList != null) {
                                                            id = ViewIds.avatarImage;
                                                            avatarImage = ViewBindings.findChildViewById(view, id);
                                                            if (avatarImage != null) {
                                                                id = ViewIds.badgeImage;
                                                                badgeImage = ViewBindings.findChildViewById(view, id);
                                                                if (badgeImage != null) {
                                                                    // Declared at this depth because the root cast is
                                                                    // reached only once the first fifteen lookups have
                                                                    // succeeded.
                                                                    SwipeRefreshLayout pullRefresh;

                                                                    // The root is cast between the badge and arrow
                                                                    // lookups. A root that is not a SwipeRefreshLayout
                                                                    // throws ClassCastException here, but only when the
                                                                    // first fifteen children exist; if any earlier child
                                                                    // is missing, the NullPointerException below is
                                                                    // thrown instead.
                                                                    pullRefresh = (SwipeRefreshLayout) view;
                                                                    id = ViewIds.arrowImage;
                                                                    arrowImage = ViewBindings.findChildViewById(view, id);
                                                                    if (arrowImage != null) {
                                                                        id = ViewIds.footerText;
                                                                        footerText = ViewBindings.findChildViewById(view, id);
                                                                        if (footerText != null) {
                                                                            id = ViewIds.captionText;
                                                                            captionText = ViewBindings.findChildViewById(view, id);
                                                                            if (captionText != null) {
                                                                                id = ViewIds.timeText;
                                                                                timeText = ViewBindings.findChildViewById(view, id);
                                                                                if (timeText != null) {
                                                                                    // Arguments follow the constructor's parameter
                                                                                    // order, with pullRefresh given both as the root and
                                                                                    // as the public pullRefresh field.
                                                                                    return new DetailLoaderBinding(
                                                                                        pullRefresh,
                                                                                        titleText,
                                                                                        subtitleText,
                                                                                        loader,
                                                                                        detailLayout,
                                                                                        contentLayout,
                                                                                        iconImage,
                                                                                        labelText,
                                                                                        valueText,
                                                                                        rowLayout,
                                                                                        noteText,
                                                                                        actionLayout,
                                                                                        actionText,
                                                                                        itemList,
                                                                                        avatarImage,
                                                                                        badgeImage,
                                                                                        pullRefresh,
                                                                                        arrowImage,
                                                                                        footerText,
                                                                                        captionText,
                                                                                        timeText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. For example, if every child up to
        // ViewIds.footerText is present but ViewIds.captionText is missing, id still equals
        // ViewIds.captionText, and getResourceName turns it into the resource name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root itself, which bind
     * needs for its SwipeRefreshLayout cast. parent is still passed so the root gets layout
     * parameters from it. When attachToParent is true, the view is added by hand afterwards, so
     * parent must be non-null in that case.
     */
    public static DetailLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.detailLoader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // If bind throws here, the view has already been added to parent when attachToParent was
        // true.
        return bind(view);
    }

    /**
     * Returns the same instance as pullRefresh.
     */
    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }
}
