/*
 * Binds a LinearLayout root with one LinearLayout child found by idE; bind is the only way to
 * build it, there is no inflate or getRoot, and rightLayout refers to the root itself.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import res.IdRes;
import androidx.viewbinding.ViewBindings;

public final class LinearPairAltBinding {
  private final LinearLayout rootView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  private LinearPairAltBinding(LinearLayout rootView, LinearLayout leftLayout,
      LinearLayout rightLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public static LinearPairAltBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = IdRes.idE;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast and stored, so rightLayout and rootView are the
      // same object.
      LinearLayout rightLayout = (LinearLayout) rootView;

      return new LinearPairAltBinding((LinearLayout) rootView, leftLayout, rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
