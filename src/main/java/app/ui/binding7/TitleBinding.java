/*
 * View binding for a LinearLayout title layout with one required TextView: inflate creates the
 * views and passes the root to bind, which finds the text child or throws naming its resource.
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

public final class TitleBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private TitleBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached against the parent for its layout params, then added by hand so bind
    // gets the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBinding bind(View rootView) {
    int id;
    // Setting id before the lookup lets the code after the block report which view was missing.
    missingId: {
      id = IdRes.title_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new TitleBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
