/*
 * View binding for a LinearLayout report item holding a FrameLayout, a title TextView and an icon
 * ImageView. Both inflate overloads build the tree and call bind, which resolves all three
 * children in order and stops at the first missing one.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res.misc.IdRes;
import app.res.misc.LayoutRes;

public final class ReportItemBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final TextView titleView;

  public final ImageView iconView;

  private ReportItemBinding(LinearLayout rootView, FrameLayout frameLayout,
      TextView titleView, ImageView iconView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  public static ReportItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so bind gets the layout root rather than the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReportItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so on a break getResourceName reports the first child not
    // found; for example, a missing icon_view names that id even though the other two were found.
    missingId: {
      id = IdRes.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ReportItemBinding((LinearLayout) rootView, frameLayout, titleView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
