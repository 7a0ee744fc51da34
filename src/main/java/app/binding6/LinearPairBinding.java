/*
 * Binds a LinearLayout root and its idE child into a holder with final fields; only bind is
 * offered, so the caller must already have the inflated root.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import res.IdRes;
import androidx.viewbinding.ViewBindings;

public final class LinearPairBinding {
  private final LinearLayout rootView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  private LinearPairBinding(LinearLayout rootView, LinearLayout leftLayout,
      LinearLayout rightLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public static LinearPairBinding bind(View rootView) {
    int id;
    missingId:
    {
      // If idE is absent, the break reaches the handler with id equal to idE, whose resource name
      // goes into the exception message.
      id = IdRes.idE;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      LinearLayout rightLayout = (LinearLayout) rootView;

      return new LinearPairBinding((LinearLayout) rootView, leftLayout, rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
