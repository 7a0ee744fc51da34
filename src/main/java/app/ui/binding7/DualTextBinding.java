/*
 * View binding for a LinearLayout layout with two required TextViews: inflate builds the tree and
 * hands it to bind, which looks up both children and throws if either is absent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res.misc.IdRes;
import app.res.misc.LayoutRes;

public final class DualTextBinding {
  private final LinearLayout rootView;

  public final TextView primaryText;

  public final TextView secondaryText;

  private DualTextBinding(LinearLayout rootView, TextView primaryText,
      TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DualTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from it, and adding it
    // separately keeps bind working on the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.dual_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DualTextBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the missing view for
    // the exception message.
    missingId: {
      id = IdRes.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = IdRes.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DualTextBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
