/*
 * Gives typed access to the error-panel layout: a CoordinatorLayout root with an included app bar,
 * a frame container, a message text, a content layout and a progress bar below it. Both inflate
 * overloads build the tree detached, optionally add it to a parent, and then call bind. bind looks
 * up the five ids in sequence, delegates the app-bar subtree to its own binder, and throws a
 * NullPointerException with the resource name of the first missing id. The root reference is kept
 * in two fields, root and coordinator.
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

public final class ErrorPanelBinding {
    public final FrameLayout container;
    public final TextView messageText;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final CoordinatorLayout coordinator;

    /**
     * Wraps the views of the included bar. Missing views inside that subtree are reported by its
     * own binder.
     */
    public final AppBarToolbarSecondaryBinding includedBar;
    private final CoordinatorLayout root;

    private ErrorPanelBinding(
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
     * Stops at the first lookup that returns null. If both messageText and progressBar are
     * missing, for instance, the error names messageText, because it is checked earlier.
     */
    public static ErrorPanelBinding bind(View view) {

        int idBar = ViewResIds.appBar;
        View barRaw = ViewBindings.findChildViewById(view, idBar);
        if (barRaw == null) {
            throw missing(view, idBar);
        }
        // Runs before the frame lookup, so an error from the bar's binder hides any later missing
        // id.
        AppBarToolbarSecondaryBinding includedBar =
                AppBarToolbarSecondaryBinding.bind(barRaw);

        int idFrame = ViewResIds.frameContainer;
        FrameLayout container =
                ViewBindings.findChildViewById(view, idFrame);
        if (container == null) {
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

        // The root is cast twice, once for root and once for coordinator. Both casts give the same
        // object, and both throw ClassCastException if the layout root has another type.
        return new ErrorPanelBinding(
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
     * Shortcut with a null parent and no attachment. The returned root has no parent-supplied
     * layout params.
     */
    public static ErrorPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorPanelBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is always false here; attaching is handled separately so that bind always
        // receives the inflated root itself.
        View v = inflater.inflate(
                LayoutResIds.errorPanel,
                parent,
                false
        );

        // parent has to be non-null on this branch because addView is called on it directly.
        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * getResourceName converts the numeric id to its package:type/entry form for the message, and
     * it throws Resources.NotFoundException for an id the resources do not know.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }
}
