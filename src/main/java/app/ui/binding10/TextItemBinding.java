/*
 * Binds a LinearLayout-rooted item to its single text view; inflate creates the view from the
 * textItem layout and passes it to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for a **text item** (text only). */
public final class TextItemBinding {
    private final LinearLayout root;
    public final TextView text;

    private TextItemBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static TextItemBinding bind(View view) {
        int id = ViewIds.text;
        // findChildViewById returns null when no descendant has this ID, and the guard turns that
        // into a NullPointerException naming the ID.
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextItemBinding((LinearLayout) view, text);
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached by the addView below rather than by the inflater, so parent may be
        // null when attachToParent is false.
        View view = inflater.inflate(StringResIds.textItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
