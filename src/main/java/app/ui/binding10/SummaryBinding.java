/*
 * Binds a LinearLayout-rooted summary holding three text views; inflate creates the view from the
 * summary layout and passes it to bind, which requires all three.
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

/** Binding for a **summary** (three text items). */
public final class SummaryBinding {
    private final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private SummaryBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Searches firstText, secondText and thirdText in order, setting id before each. When
     * secondText is missing, the chain falls out with id equal to ViewIds.secondText, thirdText is
     * never searched, and the exception names secondText.
     */
    public static SummaryBinding bind(View view) {
        int id = ViewIds.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ViewIds.thirdText;
                TextView thirdText = ViewBindings.findChildViewById(view, id);
                if (thirdText != null) {
                    return new SummaryBinding((LinearLayout) view, firstText, secondText, thirdText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the addView below does it, and parent here only
        // supplies layout parameters for the root.
        View view = inflater.inflate(StringResIds.summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
