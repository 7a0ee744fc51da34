/*
 * Binds a two-line row layout with a LinearLayout root holding a divider View and two TextViews.
 * inflate builds the tree from LayoutIds.twoLineRow and passes it to bind. bind looks up the
 * divider, the title and the subtitle by id, in that order, and throws with the resource name of
 * the first one that is missing.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoLineRowBinding {
  private final LinearLayout rootView;

  public final View dividerView;

  public final TextView titleView;

  public final TextView subtitleView;

  private TwoLineRowBinding(LinearLayout rootView, View dividerView,
      TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TwoLineRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the root when
    // attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(LayoutIds.twoLineRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoLineRowBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Three lookups in order. For example, if only the subtitle is absent, id ends at
    // ViewIds.detailTextId and that name appears in the exception.
    missingId: {
      id = ViewIds.dividerId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.labelId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The title and subtitle are both TextView, so their argument order must match the
      // constructor, or the two names would point at each other's views.
      return new TwoLineRowBinding((LinearLayout) rootView, dividerView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
