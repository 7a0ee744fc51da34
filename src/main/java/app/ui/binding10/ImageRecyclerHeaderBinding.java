/*
 * Binds an already inflated view, whose root must be a LinearLayout, to its header layout, header
 * image, footer layout, title text and list. Only bind is offered, so the caller inflates the
 * layout elsewhere and passes its root in. bind checks the five children in order, nesting each
 * lookup inside the previous success, and either builds the binding or throws naming the first
 * missing id.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageRecyclerHeaderBinding {
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    private final LinearLayout root;
    public final TextView titleText;

    /**
     * The parameter titleRecycler is the list stored in recyclerView.
     */
    private ImageRecyclerHeaderBinding(LinearLayout root, LinearLayout headerLayout, ImageView imageView, LinearLayout footerLayout, TextView titleText, RecyclerView titleRecycler) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.recyclerView = titleRecycler;
    }

    public static ImageRecyclerHeaderBinding bind(View rootView) {
        int i = ViewIds.headerLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds.headerImage;
            // The lookup comes back as a plain View and is cast; a null result passes the cast and
            // is caught by the null check, while a view of another type throws ClassCastException
            // here.
            View find = ViewBindings.findChildViewById(rootView, i);
            ImageView imageView = (ImageView)find;
            if (imageView != null) {
                i = ViewIds.footerLayout;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, i);
                if (linearLayout2 != null) {
                    i = ViewIds.headerTitleText;
                    TextView textView = ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        i = ViewIds.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, i);
                        if (recyclerView != null) {
                            return new ImageRecyclerHeaderBinding((LinearLayout) rootView, linearLayout, imageView, linearLayout2, textView, recyclerView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. header layout and image present but
        // footer missing leaves i at ViewIds.footerLayout, so the message names the footer's
        // resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
