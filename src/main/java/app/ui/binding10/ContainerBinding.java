/*
 * Binds a LinearLayout-rooted layout made of an included app bar, wrapped in its own binding, and
 * a FrameLayout container. Both inflate overloads end in bind. The one-argument form inflates
 * without a parent, so the new view gets no parent layout parameters and stays detached.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.binding3.AppBarToolbarBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for a **container** with app bar + content area. */
public final class ContainerBinding {
    private final LinearLayout root;
    public final AppBarToolbarBinding contentBinding; // included layout
    public final FrameLayout container;

    private ContainerBinding(LinearLayout root, AppBarToolbarBinding contentBinding, FrameLayout container) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.container = container;
    }

    /**
     * The included app bar is bound before the container is searched, so a fault inside the app
     * bar layout surfaces as that binding's exception even if container is also missing.
     */
    public static ContainerBinding bind(View view) {
        int id = ViewIds.appBar;
        View includedApp = ViewBindings.findChildViewById(view, id);
        if (includedApp != null) {
            AppBarToolbarBinding content = AppBarToolbarBinding.bind(includedApp);
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                return new ContainerBinding((LinearLayout) view, content, container);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.container, parent, false);
        // Attaching is done here rather than by the inflater. With a null parent this branch must
        // not run, and the one-argument overload ensures that by passing false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
