/*
 * Binds a simple text row, a LinearLayout root with a title TextView, a subtitle TextView and an
 * ImageView. inflate builds the tree from LayoutIds.textRow and passes it to bind. bind checks the
 * three ids in order and returns the binding, or throws an exception naming the first missing
 * view.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  private TextRowBinding(LinearLayout rootView, TextView titleView,
      TextView subtitleView, ImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. It is attached only when attachToParent is
    // true, and in that case a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.textRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextRowBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Order is title, subtitle, icon. For example, if the title and subtitle exist but the icon
    // does not, id ends at ViewIds.rowIconId and that name is reported.
    missingId: {
      id = ViewIds.rowTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.rowIconId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Both text views are TextView, so swapping the first two arguments would still compile but
      // would exchange what titleView and subtitleView point to.
      return new TextRowBinding((LinearLayout) rootView, titleView, subtitleView, iconView);
    }
    // The lookup of the name happens only on this failure path. The exception is a
    // NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
