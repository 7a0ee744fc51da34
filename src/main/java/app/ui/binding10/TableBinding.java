/*
 * Binds an already inflated table layout, rooted in a LinearLayout, to ten text cells held in
 * public final fields. Only bind is offered, so callers inflate the view themselves and pass it
 * in. bind either returns a binding with all ten cells set or throws.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

/** Binding for a **table layout** (ten text cells). */
public final class TableBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView totalText;
    public final TextView noteText;

    private TableBinding(LinearLayout root, TextView titleText, TextView valueText, TextView labelText, TextView detailText, TextView statusText, TextView dateText, TextView timeText, TextView amountText, TextView totalText, TextView noteText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.noteText = noteText;
    }

    /**
     * Ten lookups nest one inside another, and each assigns id just before searching, so the
     * thrown message always names the first cell not found. For example, if the first four cells
     * exist but the one under ViewIds.mainText does not, id stays ViewIds.mainText, the remaining
     * five lookups are skipped, and the message names that resource.
     */
    public static TableBinding bind(View view) {
        int id = ViewIds.headerText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                id = ViewIds.labelText;
                TextView labelText = ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    id = ViewIds.detailText;
                    TextView detailText = ViewBindings.findChildViewById(view, id);
                    if (detailText != null) {
                        id = ViewIds.mainText;
                        TextView statusText = ViewBindings.findChildViewById(view, id);
                        if (statusText != null) {
                            id = ViewIds.input;
                            // Any TextView subclass satisfies this assignment, since the generic
                            // lookup only casts to the declared type.
                            TextView dateText = ViewBindings.findChildViewById(view, id);
                            if (dateText != null) {
                                id = ViewIds.timeText;
                                TextView timeText = ViewBindings.findChildViewById(view, id);
                                if (timeText != null) {
                                    id = ViewIds.amountText;
                                    TextView amountText = ViewBindings.findChildViewById(view, id);
                                    if (amountText != null) {
                                        id = ViewIds.totalText;
                                        TextView totalText = ViewBindings.findChildViewById(view, id);
                                        if (totalText != null) {
                                            id = ViewIds.noteText;
                                            TextView noteText = ViewBindings.findChildViewById(view, id);
                                            if (noteText != null) {
                                                // All ten references are final and set once here.
                                                // The root cast is the last step and throws
                                                // ClassCastException if the root is not a
                                                // LinearLayout.
                                                return new TableBinding((LinearLayout) view, titleText, valueText, labelText, detailText, statusText, dateText, timeText, amountText, totalText, noteText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName needs the ID to exist in the view's resources; otherwise it throws
        // Resources.NotFoundException instead of this NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
