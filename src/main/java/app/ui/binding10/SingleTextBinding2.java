/*
 * Binds an already inflated view whose LinearLayout root holds one required text view. The root is
 * stored both as the private root and as the public contentLayout, and with no getRoot or inflate
 * here, callers reach the root only through contentLayout.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding2 {
    public final LinearLayout contentLayout;
    public final TextView textView;
    private final LinearLayout root;

    private SingleTextBinding2(LinearLayout root, TextView textView, LinearLayout contentLayout) {
        this.root = root;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }

    public static SingleTextBinding2 bind(View rootView) {
        int i = ViewIds.singleText;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            return new SingleTextBinding2((LinearLayout) rootView, textView, (LinearLayout) rootView);
        }
        // Only the single text lookup can fail, so the message always names ViewIds.singleText.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
