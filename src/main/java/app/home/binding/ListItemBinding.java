/*
 * View binding for the list_item layout. Both inflate overloads end in bind, which looks up the
 * required container, icon and label children by id and wraps them together with the root
 * LinearLayout. A missing child makes binding fail at once, with the resource name of the first id
 * that was not found.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

public final class ListItemBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final ImageView icon;

  public final TextView label;

  private ListItemBinding(LinearLayout rootView, FrameLayout container,
      ImageView icon, TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when attachToParent is true,
    // so passing true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    // id holds the id being checked, so the error after the labeled block names whichever lookup
    // broke out; only a full set of children reaches the return.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
