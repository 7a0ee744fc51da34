/*
 * View binding for a LinearLayout row holding one TextView: inflate creates the layout and
 * optionally adds it to the parent, and bind looks up the text view by id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding {

    public final TextView messageText;

    private final LinearLayout root;

    private TextRowBinding(
            LinearLayout root,
            TextView messageText) {

        this.root = root;
        this.messageText = messageText;
    }

    public LinearLayout getRoot() { return root; }

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps the returned view as the
        // layout root for bind; a null parent with attachToParent true throws.
        View root = inflater.inflate(LayoutIds.layoutDialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TextRowBinding bind(View rootView) {
        int index;
        TextView text;

        index = ViewIds.idList;
        text = ViewBindings.findChildViewById(rootView, index);
        if (text != null)
            return new TextRowBinding(
                    (LinearLayout) rootView,
                    text);

        // Reached only when the TextView is missing. If the TextView is found but the root is not
        // a LinearLayout, the cast above throws ClassCastException instead.
        final String missingId = rootView.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
