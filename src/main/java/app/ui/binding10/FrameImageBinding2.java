/*
 * Binds a layout with a LinearLayout root that holds a content frame, a title text and an icon
 * image. inflateInto inflates under an optional container and inflate does so without a parent;
 * both end in bind, which checks the three children in a fixed order and stops at the first one
 * missing.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding2 {
    private final LinearLayout root;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final ImageView iconImage;

    private FrameImageBinding2(LinearLayout root, FrameLayout contentFrame, TextView titleText, ImageView imageView) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.iconImage = imageView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated unattached and added to the container only when attachToRoot is true,
     * so it is never added twice.
     */
    public static FrameImageBinding2 inflateInto(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View inflatedView = inflater.inflate(StringResIds.frameImage, container, false);
        if (attachToRoot) {
            container.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static FrameImageBinding2 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static FrameImageBinding2 bind(View rootView) {
        // i is reassigned before each lookup; e.g. frame and title found but icon missing leaves i
        // at ViewIds.iconImage, and the exception names that resource.
        int i = ViewIds.contentFrame;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = ViewIds.frameTitleText;

            TextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = ViewIds.iconImage;

                ImageView imageView = ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    // The root is cast only after all three children are found, so a wrong root
                    // type shows up as ClassCastException rather than the missing-view message.
                    return new FrameImageBinding2((LinearLayout) rootView, frameLayout, textView, imageView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
