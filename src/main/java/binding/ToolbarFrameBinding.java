package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.res2.IdRes;
import app.res2.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#toolbar_frame}.
 */
public final class ToolbarFrameBinding {

    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final ToolbarBinding toolbar;

    public final FrameLayout container;

    private ToolbarFrameBinding(
        final LinearLayout rootView,
        final LinearLayout contentLayout,
        final ToolbarBinding toolbar,
        final FrameLayout container
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link ToolbarFrameBinding} from layout {@link LayoutRes#toolbar_frame}.
     *
     * @param layoutInflater layout inflater
     *
     * @return {@link ToolbarFrameBinding}
     */
    public static ToolbarFrameBinding inflate(
        final LayoutInflater layoutInflater
    ) {

        return inflate(layoutInflater, null, false);
    }

    /**
     * Method for inflating {@link ToolbarFrameBinding} from layout {@link LayoutRes#toolbar_frame}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link ToolbarFrameBinding}
     */
    public static ToolbarFrameBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // Inflated detached and attached only on request, which needs a non-null parent.
        final View rootView = layoutInflater.inflate(
            LayoutRes.toolbar_frame, parent, false);
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Method for binding {@link ToolbarFrameBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link ToolbarFrameBinding}
     */
    public static ToolbarFrameBinding bind(final View rootView) {
        // The root doubles as contentLayout. A root that is not a LinearLayout throws
        // ClassCastException before any child lookup.
        final LinearLayout contentLayout = (LinearLayout)rootView;
        int id;
        id = IdRes.app_bar;
        final View viewToolbar = ViewBindings.findChildViewById(rootView, id);
        if (viewToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // app_bar must be a LinearLayout that holds a toolbar view.
        final ToolbarBinding toolbar = ToolbarBinding.bind(viewToolbar);
        id = IdRes.container;
        final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView and contentLayout are the same instance, so getRoot() and contentLayout refer
        // to one view.
        return new ToolbarFrameBinding(contentLayout, contentLayout, toolbar, container);
    }
}
