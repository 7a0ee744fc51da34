/*
 * Wraps a view that must be a LinearLayout, with no child lookups; bind rejects null with a
 * NullPointerException and any other view type with a ClassCastException from the cast.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding2 {
  private final LinearLayout rootView;

  private LinearRootBinding2(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static LinearRootBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearRootBinding2((LinearLayout) rootView);
  }
}
