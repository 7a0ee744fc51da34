/*
 * Wraps a divider row layout: a LinearLayout root holding a top divider, a TextView and a bottom
 * divider. inflate creates the tree and passes it to bind. bind looks up the three children by id
 * and reuses the root itself as the content layout. It then returns the holder, or throws an
 * exception naming the first id that could not be found.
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

public final class DividerRowBinding {
  private final LinearLayout rootView;

  public final View dividerTop;

  public final TextView textView;

  /**
   * Refers to the same object as the root. bind fills it from rootView itself, not from a child
   * lookup.
   */
  public final LinearLayout contentLayout;

  public final View dividerBottom;

  private DividerRowBinding(LinearLayout rootView, View dividerTop,
      TextView textView, LinearLayout contentLayout,
      View dividerBottom) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.dividerBottom = dividerBottom;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DividerRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dividerRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DividerRowBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Three lookups in order: top divider, text, bottom divider. The break leaves id at the
    // failing one, so a missing bottom divider is reported by the resource name of
    // ViewIds.bottomDividerId.
    missingId: {
      id = ViewIds.dividerId;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. If the root is not a LinearLayout, this cast
      // throws ClassCastException instead of producing the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.bottomDividerId;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the content layout, so both getters
      // return the same view.
      return new DividerRowBinding((LinearLayout) rootView, dividerTop, textView, contentLayout,
          dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
