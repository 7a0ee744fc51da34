/*
 * Finds five views by id beneath a ConstraintLayout root and keeps them, with that root, in final
 * fields. inflate builds the layout from LayoutRes.constraintCard and hands its root to bind,
 * which can also wrap a view inflated elsewhere. bind throws NullPointerException naming the first
 * id with no match, or ClassCastException when the root or a match has another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class ConstraintCardBinding {
    /**
     * Same object as innerLayout; bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout frameLayout;

    public final TextView titleView;

    public final ConstraintLayout innerLayout;

    public final ImageView iconView;

    /**
     * Bound from ViewRes.action; iconView comes from ViewRes.image and dateView from
     * ViewRes.label.
     */
    public final ImageView imageView;

    public final TextView dateView;

    private ConstraintCardBinding(ConstraintLayout rootView,
            FrameLayout frameLayout,
            TextView titleView,
            ConstraintLayout innerLayout,
            ImageView iconView,
            ImageView imageView,
            TextView dateView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.innerLayout = innerLayout;
        this.iconView = iconView;
        this.imageView = imageView;
        this.dateView = dateView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up ids in order and stops at the first miss; findChildViewById searches only below
     * view, so the root is cast rather than looked up.
     */
    public static ConstraintCardBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.cardTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 3
            ConstraintLayout innerLayout = (ConstraintLayout) view;

            // View: 4
            id = ViewRes.image;
            // The root cast above has already run. A root that is not a ConstraintLayout therefore
            // throws ClassCastException even if this view or a later one is missing, while a
            // missing frame or cardTitle is still reported first.
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.action;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.label;
            TextView dateView = ViewBindings.findChildViewById(view, id);
            if (dateView == null) {
                break missingId;
            }

            return new ConstraintCardBinding(innerLayout, frameLayout, titleView, innerLayout, iconView, imageView,
                    dateView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Passing false keeps the return value the inflated root instead of parent, so bind
        // searches the new layout; parent still supplies its layout params.
        root = inflater.inflate(LayoutRes.constraintCard, parent, false);
        // Needs a non-null parent; addView runs before bind, so a bind failure leaves the view
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
