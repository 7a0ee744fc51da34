/*
 * Gives typed access to the retry-panel layout: a CoordinatorLayout root with an included app bar,
 * a frame container, a message text, a content layout and a progress bar. Both inflate overloads
 * pass through bind. bind resolves the five ids in order, wraps the bar subtree in its own
 * binding, and throws a NullPointerException naming the first id it cannot find. The root is kept
 * both behind getRoot and in the public coordinator field.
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

public final class RetryPanelBinding {

    public final FrameLayout container; // frameContainer
    private final CoordinatorLayout root;
    public final TextView messageText; // messageText

    public final ConstraintLayout contentLayout; // contentLayout
    public final ProgressBar progressBar;
    /**
     * Same instance as root, because bind passes one local variable for both.
     */
    public final CoordinatorLayout coordinator;

    /**
     * includedBar is assigned last here; it is final, declared at the end of the class, and still
     * set exactly once on the only constructor path.
     */
    private RetryPanelBinding(
            CoordinatorLayout root,
            AppBarToolbarSecondaryBinding includedBar,
            FrameLayout container,
            TextView messageText,
            ConstraintLayout contentLayout,
            ProgressBar progressBar,
            CoordinatorLayout coordinator) {
        this.root = root;
        this.container = container;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.coordinator = coordinator;
        this.includedBar = includedBar;
    }

    /**
     * Order decides which error is reported: bar, frame, message, content, then progress. For
     * example, missing messageText and progressBar together produce a message naming messageText.
     */
    public static RetryPanelBinding bind(View view) {
        // include (appBar)
        int idBar = ViewResIds.appBar;
        View barView = ViewBindings.findChildViewById(view, idBar);
        if (barView == null)
            throw missing(view, idBar);

        // A failure inside the nested binder propagates before any of the remaining four ids is
        // checked.
        AppBarToolbarSecondaryBinding includedBar = AppBarToolbarSecondaryBinding.bind(barView);

        // container
        int idFrame = ViewResIds.frameContainer;
        FrameLayout container = ViewBindings.findChildViewById(view, idFrame);
        if (container == null)
            throw missing(view, idFrame);

        // message text
        int idMsg = ViewResIds.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, idMsg);
        if (messageText == null)
            throw missing(view, idMsg);

        // contentLayout
        int idContent = ViewResIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, idContent);
        if (contentLayout == null)
            throw missing(view, idContent);

        // progress bar
        int idProgress = ViewResIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, idProgress);
        if (progressBar == null)
            throw missing(view, idProgress);

        // root kendisi
        CoordinatorLayout root = (CoordinatorLayout) view;

        // The root is passed twice, so getRoot() and coordinator always return one object.
        return new RetryPanelBinding(
                root,
                includedBar,
                container,
                messageText,
                contentLayout,
                progressBar,
                root
        );
    }

    /**
     * No parent and no attachment, so the root has no parent-derived layout params.
     */
    public static RetryPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is the equivalent of attachToParent in the other bindings. When it is true, parent
     * must be non-null.
     */
    public static RetryPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Always inflated with attachToRoot false so that the returned view is the root bind
        // casts; attaching is done by hand below.
        View v = inflater.inflate(LayoutResIds.retryPanel, parent, false);
        if (attach)
            parent.addView(v);
        return bind(v);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * getResourceName returns the package:type/entry form of the id and throws
     * Resources.NotFoundException for an unknown one.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    // alt header (appBar)
    public final AppBarToolbarSecondaryBinding includedBar;
}
