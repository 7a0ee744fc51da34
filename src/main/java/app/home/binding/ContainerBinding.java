/*
 * Wraps an already built view tree whose root is a LinearLayout with one required child, content.
 * bind finds that child among the views below the root and throws NullPointerException naming its
 * resource if it is absent. There is no inflate method, so the view must come from elsewhere;
 * RefreshListBinding, for example, binds a view it found inside its own layout.
 */
package app.home.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class ContainerBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    private ContainerBinding(
            @NonNull final LinearLayout root,
            @NonNull final LinearLayout content
    ) {
        this.root = root;
        this.content = content;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull final View root) {
        final int contentId = ViewIds.content;
        final LinearLayout content = ViewBindings.findChildViewById(root, contentId);
        if (content != null) {
            return new ContainerBinding((LinearLayout) root, content);
        }

        final String resourceName = root.getResources().getResourceName(contentId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
