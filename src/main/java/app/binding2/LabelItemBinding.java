/*
 * Does the same two lookups as IconRowBinding, with fields in a different order, but the root is
 * cast only at construction, after both children are found. The cast root fills both rootView and
 * containerLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LabelItemBinding {
  private final LinearLayout rootView;

  public final TextView labelText;

  public final ImageView iconImage;

  public final LinearLayout containerLayout;

  private LabelItemBinding(LinearLayout rootView, TextView labelText, ImageView iconImage,
      LinearLayout containerLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
  }

  public static LabelItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.idDescription;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.idLabel;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Both casts act on one object. A non-LinearLayout root therefore throws ClassCastException
      // here, and only once the two children have been found.
      return new LabelItemBinding((LinearLayout) rootView, labelText, iconImage,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
