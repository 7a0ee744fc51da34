/*
 * Binds an already inflated view whose LinearLayout root holds a title text, a content layout and
 * a footer text. Only bind is offered; it looks the three children up in that order and throws
 * naming the first one missing.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TitleContentFooterBinding {
    private final LinearLayout root;
    public final LinearLayout contentLayout;
    public final TextView footerText;
    public final TextView titleText;

    private TitleContentFooterBinding(LinearLayout root, TextView titleText, LinearLayout contentLayout, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    public static TitleContentFooterBinding bind(View rootView) {
        // i follows each lookup; e.g. title found but content layout missing leaves i at
        // ViewIds.contentLayout and the footer is never searched.
        int i = ViewIds.titleText;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds.contentLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                i = ViewIds.footerText;
                TextView textView2 = ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    // The root is cast to LinearLayout only after every child is found.
                    return new TitleContentFooterBinding((LinearLayout) rootView, textView, linearLayout, textView2);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
