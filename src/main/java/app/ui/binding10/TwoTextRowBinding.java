/*
 * Binds a row layout with a LinearLayout root holding two text views. inflate builds the tree and
 * passes it to bind, which looks up the first text, then the second, and returns a binding or
 * throws naming the first missing id.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoTextRowBinding {
    private final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;

    private TwoTextRowBinding(LinearLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflation never attaches; the view is added to viewGroup only when z is true, and the
     * binding is built from the inflated view in both cases.
     */
    public static TwoTextRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(StringResIds.twoTextRow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TwoTextRowBinding bind(View rootView) {
        // i holds the id under search; e.g. first text present but second absent leaves i at
        // ViewIds.rowSecondText, which getResourceName turns into the message text.
        int i = ViewIds.firstText;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds.rowSecondText;
            TextView textView2 = ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                return new TwoTextRowBinding((LinearLayout) rootView, textView, textView2);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
