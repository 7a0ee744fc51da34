/*
 * Wraps a layout whose LinearLayout root has no bound children, so bind only checks for null and
 * casts the root.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res5.LayoutIds;

public final class RootRowBinding {

    private final LinearLayout rootLayout;

    private RootRowBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static RootRowBinding bind(View view) {
        // No child ids are looked up, so this null check is the only missing-view error. A root
        // that is not a LinearLayout fails the cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootRowBinding((LinearLayout) view);
    }

    public static RootRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;

        view = inflater.inflate(LayoutIds.rootRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
