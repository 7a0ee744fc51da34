/*
 * Binds the linearTextImage layout, a LinearLayout root with two LinearLayout children, a TextView
 * and an ImageView. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds the four children in order and returns a holder exposed through public fields and
 * getRoot.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class LinearTextImageBinding {
  private final LinearLayout rootView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView labelText;

  public final ImageView iconImage;

  private LinearTextImageBinding(LinearLayout rootView, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView labelText, ImageView iconImage) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  public static LinearTextImageBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id at the failed value; if idD and idS resolve but idCapW does
    // not, the exception names idCapW and idCapY is never looked up.
    missingId:
    {
      id = IdRes.idD;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      id = IdRes.idS;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      id = IdRes.idCapW;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = IdRes.idCapY;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      return new LinearTextImageBinding((LinearLayout) rootView, leftLayout, rightLayout, labelText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LinearTextImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation lets parent shape the layout parameters, and adding happens below only
    // on request.
    View root = inflater.inflate(LayoutRes.linearTextImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
