/*
 * Binds a layout whose root is a LinearLayout and holds a single text view found under
 * tertiaryText, the same id ScrollDetailBinding2 resolves. inflate builds the view from its
 * resource and passes the root to bind, which throws an exception naming tertiaryText if the text
 * view is absent.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is attached
        // below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.linearText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.tertiaryText;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {

                // The LinearLayout cast happens only after the text view is found.
                return new LinearTextBinding((LinearLayout) rootView, text);
            }
        }
        // With a single lookup, any failure here always names tertiaryText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
