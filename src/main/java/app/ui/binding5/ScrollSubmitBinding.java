/*
 * Binds the scroll submit layout: a NestedScrollView root holding a content LinearLayout, a
 * toolbar wrapped in a nested AppBarTextImageBinding, and a button found under
 * IdRes.submit_button. inflate builds the tree from LayoutRes.scroll_submit and passes the root to
 * bind. bind checks content, toolbar and button in order and throws with the resource name of the
 * first missing ID.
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

public final class ScrollSubmitBinding {
    private final NestedScrollView rootView;

    public final LinearLayout content;

    public final AppBarTextImageBinding toolbar;

    /**
     * Found under IdRes.submit_button, so a missing-view error for this field names submit_button.
     */
    public final Button actionButton;

    private ScrollSubmitBinding(NestedScrollView rootView, LinearLayout content, AppBarTextImageBinding toolbar, Button actionButton) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollSubmitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added with parent.addView only when attachToRoot is true,
     * which then requires a non-null parent.
     */
    public static ScrollSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.scroll_submit, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollSubmitBinding bind(View rootView) {
        int id = IdRes.content;
        // Leaving this block early means a required view is missing.
        missing:
        {
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missing;
            id = IdRes.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missing;
            // Built right after the toolbar view passes its null check, so it is made, and then
            // dropped, even when the submit button turns out to be missing.
            AppBarTextImageBinding toolbar = AppBarTextImageBinding.bind(toolbarView);
            id = IdRes.submit_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missing;
            return new ScrollSubmitBinding(
                (NestedScrollView) rootView, content, toolbar, actionButton);
        }

        // Only a break reaches here, and id names the last lookup tried. For example, it holds
        // IdRes.toolbar when content was found but the toolbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
