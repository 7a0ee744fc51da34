/*
 * View binding for a ConstraintLayout screen containing an included toolbar, a FrameLayout
 * container, an empty-text TextView, an inner ConstraintLayout and a ProgressBar. inflate creates
 * the layout, and bind resolves each child by id in a fixed order, building a nested
 * ToolbarBinding from the toolbar view. The first missing id aborts with a NullPointerException
 * that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ReportListBinding {

    /**
     * Nested binding for the included toolbar view; its own children are resolved by
     * ToolbarBinding.bind.
     */
    public final ToolbarBinding toolbarLayout;

    public final FrameLayout container;

    public final TextView emptyText;

    public final ConstraintLayout content;

    public final ProgressBar progress;

    private final ConstraintLayout root;

    private ReportListBinding(
            ConstraintLayout root,
            ToolbarBinding toolbarLayout,
            FrameLayout container,
            TextView emptyText,
            ConstraintLayout content,
            ProgressBar progress) {

        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.container = container;
        this.emptyText = emptyText;
        this.content = content;
        this.progress = progress;
    }

    public ConstraintLayout getRoot() { return root; }

    /**
     * Convenience form with no parent, so the root's XML layout parameters are not applied until
     * some parent adds the view.
     */
    public static ReportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutMain, parent, false);
        // Attached by hand after inflating with false, so bind receives the layout root;
        // attachToParent true with a null parent throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ReportListBinding bind(View rootView) {
        int index;
        View toolbar;
        FrameLayout container;
        TextView empty;
        ConstraintLayout content;
        ProgressBar progress;

        // Lookups run in the order toolbar, container, empty text, content, progress. index is
        // updated before each one, so it names the first missing view.
        index = ViewIds.idFooter;
        toolbar = ViewBindings.findChildViewById(rootView, index);
        if (toolbar != null) {
            // Bound before the remaining lookups, so a toolbar missing its own Toolbar child
            // throws from ToolbarBinding.bind with that child's id before the other views are
            // checked.
            final ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbar);
            index = ViewIds.idTitle;
            container = ViewBindings.findChildViewById(rootView, index);
            if (container != null) {
                index = ViewIds.idSubtitle;
                empty = ViewBindings.findChildViewById(rootView, index);
                if (empty != null) {
                    index = ViewIds.idButton;
                    content = ViewBindings.findChildViewById(rootView, index);
                    if (content != null) {
                        index = ViewIds.idImage;
                        progress = ViewBindings.findChildViewById(rootView, index);
                        if (progress != null)
                            return new ReportListBinding(
                                    (ConstraintLayout) rootView,
                                    toolbarLayout,
                                    container,
                                    empty,
                                    content,
                                    progress);
                    }
                }
            }
        }

        // Example: if the toolbar and container are found but the TextView is not, index still
        // holds ViewIds.idSubtitle, and the message carries its resource name. getResourceName
        // itself throws Resources.NotFoundException for an id the resources do not know.
        final String missingId = rootView.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
