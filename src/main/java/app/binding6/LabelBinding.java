/*
 * Binds the label layout: a LinearLayout root with one required TextView under the label id,
 * exposed as textView.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import res.LayoutRes;

public final class LabelBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private LabelBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached but with the parent's layout parameters, then added to parent
    // only on request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutRes.label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LabelBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.label;
      TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LabelBinding((LinearLayout) rootView, textView);
    }
    // Only a missing label view leads here, so id still holds that id when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
