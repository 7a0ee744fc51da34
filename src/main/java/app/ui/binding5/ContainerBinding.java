/*
 * Wraps a layout that has a ConstraintLayout root, a header included under IdRes.appBar, and a
 * FrameLayout container. bind first resolves the header view and binds it into a nested
 * HeaderBinding4, then finds the container. Only after both succeed does it cast the root. A
 * missing view ends bind with a NullPointerException naming the id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderBinding4 header;

    @NonNull
    public final FrameLayout container;

    private ContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull HeaderBinding4 header,
            @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.header = header;
        this.container = container;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        int coreId = IdRes.appBar;
        // Looked up as a plain View, because HeaderBinding4.bind does the typing of the header
        // subtree.
        View headerView = ViewBindings.findChildViewById(view, coreId);
        if (headerView == null) {
            throw missingId(coreId, view);
        }
        // Runs before the container lookup, so any failure inside the header's bind surfaces
        // before the container is checked.
        HeaderBinding4 headerBinding = HeaderBinding4.bind(headerView);

        coreId = IdRes.container;
        FrameLayout container = ViewBindings.findChildViewById(view, coreId);
        if (container == null) {
            throw missingId(coreId, view);
        }

        // The ConstraintLayout cast comes last, so a wrong root type is reported only when both
        // children exist.
        return new ContainerBinding((ConstraintLayout) view, headerBinding, container);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutRes.container, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
