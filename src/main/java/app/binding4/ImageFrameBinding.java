/*
 * Binds the image-frame layout: a CoordinatorLayout root with a required icon ImageView and a
 * FrameLayout beneath it. inflate creates the tree detached, optionally attaches it, and then
 * passes it to bind. bind resolves the icon, then the frame, and throws a NullPointerException
 * naming the first id it cannot find. The root is exposed both through getRoot and through the
 * public contentRoot field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class ImageFrameBinding {
    /**
     * Same object as root, because bind passes the cast root view for both.
     */
    public final CoordinatorLayout contentRoot;

    private final CoordinatorLayout root;

    public final ImageView iconImage;

    public final FrameLayout frameContainer;

    private ImageFrameBinding(
            CoordinatorLayout root,
            ImageView iconImage,
            FrameLayout frameContainer,
            CoordinatorLayout contentRoot
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
        this.contentRoot = contentRoot;
    }

    /**
     * Checks frameIcon before frameContainer, so when both are missing the message names
     * frameIcon.
     */
    public static ImageFrameBinding bind(View rootView) {
        int idIcon = ViewResIds.frameIcon;
        ImageView iconView = ViewBindings.findChildViewById(rootView, idIcon);
        if (iconView == null) {
            throw missing(rootView, idIcon);
        }

        int idFrame = ViewResIds.frameContainer;
        FrameLayout frameView = ViewBindings.findChildViewById(rootView, idFrame);
        if (frameView == null) {
            throw missing(rootView, idFrame);
        }

        // A root of any other type throws ClassCastException, but only after both children have
        // been found.
        CoordinatorLayout root = (CoordinatorLayout) rootView;

        // Arguments follow the constructor order root, icon, frame, contentRoot, so the root
        // appears first and last.
        return new ImageFrameBinding(
                root,
                iconView,
                frameView,
                root
        );
    }

    /**
     * No parent and no attachment, so the root gets no parent-derived layout params.
     */
    public static ImageFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflated with attachToRoot false so the returned view is the layout root, which
        // bind then casts.
        View view = inflater.inflate(LayoutResIds.imageFrame, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    private static NullPointerException missing(View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
