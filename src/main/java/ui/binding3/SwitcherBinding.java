/*
 * Binds the switcher layout, a LinearLayout root with a content layout, an empty layout, a preview
 * image and a ViewSwitcher. inflate creates the tree and forwards it to bind. bind resolves the
 * four children in order, throws NullPointerException naming the first missing ID, and then casts
 * the root.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class SwitcherBinding {
    private final LinearLayout root;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout emptyLayout;

    public final ImageView image;

    /**
     * Looked up by ID like the other children. bind only stores references and sets no state on
     * the switcher or on the two layouts.
     */
    public final ViewSwitcher switcher;

    private SwitcherBinding(LinearLayout root, ConstraintLayout contentLayout,
                            ConstraintLayout emptyLayout, ImageView image, ViewSwitcher switcher) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.switcher = switcher;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SwitcherBinding bind(View rootView) {
        int id;

        // Order matters for errors: with content_layout present but empty_layout missing, the
        // error names empty_layout and the view already found is discarded.
        id = IdRes.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.empty_layout;
        ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The image field is read from preview_image.
        id = IdRes.preview_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.switcher;
        ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
        if (switcher == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout, and only after all
        // four children are found.
        return new SwitcherBinding((LinearLayout) rootView, contentLayout, emptyLayout, image,
            switcher);
    }

    public static SwitcherBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so parent only shapes layout params; addView below attaches the
        // view when requested.
        View view = inflater.inflate(LayoutRes.switcher, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
