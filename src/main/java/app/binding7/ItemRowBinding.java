/*
 * Binds a list row layout, rooted in a LinearLayout, to one content text, an image, a title and a
 * subtitle. bind looks up the four children in order and throws naming the first ID it cannot
 * find.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class ItemRowBinding {
  private final LinearLayout rootView;

  /**
   * Shares ViewIds.content with SimpleRowBinding, where that ID is a LinearLayout, so each layout
   * fixes the widget class.
   */
  public final TextView content;

  public final ImageView itemImage;

  public final TextView itemTitle;

  public final TextView itemSubtitle;

  private ItemRowBinding(LinearLayout rootView, TextView content,
      ImageView itemImage, TextView itemTitle, TextView itemSubtitle) {
    this.rootView = rootView;
    this.content = content;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional addView below is the only attach point.
    View root = inflater.inflate(LayoutIds.itemRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any of the four lookups breaks out before construction, so a returned binding
   * always holds all four views.
   */
  public static ItemRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout, after all four lookups
      // have succeeded.
      return new ItemRowBinding((LinearLayout) rootView, content, itemImage, itemTitle,
          itemSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
