/*
 * Binds a row layout with a LinearLayout root holding three text views. inflate builds the tree
 * from its layout resource and passes it to bind, which checks the first, second and third texts
 * in order and throws naming the first one missing.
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

public final class TripleTextRowBinding {
    private final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private TripleTextRowBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * z only decides whether the unattached inflated view is then added to viewGroup.
     */
    public static TripleTextRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(StringResIds.tripleTextRow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TripleTextRowBinding bind(View rootView) {
        // The first text uses ViewIds.firstText while the other two use the triple-specific ids;
        // e.g. a missing third text leaves i at ViewIds.tripleThirdText for the error.
        int i = ViewIds.firstText;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {

            i = ViewIds.tripleSecondText;
            TextView textView2 = ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = ViewIds.tripleThirdText;
                TextView textView3 = ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    // A root that is not a LinearLayout throws ClassCastException here, after all
                    // three texts were found.
                    return new TripleTextRowBinding((LinearLayout) rootView, textView, textView2, textView3);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
