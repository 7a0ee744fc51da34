/*
 * Binds a layout whose LinearLayout root holds an included bar and a content frame. The included
 * bar's root view is found by id and passed to LinearTextImageBinding.bind, so the nested binding
 * is built before the content frame is looked up. The root is kept both as the private root behind
 * getRoot and as the public bodyLayout, which are the same view.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding3.LinearTextImageBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IncludedBarFrameBinding {
    public final LinearTextImageBinding includedBar;
    private final LinearLayout root;
    public final FrameLayout contentFrame;
    public final LinearLayout bodyLayout;

    private IncludedBarFrameBinding(LinearLayout root, LinearTextImageBinding includedBarAvatar, FrameLayout contentFrame, LinearLayout bodyLayout) {
        this.root = root;
        this.includedBar = includedBarAvatar;
        this.contentFrame = contentFrame;
        this.bodyLayout = bodyLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflation never attaches, and the view is added to the container only when attachToRoot is
     * true.
     */
    public static IncludedBarFrameBinding inflateInto(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View inflatedView = inflater.inflate(StringResIds.includedBarFrame, container, false);
        if (attachToRoot) {
            container.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static IncludedBarFrameBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static IncludedBarFrameBinding bind(View rootView) {
        int i = ViewIds.includedBar;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            // Anything the nested bind throws is not caught here and reaches the caller directly,
            // instead of the message at the end of this method.
            LinearTextImageBinding includedBar = LinearTextImageBinding.bind(findViewById);
            i = ViewIds.contentFrame;

            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                return new IncludedBarFrameBinding((LinearLayout) rootView, includedBar, frameLayout, (LinearLayout) rootView);
            }
        }
        // e.g. included bar found but content frame missing leaves i at ViewIds.contentFrame, so
        // that resource name ends up in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
