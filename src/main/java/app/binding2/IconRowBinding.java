/*
 * Binds a LinearLayout row: it casts the root up front, then looks up two required children. The
 * root serves as both the private root and the public containerLayout field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

/** Row with an icon and a single text label. */
public final class IconRowBinding {
  private final LinearLayout rootView;

  public final LinearLayout containerLayout;

  public final TextView labelText;

  public final ImageView iconImage;

  private IconRowBinding(LinearLayout rootView, LinearLayout containerLayout, TextView labelText,
      ImageView iconImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  public static IconRowBinding bind(View rootView) {
    // A root of another type throws ClassCastException here, before either ID is checked.
    LinearLayout containerLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = ViewIds.idDescription;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.idLabel;
      // Lookups stop at the first null, so when both children are missing only the description ID
      // appears in the message.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new IconRowBinding(containerLayout, containerLayout, labelText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
