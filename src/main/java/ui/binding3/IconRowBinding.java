/*
 * Binds the LayoutRes.iconRow layout, whose root is a LinearLayout. inflate needs a non-null
 * parent, inflates without attaching, optionally adds the root, and then calls bind. bind finds
 * the ImageView at IdRes.leadingIcon and the TextView at IdRes.nameText, and builds the instance
 * only when both are present.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private IconRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // Lookups stop at the first miss. id then holds the missing id, which the code after the block
    // turns into a resource name for the message.
    missingId: {
      id = IdRes.leadingIcon;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.nameText;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new IconRowBinding((LinearLayout) view, iconView, titleView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params while keeping it
    // detached. It is added only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.iconRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
