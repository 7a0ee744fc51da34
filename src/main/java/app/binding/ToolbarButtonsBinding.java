/*
 * Binds five ImageButtons found by id under a LinearLayout root and keeps them in final fields.
 * bind is the only way to build it; it takes an already inflated view and throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import app.res4.ViewRes;

public final class ToolbarButtonsBinding {
    /**
     * Held privately; the five buttons are the only public fields.
     */
    private final LinearLayout rootView;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final ImageButton thirdButton;

    public final ImageButton fourthButton;

    public final ImageButton fifthButton;

    private ToolbarButtonsBinding(LinearLayout rootView,
            ImageButton firstButton,
            ImageButton secondButton,
            ImageButton thirdButton,
            ImageButton fourthButton,
            ImageButton fifthButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    /**
     * Tries firstButton through fifthButton in that order; if two are missing, only the earlier
     * one is named. findChildViewById returns the first match found below view, so a duplicated id
     * binds the first copy.
     */
    public static ToolbarButtonsBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.firstButton;
            // The assignment casts the match to ImageButton, as do the four below, so a view of
            // another type under one of these ids throws ClassCastException.
            ImageButton firstButton = ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }

            // View: 2
            id = ViewRes.secondButton;
            ImageButton secondButton = ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            // View: 3
            id = ViewRes.thirdButton;
            ImageButton thirdButton = ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.fourthButton;
            ImageButton fourthButton = ViewBindings.findChildViewById(view, id);
            if (fourthButton == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.fifthButton;
            ImageButton fifthButton = ViewBindings.findChildViewById(view, id);
            if (fifthButton == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all five lookups, so a missing button is reported
            // before a wrong root type.
            return new ToolbarButtonsBinding((LinearLayout) view, firstButton, secondButton, thirdButton,
                    fourthButton, fifthButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
