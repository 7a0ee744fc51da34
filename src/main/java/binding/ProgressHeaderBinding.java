/*
 * Binds a row layout to typed references for its name, icon, arrow, label, value and status views.
 * bind looks up the six children in order and throws NullPointerException naming the first missing
 * ID. Only when all six are present does it build the object.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res4.ViewRes;
import androidx.viewbinding.ViewBindings;

public final class ProgressHeaderBinding {
    private final LinearLayout rootView;
    
    public final TextView nameText;
    
    public final ImageView iconImage;
    
    public final ImageView arrowImage;
    
    public final TextView labelText;
    
    public final TextView valueText;
    
    public final TextView statusText;
    
    private ProgressHeaderBinding(LinearLayout rootView, TextView nameText, ImageView iconImage, ImageView arrowImage, TextView labelText, TextView valueText, TextView statusText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
    }
    
    public static ProgressHeaderBinding bind(View rootView) {
        int id;
        // Each lookup either succeeds or breaks out with id still set to the missing view's ID,
        // which the error message then reports.
        missingId: {
            id = ViewRes.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewRes.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewRes.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = ViewRes.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewRes.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewRes.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all six lookups, so a root of
            // another type with every child present still fails with ClassCastException at this
            // point.
            return new ProgressHeaderBinding((LinearLayout) rootView, nameText, iconImage, arrowImage, labelText, valueText, statusText);
        }
        // The resource name is resolved through the root's Resources, so the message shows the
        // symbolic ID rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
