/*
 * Binds a layout whose root is a LinearLayout and holds one image and one text. inflate builds the
 * view from its layout resource and hands the root to bind. bind resolves the children under
 * rowImage and rowText, the same ids LinearImageTextRowBinding uses against a different layout
 * resource.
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

public final class LinearImageTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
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
    public static LinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is added below
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.linearImageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the lookup in progress, so if rowImage resolves but rowText does not, the
            // exception names rowText.
            id = IdRes.rowImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdRes.rowText;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {

                    // The LinearLayout cast runs only after both lookups succeed.
                    return new LinearImageTextBinding((LinearLayout) rootView, image, text);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
