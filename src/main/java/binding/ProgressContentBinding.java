/*
 * Binds the progress_content layout: a ConstraintLayout root with a nested toolbar binding, a
 * frame container, a message text, an inner content layout and a progress bar. The one-argument
 * inflate delegates with a null parent. The three-argument inflate inflates without attaching,
 * adds the root to the parent when asked, and calls bind. bind resolves app_bar through
 * ToolbarBinding.bind, then looks up the other children by ID and throws NullPointerException
 * naming the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.IdRes;
import app.res2.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#progress_content}.
 */
public final class ProgressContentBinding {

    /**
     * Distinct from contentLayout: the root is the outer ConstraintLayout, contentLayout is a
     * child found by ID.
     */
    private final ConstraintLayout rootView;

    /**
     * Built by ToolbarBinding.bind from the app_bar child. That child must be a LinearLayout
     * holding a view with the toolbar ID.
     */
    public final ToolbarBinding toolbar;

    /**
     * FrameLayout found under the container ID.
     */
    public final FrameLayout container;

    public final TextView messageText;

    /**
     * An inner ConstraintLayout found under content_layout, separate from the root.
     */
    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    private ProgressContentBinding(
        final ConstraintLayout rootView,
        final ToolbarBinding toolbar,
        final FrameLayout container,
        final TextView messageText,
        final ConstraintLayout contentLayout,
        final ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the outer ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link ProgressContentBinding} from layout {@link LayoutRes#progress_content}.
     *
     * @param layoutInflater layout inflater
     *
     * @return {@link ProgressContentBinding}
     */
    public static ProgressContentBinding inflate(
        final LayoutInflater layoutInflater
    ) {

        // Null parent and false give a detached root with no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Method for inflating {@link ProgressContentBinding} from layout {@link LayoutRes#progress_content}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link ProgressContentBinding}
     */
    public static ProgressContentBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // attachToRoot is false so the result is the layout root, not the parent.
        final View rootView = layoutInflater.inflate(
            LayoutRes.progress_content, parent, false);
        // Requires a non-null parent when isAttachedToParent is true.
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Method for binding {@link ProgressContentBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link ProgressContentBinding}
     */
    public static ProgressContentBinding bind(final View rootView) {
        // Lookups run in order, toolbar first; the first missing ID throws.
        int id;
        id = IdRes.app_bar;
        // Fetched as a plain View; ToolbarBinding casts it and finds its toolbar.
        final View viewToolbar = ViewBindings.findChildViewById(rootView, id);
        if (viewToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Can itself throw NullPointerException, for a missing toolbar, or ClassCastException, for
        // a non-LinearLayout app_bar, before the later lookups run.
        final ToolbarBinding toolbar = ToolbarBinding.bind(viewToolbar);
        id = IdRes.container;
        final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.message_text;
        final TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.content_layout;
        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.progress_bar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only here, after all children were found.
        return new ProgressContentBinding((ConstraintLayout)rootView, toolbar, container, messageText, contentLayout, progressBar);
    }
}
