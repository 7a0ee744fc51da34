/*
 * Exposes a LinearLayout root under the name contentLayout, with both fields pointing to the same
 * view, and bind throws NullPointerException for a null root and ClassCastException for a root of
 * another type.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootSecondBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  private LinearRootSecondBinding(LinearLayout rootView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  public static LinearRootSecondBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new LinearRootSecondBinding((LinearLayout) rootView, contentLayout);
  }
}
