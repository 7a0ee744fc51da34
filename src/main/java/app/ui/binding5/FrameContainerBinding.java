/*
 * Binds a ConstraintLayout-rooted layout that holds a FrameLayout container and a bar found under
 * IdRes.appBar. The bar view is wrapped by FooterBinding3.bind and exposed through the field named
 * header. bind resolves the bar first and the container second, and casts the root last. Any
 * missing id aborts with a NullPointerException carrying its resource name.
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

public final class FrameContainerBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final FooterBinding3 header;

    @NonNull
    public final FrameLayout container;

    private FrameContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FooterBinding3 header,
            @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.header = header;
        this.container = container;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View view) {
        int coreId = IdRes.appBar;
        // Fetched as a plain View; FooterBinding3.bind is what gives it typed children.
        View headerView = ViewBindings.findChildViewById(view, coreId);
        if (headerView == null) {
            throw missingId(coreId, view);
        }
        // Runs before the container is checked, so its outcome decides whether the container
        // lookup is reached.
        FooterBinding3 headerBinding = FooterBinding3.bind(headerView);

        coreId = IdRes.container;
        FrameLayout container = ViewBindings.findChildViewById(view, coreId);
        if (container == null) {
            throw missingId(coreId, view);
        }

        // The root cast happens after both lookups; a non-ConstraintLayout root fails here with
        // ClassCastException.
        return new FrameContainerBinding((ConstraintLayout) view, headerBinding, container);
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater gets the parent for layout params only; the attach step happens on the next
        // lines.
        View root = inflater.inflate(LayoutRes.frameContainer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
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
