/*
 * Wraps a LinearLayout-rooted layout that has no children to look up; inflate creates it, and bind
 * only checks for null and casts.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res7.StringResIds;

/** Binding for a **simple layout** (root only). */
public final class SimpleLayoutBinding {
    private final LinearLayout root;

    private SimpleLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    public static SimpleLayoutBinding bind(View view) {
        // With no child IDs to report, a null root is the only failure checked, so the message
        // names the parameter instead of a resource.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new SimpleLayoutBinding((LinearLayout) view);
    }

    public static SimpleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.simpleLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
