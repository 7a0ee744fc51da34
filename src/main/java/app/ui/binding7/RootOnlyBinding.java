/*
 * View binding for a layout whose only bound view is its LinearLayout root; inflate builds the
 * tree and bind wraps it without any child lookups.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res.misc.LayoutRes;

public final class RootOnlyBinding {
  private final LinearLayout rootView;

  private RootOnlyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RootOnlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so bind sees the layout root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(LayoutRes.root_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootOnlyBinding bind(View rootView) {
    // With no children to find, a null root is the only case rejected before the LinearLayout
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootOnlyBinding((LinearLayout) rootView);
  }
}
