/*
 * Stores a given LinearLayout root twice, as rootView and contentLayout, after bind has checked it
 * is non-null; a root that is not a LinearLayout fails the cast with ClassCastException.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearSelfBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  private LinearSelfBinding(LinearLayout rootView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  public static LinearSelfBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new LinearSelfBinding((LinearLayout) rootView, contentLayout);
  }
}
