/*
 * Binds a LinearLayout with two TextViews found by ViewIds.firstLabel and ViewIds.secondLabel;
 * there is no inflate method, so callers pass an already inflated root to bind.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding {

    private final LinearLayout root;

    public final TextView firstLabel;
    public final TextView secondLabel;

    private TwoLabelBinding(final LinearLayout root, final TextView firstLabel, final TextView secondLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Throws NullPointerException naming firstLabel or secondLabel, whichever is missing first; a
     * root that is not a LinearLayout raises ClassCastException after both are found.
     */
    public static TwoLabelBinding bind(final View rootView) {
        int viewId = ViewIds.firstLabel;
        final TextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (firstLabel != null) {
            viewId = ViewIds.secondLabel;
            final TextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (secondLabel != null) {
                return new TwoLabelBinding((LinearLayout) rootView, firstLabel, secondLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
