/*
 * Binds the coordinator layout to typed fields. inflate creates the view tree, and bind looks up
 * the two required children and wraps the toolbar include in its own binding. bind throws if
 * either child is missing, naming that child's resource id, and casts the root to
 * CoordinatorLayout without checking its type.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarBinding;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout coordinator: a toolbar over a fragment container.
 */
public final class CoordinatorBinding {

    private final CoordinatorLayout rootView;

    /**
     * Binding of the toolbar layout included under included_layout, built from that child view.
     */
    public final ToolbarBinding includedLayout;
    public final FrameLayout container;

    private CoordinatorBinding(CoordinatorLayout rootView, ToolbarBinding includedLayout, FrameLayout container) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.container = container;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so parent only supplies layout params. addView
        // then attaches it, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.coordinator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorBinding bind(View rootView) {
        // Holds the id being looked up, so a break leaves the missing view's id for the message.
        int id;
        missingId: {
            id = R.id.included_layout;
            View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutView == null) {
                break missingId;
            }
            ToolbarBinding includedLayout = ToolbarBinding.bind(includedLayoutView);
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new CoordinatorBinding((CoordinatorLayout) rootView, includedLayout, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
