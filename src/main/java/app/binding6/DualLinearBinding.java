/*
 * Wraps a LinearLayout root from LayoutRes.dualLinear together with its two LinearLayout children
 * found by id. inflate creates the view tree and passes its root to bind. bind resolves both
 * children and builds a holder with final fields, whose root getRoot returns.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class DualLinearBinding {
  private final LinearLayout rootView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  private DualLinearBinding(LinearLayout rootView, LinearLayout leftLayout,
      LinearLayout rightLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public static DualLinearBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just searched,
    // so the exception below names the first missing view; if idG resolves but idCapZ does not,
    // the message names idCapZ.
    missingId:
    {
      id = IdRes.idG;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      id = IdRes.idCapZ;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      return new DualLinearBinding((LinearLayout) rootView, leftLayout, rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DualLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dualLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
