/*
 * Wraps a layout with no bound children, only a LinearLayout root; inflate inflates rootLinear and
 * passes it to bind, which rejects null with a NullPointerException whose message is rootView and
 * otherwise casts the view.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import res.LayoutIds;

public final class RootLinearBinding {
  private final LinearLayout rootView;

  private RootLinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static RootLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.rootLinear, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static RootLinearBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new RootLinearBinding((LinearLayout) rootView);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
