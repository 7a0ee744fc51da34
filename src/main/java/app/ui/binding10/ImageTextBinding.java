/*
 * Binds an icon and three text views inside the image_text layout, whose root must be a
 * LinearLayout. inflate inflates StringResIds.image_text without attaching, adds the root to the
 * parent by hand if asked, then calls bind. bind resolves icon_image, primary_text, secondary_text
 * and tertiary_text in that order. It throws an exception naming the first ID whose view is
 * absent.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class ImageTextBinding {

  private final LinearLayout rootView;

  public final ImageView iconImage;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  private ImageTextBinding(LinearLayout rootView, ImageView iconImage, TextView primaryText,
      TextView secondaryText, TextView tertiaryText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root while still taking
    // layout params from parent.
    View root = inflater.inflate(StringResIds.image_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding bind(View rootView) {
    int id;
    // id always holds the ID being checked, so a break here gives the throw below the name of the
    // missing view.
    missingId: {
      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // tertiary_text is shared by name with DetailItemBinding's fourteenthText.
      id = ViewIds.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // All four children were found by this point. The remaining failure is a root that is not a
      // LinearLayout.
      return new ImageTextBinding((LinearLayout) rootView, iconImage, primaryText, secondaryText,
          tertiaryText);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
