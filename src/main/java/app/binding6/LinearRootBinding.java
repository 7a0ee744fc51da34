/*
 * Wraps a LinearLayout root whose only exposed view is the root itself, with bind rejecting null
 * by a NullPointerException naming rootView and casting anything else, which fails with
 * ClassCastException for a non-LinearLayout.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  private LinearRootBinding(LinearLayout rootView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  public static LinearRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, contentLayout);
  }
}
