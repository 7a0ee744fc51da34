/*
 * Binds a LinearLayout-rooted item with a FrameLayout content area, a title and an icon. The
 * one-argument inflate delegates with a null parent and false. The three-argument form inflates
 * and optionally attaches, and both finish in bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for a **frame item** (frame/content area + title with icon). */
public final class FrameItemBinding {
    private final LinearLayout root;
    public final FrameLayout frame;
    public final TextView title;
    public final ImageView icon;

    private FrameItemBinding(LinearLayout root, FrameLayout frame, TextView title, ImageView icon) {
        this.root = root;
        this.frame = frame;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The explicit casts on each lookup behave like implicit ones: a view of the wrong type throws
     * ClassCastException at once, while null passes through to the checks.
     */
    public static FrameItemBinding bind(View view) {
        int id = ViewIds.container;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ViewIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    return new FrameItemBinding((LinearLayout) view, frame, title, icon);
                }
            }
        }
        // Reached whenever any lookup returns null. id still holds that lookup's ID, for example
        // ViewIds.icon when frame and title exist but icon does not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringResIds.frameItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
