/*
 * Gives typed access to the sync-status layout: a CoordinatorLayout root with an included app bar,
 * a frame container, a message text, a content layout and a progress bar below it. Callers reach
 * bind either directly or through inflate, which inflates the tree detached and optionally adds it
 * to a parent first. bind validates the five ids in sequence, builds the nested bar binding, and
 * throws a NullPointerException naming the first id it cannot resolve. The root view ends up in
 * two fields, root and coordinator.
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

public final class SyncStatusBinding {
    public final FrameLayout container;
    /**
     * Nested binding for the included bar. Its inner views are resolved by
     * AppBarToolbarSecondaryBinding.bind.
     */
    public final AppBarToolbarSecondaryBinding includedBar;
    public final TextView messageText;

    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final CoordinatorLayout coordinator;

    private final CoordinatorLayout root;

    /**
     * Only bind calls this, so every argument has already passed its null check and the root has
     * already been cast.
     */
    private SyncStatusBinding(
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
     * Stops at the first absent id. A layout lacking only progressBar, for example, passes four
     * checks and fails on the fifth.
     */
    public static SyncStatusBinding bind(View view) {
        int includeId = ViewResIds.appBar;
        View includeView = ViewBindings.findChildViewById(view, includeId);
        if (includeView == null) {
            throw missingId(view, includeId);
        }

        // Runs before the frame lookup, so an error inside the bar subtree hides any later missing
        // id.
        AppBarToolbarSecondaryBinding includedBar =
                AppBarToolbarSecondaryBinding.bind(includeView);

        int frameId = ViewResIds.frameContainer;
        FrameLayout container =
                ViewBindings.findChildViewById(view, frameId);
        if (container == null) {
            throw missingId(view, frameId);
        }

        int messageId = ViewResIds.messageText;
        TextView messageText =
                ViewBindings.findChildViewById(view, messageId);
        if (messageText == null) {
            throw missingId(view, messageId);
        }

        int contentId = ViewResIds.contentLayout;
        ConstraintLayout contentLayout =
                ViewBindings.findChildViewById(view, contentId);
        if (contentLayout == null) {
            throw missingId(view, contentId);
        }

        int progressId = ViewResIds.progressBar;
        ProgressBar progressBar =
                ViewBindings.findChildViewById(view, progressId);
        if (progressBar == null) {
            throw missingId(view, progressId);
        }

        // The same cast root fills both root and coordinator. The cast throws ClassCastException
        // if the layout root is not a CoordinatorLayout.
        return new SyncStatusBinding(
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
    public static SyncStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SyncStatusBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is false so the call returns the layout root; parent, if given, only
        // supplies layout params.
        View view = inflater.inflate(
                LayoutResIds.syncStatus,
                parent,
                false
        );

        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // Bound after attachment, so a bind failure leaves the view already added to parent.
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Returned rather than thrown so bind can write throw missingId(...). getResourceName throws
     * Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missingId(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " +
                        view.getResources().getResourceName(id)
        );
    }
}
