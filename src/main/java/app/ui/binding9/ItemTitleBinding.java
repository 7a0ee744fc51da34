/*
 * Binds the item_title layout: a LinearLayout root with two TextViews and an end icon. bind looks
 * up the heading, title and end_icon ids in that order and fails with a NullPointerException
 * naming the first id it cannot find. inflate only inflates, optionally attaches, and delegates to
 * bind.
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

public final class ItemTitleBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView icon;

  private ItemTitleBinding(LinearLayout rootView, TextView title, TextView subtitle,
                           ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTitleBinding.bind(root);
  }

  public static ItemTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names and ids differ here: the title field comes from the heading id and the
      // subtitle field from the title id. Code that sets title text therefore writes to the
      // heading view.
      id = ViewIds.heading;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // end_icon is the same id that ItemLabelBinding binds as its icon.
      id = ViewIds.end_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemTitleBinding((LinearLayout) rootView, title, subtitle, icon);
    }
    // id still holds the failed lookup's id, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
