/*
 * Binds a search-bar layout whose root is a CoordinatorLayout. It exposes an app bar, an editable
 * search input with a leading icon and a trailing icon, and a container FrameLayout for content.
 * inflate and inflateAndAttach create the tree and hand it to bind, which resolves all five
 * children. Binding either yields every child or throws naming the first one that is absent, so no
 * field of a returned object is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class SearchBarBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final ImageView leadingIcon;
    private final CoordinatorLayout rootLayout;
    public final EditText searchInput;
    public final ImageView trailingIcon;

    private SearchBarBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ImageView imageView, FrameLayout frameLayout, EditText editText, ImageView imageView2) {
        this.rootLayout = coordinatorLayout;
        this.appBar = appBarLayout;
        this.leadingIcon = imageView;
        this.container = frameLayout;
        this.searchInput = editText;
        this.trailingIcon = imageView2;
    }

    /**
     * Checks appBar, leadingIcon, container, searchInput, trailingIcon, in that order. For
     * example, a layout that lacks both icons is reported as missing leadingIcon.
     */
    public static SearchBarBinding bind(View view) {
        int id = ViewRes.appBar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewRes.leadingIcon;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewRes.container;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = ViewRes.searchInput;
                    EditText editText = ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = ViewRes.trailingIcon;
                        ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            // Argument order follows the constructor parameters, so leadingIcon
                            // comes before container even though the fields are declared in a
                            // different order.
                            return new SearchBarBinding((CoordinatorLayout) view, appBarLayout, imageView, frameLayout, editText, imageView2);
                        }
                    }
                }
            }
        }
        // id is the ID of the lookup that failed, resolved to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static SearchBarBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true, the view is
        // added to parent below.
        View view = inflater.inflate(LayoutRes.searchBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
