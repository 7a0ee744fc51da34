/*
 * Gives typed access to the loading-overlay layout: a CoordinatorLayout root holding an included
 * app bar, a frame container, a message text, a content layout and a progress bar. Calls flow from
 * either inflate overload into bind. bind validates the five ids one by one, builds a nested
 * binding for the bar, and throws a NullPointerException naming the first id it cannot resolve.
 * The resulting object keeps the root in both root and coordinator.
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

public final class LoadingOverlayBinding {
    public final FrameLayout container;
    public final TextView messageText;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final CoordinatorLayout coordinator;

    /**
     * Nested binding for the included bar, built from the view found under the appBar id.
     */
    public final AppBarToolbarSecondaryBinding includedBar;
    private final CoordinatorLayout root;

    private LoadingOverlayBinding(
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
     * Lookups run bar, frame, message, content, progress. For example, a layout lacking only
     * contentLayout passes the first three checks and fails on the fourth with a message naming
     * contentLayout.
     */
    public static LoadingOverlayBinding bind(View view) {
        int barId = ViewResIds.appBar;
        View barRaw = ViewBindings.findChildViewById(view, barId);
        if (barRaw == null) {
            throw missing(view, barId);
        }

        // Errors raised for views inside the bar propagate from here, before the frame is checked.
        AppBarToolbarSecondaryBinding includedBar =
                AppBarToolbarSecondaryBinding.bind(barRaw);

        int frameId = ViewResIds.frameContainer;
        FrameLayout container = ViewBindings.findChildViewById(view, frameId);
        if (container == null) {
            throw missing(view, frameId);
        }

        int msgId = ViewResIds.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, msgId);
        if (messageText == null) {
            throw missing(view, msgId);
        }

        int contentId = ViewResIds.contentLayout;
        ConstraintLayout contentLayout =
                ViewBindings.findChildViewById(view, contentId);
        if (contentLayout == null) {
            throw missing(view, contentId);
        }

        int progressId = ViewResIds.progressBar;
        ProgressBar progressBar =
                ViewBindings.findChildViewById(view, progressId);
        if (progressBar == null) {
            throw missing(view, progressId);
        }

        // Passing the same cast view twice makes getRoot() and coordinator identical. The cast
        // throws ClassCastException if the root is not a CoordinatorLayout.
        return new LoadingOverlayBinding(
                (CoordinatorLayout) view,
                includedBar,
                container,
                messageText,
                contentLayout,
                progressBar,
                (CoordinatorLayout) view
        );
    }

    /**
     * Delegates with a null parent and no attachment.
     */
    public static LoadingOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingOverlayBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater only uses parent for layout params here; attaching is done below, and only
        // when attachToParent is set, in which case parent must be non-null.
        View view = inflater.inflate(LayoutResIds.loadingOverlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so a bind failure leaves the view already attached.
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Converts the id to its package:type/entry name via getResourceName, which throws
     * Resources.NotFoundException if the id is unknown.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException(
                "Missing required view with ID: " + name);
    }
}
