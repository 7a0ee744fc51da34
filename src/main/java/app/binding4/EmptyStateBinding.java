/*
 * Gives typed access to the empty-state layout, whose root must be a CoordinatorLayout with five
 * required descendants: an included app bar, a frame container, a message text, a content layout
 * and a progress bar. inflate creates the tree and hands it to bind. bind resolves the five ids in
 * order, wraps the app-bar subtree in its own binding, and throws a NullPointerException naming
 * the first id it cannot find. The root is stored twice, once behind getRoot and once in the
 * public coordinator field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import app.binding3.AppBarToolbarSecondaryBinding;

public final class EmptyStateBinding {
    public final FrameLayout container;

    public final TextView messageText;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final CoordinatorLayout coordinator;

    /**
     * Nested binding for the included bar. Its inner views are resolved by
     * AppBarToolbarSecondaryBinding.bind, not by this class.
     */
    public final AppBarToolbarSecondaryBinding includedBar;
    private final CoordinatorLayout root;

    private EmptyStateBinding(
            CoordinatorLayout root,
            AppBarToolbarSecondaryBinding includedBar,
            FrameLayout container,
            TextView messageText,
            ConstraintLayout contentLayout,
            ProgressBar progressBar,
            CoordinatorLayout coordinator) {
        this.root = root;
        this.includedBar = includedBar;
        this.container = container;

        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.coordinator = coordinator;
    }

    /**
     * Order decides only which error is reported: app bar first, then frame, message, content and
     * progress. The first absent id ends the call.
     */
    public static EmptyStateBinding bind(View view) {

        int idBar = ViewResIds.appBar;
        View barRaw = ViewBindings.findChildViewById(view, idBar);
        if (barRaw == null) {
            throw missing(view, idBar);
        }

        // A failure inside the nested binder propagates before the remaining four ids are looked
        // up.
        AppBarToolbarSecondaryBinding barBinding =
                AppBarToolbarSecondaryBinding.bind(barRaw);

        int idFrame = ViewResIds.frameContainer;
        FrameLayout frame =
                ViewBindings.findChildViewById(view, idFrame);
        if (frame == null) {
            throw missing(view, idFrame);
        }

        int idMessage = ViewResIds.messageText;
        TextView messageText =
                ViewBindings.findChildViewById(view, idMessage);
        if (messageText == null) {
            throw missing(view, idMessage);
        }

        int idContent = ViewResIds.contentLayout;
        ConstraintLayout contentLayout =
                ViewBindings.findChildViewById(view, idContent);
        if (contentLayout == null) {
            throw missing(view, idContent);
        }

        int idProgress = ViewResIds.progressBar;
        ProgressBar progressBar =
                ViewBindings.findChildViewById(view, idProgress);
        if (progressBar == null) {
            throw missing(view, idProgress);
        }

        // The same cast root goes into both root and coordinator, so getRoot() and coordinator
        // return one object. A root that is not a CoordinatorLayout throws ClassCastException
        // here, after all the lookups have succeeded.
        return new EmptyStateBinding(
                (CoordinatorLayout) view,
                barBinding,
                frame,
                messageText,
                contentLayout,
                progressBar,
                (CoordinatorLayout) view
        );
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and is never attached.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // Inflated detached even when attachToParent is true; the addView below does the
        // attaching, and only when parent is non-null.
        View v = inflater.inflate(
                LayoutResIds.emptyState,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Returns rather than throws, so each branch in bind is written as throw missing(...).
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }
}
