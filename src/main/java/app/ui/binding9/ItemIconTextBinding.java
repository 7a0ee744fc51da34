/*
 * Binds the item_icon_text layout: a LinearLayout root holding a divider view, an icon and a title
 * text. inflate inflates the layout detached, optionally adds the root to parent, and passes it to
 * bind. bind looks up divider, icon and title in that order and throws a NullPointerException
 * naming the first id not found.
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

public final class ItemIconTextBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final ImageView icon;

  public final TextView title;

  private ItemIconTextBinding(LinearLayout rootView, View divider, ImageView icon,
                              TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemIconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
    // parent supplies layout params even when the root is not attached; it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemIconTextBinding.bind(root);
  }

  public static ItemIconTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      // divider is typed as a plain View, so any view class carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // children were found.
      return new ItemIconTextBinding((LinearLayout) rootView, divider, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
