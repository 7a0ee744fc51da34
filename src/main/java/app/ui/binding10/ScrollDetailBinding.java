/*
 * Binds an already inflated view rooted in a NestedScrollView to three included layouts, each
 * wrapped in its own binding, plus one LinearLayout. Only bind is offered, so the caller inflates
 * the view.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

/** Binding for a scrollable detail panel container that returns **NestedScrollView** as root. */
public final class ScrollDetailBinding {
    private final NestedScrollView root;
    public final StatsGridBinding header;        // included layout
    public final TwoLabelBinding toolbar;        // included layout
    public final LinearLayout contentLayout;
    public final StatsRowBinding footer;         // included layout

    private ScrollDetailBinding(NestedScrollView root, StatsGridBinding header, TwoLabelBinding toolbar, LinearLayout contentLayout, StatsRowBinding footer) {
        this.root = root;
        this.header = header;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.footer = footer;
    }

    /**
     * Each include is found by ID and bound at once, in the order header, toolbar, then footer,
     * with contentLayout checked between toolbar and footer. A nested binding that fails throws
     * its own exception from inside this chain. The message here appears only when one of these
     * four direct IDs is absent, for example footer when the first three are present.
     */
    public static ScrollDetailBinding bind(View view) {
        int id = ViewIds.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            StatsGridBinding header = StatsGridBinding.bind(headerView);

            id = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                TwoLabelBinding toolbar = TwoLabelBinding.bind(toolbarView);

                id = ViewIds.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ViewIds.footer;
                    View footerView = ViewBindings.findChildViewById(view, id);
                    if (footerView != null) {
                        StatsRowBinding footer = StatsRowBinding.bind(footerView);
                        // All included bindings are built before this point, so a returned object
                        // has every field populated.
                        return new ScrollDetailBinding((NestedScrollView) view, header, toolbar, contentLayout, footer);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
