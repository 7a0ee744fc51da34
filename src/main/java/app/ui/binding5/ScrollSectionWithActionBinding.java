/*
 * Binds the scroll-section-with-action layout: a NestedScrollView root holding a content
 * LinearLayout, a toolbar wrapped in a nested AppBarTextImageBinding, and a button found under
 * IdRes.action_button. inflate builds the tree from LayoutRes.scroll_section_with_action and hands
 * the root to bind. bind checks the three children in that order and throws with the resource name
 * of the first missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.binding3.AppBarTextImageBinding;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollSectionWithActionBinding {
    private final NestedScrollView rootView;

    public final LinearLayout content;

    public final AppBarTextImageBinding toolbar;

    public final Button actionButton;

    private ScrollSectionWithActionBinding(NestedScrollView rootView, LinearLayout content, AppBarTextImageBinding toolbar, Button actionButton) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollSectionWithActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls parent.addView itself when attachToRoot is true, so
     * parent must be non-null in that case.
     */
    public static ScrollSectionWithActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.scroll_section_with_action, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollSectionWithActionBinding bind(View rootView) {
        int id = IdRes.content;
        // Leaving this block early means a required view is missing.
        missing:
        {
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missing;
            id = IdRes.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missing;
            // Runs only after the toolbar view's null check. If content or toolbar is missing, the
            // break happens first and no nested binding is made.
            AppBarTextImageBinding toolbar = AppBarTextImageBinding.bind(toolbarView);
            id = IdRes.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missing;
            // The cast to NestedScrollView happens only after all three children are found, and it
            // throws ClassCastException for any other root type.
            return new ScrollSectionWithActionBinding(
                (NestedScrollView) rootView, content, toolbar, actionButton);
        }

        // For example, a missing action button leaves id at IdRes.action_button, and its resource
        // name becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
