/*
 * Binds a layout with a LinearLayout root and three required text views. inflate builds the tree
 * from its layout resource and passes it to bind, which looks the views up in order and stops at
 * the first one missing.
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

public final class LabeledTextBinding {
    private final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private LabeledTextBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view is always inflated unattached; z only controls whether it is then added to
     * viewGroup.
     */
    public static LabeledTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(StringResIds.labeledText, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LabeledTextBinding bind(View rootView) {
        // i tracks the current id; e.g. first and second labels found but third missing leaves i
        // at ViewIds.labelThirdText for the error below.
        int i = ViewIds.labelFirstText;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds.labelSecondText;
            TextView textView2 = ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = ViewIds.labelThirdText;
                TextView textView3 = ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    // The root cast runs only after all three labels are found, so a wrong root
                    // type throws ClassCastException rather than the missing-view error.
                    return new LabeledTextBinding((LinearLayout) rootView, textView, textView2, textView3);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
