/*
 * Binds a layout whose root is a NestedScrollView wrapping one LinearLayout content child; inflate
 * creates it and forwards it to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for scrollable content wrapper that returns **NestedScrollView** as root. */
public final class ScrollContentBinding {
    private final NestedScrollView root;
    public final LinearLayout content;

    private ScrollContentBinding(NestedScrollView root, LinearLayout content) {
        this.root = root;
        this.content = content;
    }

    public static ScrollContentBinding bind(View view) {
        // Only one child is required, so a guard clause replaces a nested chain; if content is
        // null the message names ViewIds.content.
        int id = ViewIds.content;
        LinearLayout content = ViewBindings.findChildViewById(view, id);
        if (content == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException if the root is not a NestedScrollView, and
        // getRoot depends on that type.
        return new ScrollContentBinding((NestedScrollView) view, content);
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.scrollContent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
