/*
 * Wraps a view that is itself a LinearLayout, with no child lookups and no inflate method.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SimpleLinearBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    private SimpleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public static SimpleLinearBinding bind(@NonNull View root) {
        if (root == null) {
            String nullName = "rootView";
            throw new NullPointerException(nullName);
        }

        // The same root object fills both fields, so it must be a LinearLayout. A null root is
        // rejected above with a NullPointerException whose message is rootView.
        return new SimpleLinearBinding((LinearLayout) root, (LinearLayout) root);
    }
}
