/*
 * Binds a toolbar layout whose root is itself the LinearLayoutCompat that holds a label. inflate
 * builds the tree from LayoutIds.toolbar, may add it to a parent, and calls bind. bind casts the
 * root first and then looks up the label, so a root of the wrong type fails with
 * ClassCastException before the label is checked. A missing label gives a NullPointerException
 * naming its resource.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

public final class ToolbarBinding {
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The same object as root: bind passes the cast root for both, not a separate child.
     */
    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final TextView label;

    private ToolbarBinding(
            @NonNull final LinearLayoutCompat root,
            @NonNull final LinearLayoutCompat content,
            @NonNull final TextView label
    ) {
        this.root = root;
        this.content = content;
        this.label = label;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater never attaches, because that would make it return the parent instead of the
        // toolbar view; addView attaches it afterwards.
        final View root = inflater.inflate(LayoutIds.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull final View root) {
        // Cast up front because the root doubles as content; findChildViewById searches the views
        // below root, so the root itself could not be found by id.
        final LinearLayoutCompat content = (LinearLayoutCompat) root;
        // Looked up under ViewIds.toolbarLabel, which is distinct from the ids the other bindings
        // use for their labels.
        final int labelId = ViewIds.toolbarLabel;
        final TextView label = ViewBindings.findChildViewById(root, labelId);
        if (label != null) {
            return new ToolbarBinding(content, content, label);
        }

        // Reached only when the label lookup returned null; the resource name shows which id the
        // toolbar layout lacks.
        final String resourceName = root.getResources().getResourceName(labelId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
