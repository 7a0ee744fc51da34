/*
 * Binds the item_label layout, a LinearLayout root with a text label and an end icon, through
 * inflate and then bind. bind finds the label by the title id and the icon by end_icon. If either
 * is absent, it throws a NullPointerException with the first missing id's resource name.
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

public final class ItemLabelBinding {
  private final LinearLayout rootView;

  public final TextView label;

  public final ImageView icon;

  private ItemLabelBinding(LinearLayout rootView, TextView label, ImageView icon) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemLabelBinding.bind(root);
  }

  public static ItemLabelBinding bind(View rootView) {
    int id;
    missingId: {
      // The label field is filled from the title id, the same id ItemTitleBinding reads into its
      // subtitle field.
      id = ViewIds.title;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.end_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemLabelBinding((LinearLayout) rootView, label, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
