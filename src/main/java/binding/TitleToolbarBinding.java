package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res2.IdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout holding a title and a {@link Toolbar}.
 */
public final class TitleToolbarBinding {

    private final LinearLayout rootView;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final View backButton;

    private TitleToolbarBinding(
        final LinearLayout rootView,
        final TextView titleText,
        final Toolbar toolbar,
        final View backButton
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Method for binding {@link TitleToolbarBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link TitleToolbarBinding}
     */
    public static TitleToolbarBinding bind(final View rootView) {
        // Each child is required. The first missing one aborts with an exception naming its
        // ID, so a layout without a title text fails even when it has a toolbar.
        int id;
        id = IdRes.toolbar_title;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = IdRes.backButton;
        final View backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // DetailScrollBinding binds its app_bar through here, so that view must be a LinearLayout.
        return new TitleToolbarBinding((LinearLayout)rootView, titleText, toolbar, backButton);
    }
}
