/*
 * Binds the list loader layout: a LinearLayout root holding a leading image, a header
 * RelativeLayout, a DotLoader, content and footer layouts, a RecyclerView and a title text. bind
 * checks those seven children in a fixed order and constructs the binding only when all are
 * present; otherwise it throws naming the first one that is absent. inflate creates the layout and
 * delegates to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import id.go.evrazo.smartcity.jaki.widget.DotLoader;
import res.LayoutIds;
import app.res7.ViewIds;

public final class ListLoaderBinding {
    public final ImageView imageView;
    public final RelativeLayout headerLayout;
    public final DotLoader loader;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    private final LinearLayout rootView;

    private ListLoaderBinding(LinearLayout rootView,
            ImageView imageView,
            RelativeLayout headerLayout,
            DotLoader loader,
            LinearLayout contentLayout,
            LinearLayout footerLayout,
            RecyclerView recyclerView,
            TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.loader = loader;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListLoaderBinding bind(View view) {
        int id = ViewIds.leading_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.header_view;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = ViewIds.loading_layout;
                // loading_layout is assigned to a DotLoader here. The lookup is generic, so a view
                // of another type under this ID fails with ClassCastException on assignment.
                DotLoader loader = ViewBindings.findChildViewById(view, id);
                if (loader != null) {
                    id = ViewIds.content_layout;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = ViewIds.footer_layout;
                        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                        if (footerLayout != null) {
                            id = ViewIds.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = ViewIds.title_text;
                                TextView titleView = ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    // Because of the root cast, this binding only fits a layout
                                    // whose top element is a LinearLayout.
                                    return new ListLoaderBinding((LinearLayout) view, imageView, headerLayout, loader, contentLayout, footerLayout, recyclerView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // If every view through footer_layout is present but there is no recycler_view, id was
        // last set to recycler_view, and that resource name ends up in the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the layout params come from it. Attaching the view happens
        // explicitly below.
        View inflated = inflater.inflate(LayoutIds.list_loader, parent, false);
        View root = inflated;
        if (attachToParent) {
            parent.addView(inflated);
        }

        return bind(root);
    }
}
