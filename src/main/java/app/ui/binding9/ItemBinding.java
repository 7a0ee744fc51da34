/*
 * Gives typed access to a list item layout whose LinearLayout root holds a separator view, an
 * ImageView and a TextView. inflate builds the tree from LayoutIds.itemLayout and hands it to
 * bind. bind resolves the three children by ID in order and throws with the first missing ID's
 * resource name if any lookup fails.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.separator = separator;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the root; it is added by hand afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name it
    int id;
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.secondValue;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups return a view; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemBinding((LinearLayout) rootView, separator, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
