/*
 * Binds the linearImage layout, a LinearLayout root holding three LinearLayouts, a TextView and an
 * ImageView. inflate creates the tree and passes it to bind. bind resolves the five children by id
 * in a fixed order and returns a holder with final fields.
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

public final class LinearImageBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  private LinearImageBinding(LinearLayout rootView, LinearLayout headerLayout, TextView titleText,
      ImageView iconImage, LinearLayout bodyLayout, LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
  }

  public static LinearImageBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id first, so on a null result the break carries the failing id to the
    // handler; if idCapM, idCapW and idCapY resolve but bodyLayout does not, the exception names
    // bodyLayout and footerLayout is never searched.
    missingId:
    {
      id = IdRes.idCapM;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = IdRes.idCapW;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = IdRes.idCapY;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = IdRes.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      id = IdRes.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new LinearImageBinding((LinearLayout) rootView, headerLayout, titleText, iconImage, bodyLayout, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LinearImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then adding on request means bind always receives the inflated root
    // itself, whether or not it was attached.
    View root = inflater.inflate(LayoutRes.linearImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
