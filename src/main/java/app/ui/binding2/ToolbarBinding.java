/*
 * Binds an existing LinearLayout that holds a Toolbar, such as the toolbar included in
 * ReportListBinding; there is no inflate method.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {

    public final LinearLayout contentLayout;

    public final Toolbar toolbar;

    private final LinearLayout root;

    private ToolbarBinding(
            LinearLayout root,
            LinearLayout contentLayout,
            Toolbar toolbar) {

        this.root = root;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() { return root; }

    public static ToolbarBinding bind(View rootView) {
        int index;
        LinearLayout layout;
        Toolbar bar;

        // The cast happens before the lookup, so a root of another type fails with
        // ClassCastException before any id check. The root also serves as contentLayout, so both
        // fields hold the same object.
        layout = (LinearLayout) rootView;
        index = ViewIds.idProgress;
        bar = ViewBindings.findChildViewById(rootView, index);
        if (bar != null)
            return new ToolbarBinding(
                    layout,
                    layout,
                    bar);

        final String missingId = rootView.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
