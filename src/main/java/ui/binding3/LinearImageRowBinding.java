/*
 * Binds a row layout whose root is a LinearLayout and holds one image and one text. inflate builds
 * the view from the layout resource and passes the root to bind. bind finds the children under
 * rowIcon and rowText and throws an exception naming the first one missing.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class LinearImageRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private LinearImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
        @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is attached
        // below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.linearImageRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearImageRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress: an icon that is present with the text absent
            // leaves id at rowText for the message below.
            id = IdRes.rowIcon;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdRes.rowText;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {

                    // The root is cast only after both children are found, so a root of the wrong
                    // type surfaces as ClassCastException only then.
                    return new LinearImageRowBinding((LinearLayout) rootView, image, text);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
