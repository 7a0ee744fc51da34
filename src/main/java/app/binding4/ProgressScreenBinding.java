/*
 * Inflates the progressScreen layout, or binds an existing tree, into typed references for an
 * included app bar, a FrameLayout container, a message label, a ConstraintLayout, a ProgressBar
 * and the CoordinatorLayout root. Both inflate overloads finish by calling bind on the new root.
 * bind searches each id under the root, in the same order and with the same ids as
 * ProgressScreenAltBinding. It binds the include through AppBarToolbarSecondaryBinding and casts
 * the root last. The cast root fills both root and coordinator.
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

public final class ProgressScreenBinding {

    /**
     * Holds the same object as coordinator.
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
     * Set from the cast rootView rather than from a lookup.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    private ProgressScreenBinding(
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
    public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Passing parent only supplies layout params, and the
        // optional addView below does the attaching.
        View root = inflater.inflate(LayoutResIds.progressScreen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressScreenBinding bind(@NonNull View rootView) {
        int id = ViewResIds.appBar;
        // Kept as a plain View so the included layout can be handed to its own binding without a
        // cast here.
        View includedView = ViewBindings.findChildViewById(rootView, id);

        if (includedView != null) {
            // Binding the include first means its failures, if any, come before a missing
            // container, message, content or progress view.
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
                            // The cast waits until all five lookups succeed, so a missing view is
                            // reported before a wrong root type.
                            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator =
                                    (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;
                            return new ProgressScreenBinding(
                                    coordinator, includedBinding, container, message, content,
                                    progress, coordinator);
                        }
                    }
                }
            }
        }

        // id names the lookup that failed, and getResourceName expands it to package:type/entry
        // for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
