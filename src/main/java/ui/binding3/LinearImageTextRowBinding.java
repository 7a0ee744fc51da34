/*
 * Binds a row layout whose root is a LinearLayout and holds an image and a text. inflate builds
 * the view from the linearImageTextRow resource and hands the root to bind. bind resolves the
 * children under rowImage and rowText, the same ids LinearImageTextBinding looks up in its own
 * layout.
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

public final class LinearImageTextRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private LinearImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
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
    public static LinearImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is added below
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.linearImageTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id follows each lookup, so a present image with an absent text leaves id at rowText
            // for the message.
            id = IdRes.rowImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdRes.rowText;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {

                    // The root is cast to LinearLayout only once both children exist.
                    return new LinearImageTextRowBinding((LinearLayout) rootView, image, text);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
