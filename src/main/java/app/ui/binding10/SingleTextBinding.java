/*
 * Binds a layout that is a single TextView, with root and text referring to that same view.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding {

    private final TextView root;

    public final TextView text;

    private SingleTextBinding(final TextView root, final TextView text) {
        this.root = root;
        this.text = text;
    }

    /**
     * Null input throws NullPointerException with message rootView; a non-TextView throws
     * ClassCastException.
     */
    public static SingleTextBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final TextView view = (TextView) rootView;
        return new SingleTextBinding(view, view);
    }
}
