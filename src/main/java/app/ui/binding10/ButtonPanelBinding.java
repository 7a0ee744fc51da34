/*
 * Holds typed references to the views of an inflated layout rooted in a LinearLayout: a button, an
 * included panel wrapped in its own binding, and an inner panel. inflate creates the view and
 * hands it to bind, which runs the single lookup chain and throws a NullPointerException naming
 * the first view it cannot find.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

/** Binding for **button panel** (button + included panel). */
public final class ButtonPanelBinding {
    private final LinearLayout root;
    public final Button button;
    public final ScrollDetailBinding2 includedPanel; // included layout
    public final LinearLayout panel;

    private ButtonPanelBinding(LinearLayout root, Button button, ScrollDetailBinding2 includedPanel, LinearLayout panel) {
        this.root = root;
        this.button = button;
        this.includedPanel = includedPanel;
        this.panel = panel;
    }

    /**
     * id is reassigned before each lookup, so when the chain stops it holds the failing ID. If the
     * button is present but the header is missing, the message names header and panel is never
     * searched.
     */
    public static ButtonPanelBinding bind(View view) {
        int id = ViewIds.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.header;
            View includedView = ViewBindings.findChildViewById(view, id);
            if (includedView != null) {
                ScrollDetailBinding2 included = ScrollDetailBinding2.bind(includedView);
                id = ViewIds.panel;
                LinearLayout panel = ViewBindings.findChildViewById(view, id);
                if (panel != null) {
                    return new ButtonPanelBinding((LinearLayout) view, button, included, panel);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, and parent only supplies layout parameters; the
        // addView below does the attaching, so parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(StringResIds.buttonPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
