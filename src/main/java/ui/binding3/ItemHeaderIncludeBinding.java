/*
 * Binds the item_header_include layout: a LinearLayout root with a title text and an included
 * sub-layout. bind finds the title and treats the root itself as the container. It then finds the
 * included view and passes it to LinearRootBinding.bind, nesting the result in this binding.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class ItemHeaderIncludeBinding {
    private final LinearLayout root;

    public final TextView title;

    public final LinearLayout container;

    /**
     * Nested binding returned by LinearRootBinding.bind for the included view found under
     * rootView, not for rootView itself.
     */
    public final LinearRootBinding includedLayout;

    private ItemHeaderIncludeBinding(LinearLayout root, TextView title, LinearLayout container,
                                     LinearRootBinding includedLayout) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.includedLayout = includedLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemHeaderIncludeBinding bind(View rootView) {
        int id;

        // The title field is read from the label ID.
        id = IdRes.label;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The root is cast here and reused as both root and container, so the two fields are the
        // same object. A root that is not a LinearLayout throws ClassCastException once title is
        // found, before the included view is looked up.
        LinearLayout container = (LinearLayout) rootView;

        id = IdRes.included_layout;
        View includedView = ViewBindings.findChildViewById(rootView, id);
        if (includedView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        LinearRootBinding includedLayout = LinearRootBinding.bind(includedView);

        return new ItemHeaderIncludeBinding(container, title, container, includedLayout);
    }

    public static ItemHeaderIncludeBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.item_header_include, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
