/*
 * Inflates the progressScreenAlt layout, or binds an existing tree, into typed references for an
 * app bar include, a container, a message label, a content layout and a progress bar. Both inflate
 * overloads end in bind. bind resolves each id under the root in order, binds the included app bar
 * through AppBarToolbarSecondaryBinding, and casts the root to CoordinatorLayout last. That cast
 * root fills both root and coordinator, so getRoot and coordinator return the same object.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.AppBarToolbarSecondaryBinding;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressScreenAltBinding {

    /**
     * Holds the cast rootView, and it is the same object as coordinator.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    @NonNull
    public final AppBarToolbarSecondaryBinding includedBinding;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView message;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ProgressBar progress;

    /**
     * Not found by id: bind assigns the cast root here too.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    private ProgressScreenAltBinding(
            @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout root,
            @NonNull AppBarToolbarSecondaryBinding includedBinding,
            @NonNull FrameLayout container,
            @NonNull TextView message,
            @NonNull ConstraintLayout content,
            @NonNull ProgressBar progress,
            @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.container = container;
        this.message = message;
        this.content = content;
        this.progress = progress;
        this.coordinator = coordinator;
    }

    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressScreenAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressScreenAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is given parent so it can build layout params for the root, but
        // attachToRoot is false, so attaching happens only through the explicit addView below.
        View root = inflater.inflate(LayoutResIds.progressScreenAlt, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressScreenAltBinding bind(@NonNull View rootView) {
        int id = ViewResIds.appBar;
        // Fetched as a plain View, so no cast can fail at this step. The views inside the include
        // are resolved by the nested bind that follows.
        View includedView = ViewBindings.findChildViewById(rootView, id);

        if (includedView != null) {
            // This nested bind runs before the other four lookups, so anything it throws reaches
            // the caller before a missing container, message, content or progress view would.
            AppBarToolbarSecondaryBinding includedBinding =
                    AppBarToolbarSecondaryBinding.bind(includedView);

            id = ViewResIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);

            if (container != null) {
                id = ViewResIds.message;
                TextView message = ViewBindings.findChildViewById(rootView, id);

                if (message != null) {
                    id = ViewResIds.content;
                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);

                    if (content != null) {
                        id = ViewResIds.progress;
                        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);

                        if (progress != null) {
                            // The root cast comes after every lookup has succeeded. A root of
                            // another type throws ClassCastException only once all children are
                            // present.
                            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator =
                                    (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;
                            return new ProgressScreenAltBinding(
                                    coordinator, includedBinding, container, message, content,
                                    progress, coordinator);
                        }
                    }
                }
            }
        }

        // id still holds the lookup that returned null, and getResourceName expands it into the
        // full resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
