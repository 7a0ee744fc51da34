/*
 * Binds the twoText layout, a LinearLayout root with two TextViews found by idC and idCapS.
 * inflate creates the tree and passes its root to bind. bind resolves both views and returns a
 * holder with final fields, whose root getRoot returns.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  private TwoTextBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TwoTextBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the handler after the block names whichever view was absent
    // first; if idC is found but idCapS is not, the message names idCapS.
    missingId:
    {
      id = IdRes.idC;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = IdRes.idCapS;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      return new TwoTextBinding((LinearLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and added to parent only when asked, so bind works on the
    // inflated root either way.
    View root = inflater.inflate(LayoutRes.twoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
