/*
 * Binds the item_two_line layout: a LinearLayout root with a divider view and two TextViews. bind
 * looks up the divider, icon and title ids in that order and builds the binding only if all three
 * are present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemTwoLineBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final TextView title;

  public final TextView subtitle;

  private ItemTwoLineBinding(LinearLayout rootView, View divider, TextView title,
                             TextView subtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTwoLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTwoLineBinding.bind(root);
  }

  public static ItemTwoLineBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The title field is read from the icon id and typed as TextView. The view with that id in
      // this layout must be a TextView, or the assignment from the generic lookup fails with
      // ClassCastException.
      id = ViewIds.icon;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // subtitle is read from the title id.
      id = ViewIds.title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // All three children were found; the root cast requires a LinearLayout.
      return new ItemTwoLineBinding((LinearLayout) rootView, divider, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
