/*
 * Wraps an inflated layout whose root is a CoordinatorLayout and exposes its content frame and
 * toolbar as typed fields. inflateInto and inflate build the view tree and hand it to bind, which
 * looks up each required child and either returns a filled binding or throws. The root is stored
 * twice, as the private root behind getRoot and as the public coordinator field, so both names
 * refer to the same view.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res7.StringResIds;
import app.res7.ViewIds;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorToolbarBinding2 {
    public final FrameLayout contentFrame;
    private final CoordinatorLayout root;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;

    private CoordinatorToolbarBinding2(CoordinatorLayout root, FrameLayout contentFrame, CoordinatorLayout coordinator, MaterialToolbar toolbar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so the container only supplies layout parameters, then adds
     * the view itself when asked; either way the binding's root is the inflated view, not the
     * container.
     */
    public static CoordinatorToolbarBinding2 inflateInto(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View inflatedView = inflater.inflate(StringResIds.coordinatorToolbar, container, false);
        if (attachToRoot) {
            container.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static CoordinatorToolbarBinding2 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static CoordinatorToolbarBinding2 bind(View rootView) {
        // i always holds the id being looked up, so the error after the ifs names the first
        // missing view; e.g. frame found but toolbar missing leaves i at ViewIds.toolbar.
        int i = ViewIds.contentFrame;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            // This cast runs before the toolbar lookup, so a root that is not a CoordinatorLayout
            // fails with ClassCastException even if the toolbar exists.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            i = ViewIds.toolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, i);
            if (materialToolbar != null) {
                return new CoordinatorToolbarBinding2(coordinatorLayout, frameLayout, coordinatorLayout, materialToolbar);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
