/*
 * Holds typed references to the views of a constraint layout that pairs one image with one title.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind looks up
 * each required child by id in a fixed order and either returns a binding holding all of them or
 * throws an exception naming the first one it could not find. The root also fills the container
 * field, so getRoot() and container return the same object.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageTextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root with parent's layout
        // parameters without attaching it; the root is added by hand below only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutRes.constraintImageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImageTextBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // id always holds the id of the lookup in progress, so a failed lookup leaves it
            // naming that view: an image that is present with the title absent leaves id at
            // itemTitle, and the message names the title.
            id = IdRes.itemImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdRes.itemTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {

                    return new ConstraintImageTextBinding((ConstraintLayout) rootView, container,
                        image, title);
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
