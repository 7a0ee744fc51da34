/*
 * Binds the item_text layout, a LinearLayout root with a single required TextView found by the
 * label id.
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

public final class ItemTextBinding {
  private final LinearLayout rootView;

  public final TextView label;

  private ItemTextBinding(LinearLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
    // When attachToParent is true the root is added to parent here, so parent must not be null in
    // that case.
    View root = inflater.inflate(LayoutIds.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTextBinding.bind(root);
  }

  public static ItemTextBinding bind(View rootView) {
    int id;
    // With a single lookup the block has one exit. Either the label is found and the binding
    // returned, or the label id is reported in a NullPointerException.
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ItemTextBinding((LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
