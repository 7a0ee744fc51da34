/*
 * Binds a layout whose NestedScrollView root wraps one TextView, found under ViewIds.scrollText.
 * inflate creates the layout and passes its root to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.res6.ResourceIds;
import app.res6.ViewIds;

public final class ScrollTextBinding {
    private final NestedScrollView rootView;

    public final TextView textView;

    private ScrollTextBinding(@NonNull NestedScrollView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it after
     * inflating unattached.
     */
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.scrollText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollTextBinding bind(@NonNull View root) {
        int id = ViewIds.scrollText;
        TextView textView = ViewBindings.findChildViewById(root, id);
        // With a single lookup, the missing-view exception is thrown right here instead of after a
        // chain of nested checks.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // root must be a NestedScrollView or this cast throws ClassCastException.
        return new ScrollTextBinding((NestedScrollView) root, textView);
    }
}
