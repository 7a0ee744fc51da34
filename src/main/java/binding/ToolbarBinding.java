package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.res2.IdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout holding a {@link Toolbar}.
 */
public final class ToolbarBinding {

    private final LinearLayout rootView;

    public final Toolbar toolbar;

    private ToolbarBinding(
        final LinearLayout rootView,
        final Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Method for binding {@link ToolbarBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link ToolbarBinding}
     */
    public static ToolbarBinding bind(final View rootView) {
        // Only the toolbar is required. If it is missing, the exception carries its resource name.
        final int id = IdRes.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Because of this cast, any view passed in, such as an app_bar container, must be a
        // LinearLayout.
        return new ToolbarBinding((LinearLayout)rootView, toolbar);
    }
}
