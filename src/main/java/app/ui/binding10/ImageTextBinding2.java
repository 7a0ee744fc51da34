/*
 * Binds the image-and-text layout. bind requires an icon ImageView and a label TextView beneath a
 * LinearLayout root and otherwise throws with the missing view's resource name. inflate creates
 * the layout from its resource and hands the root to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class ImageTextBinding2 {
   public final ImageView iconView;
   public final TextView titleView;
   private final LinearLayout rootView;

   private ImageTextBinding2(LinearLayout rootView, ImageView iconView, TextView titleView) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.titleView = titleView;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ImageTextBinding2 bind(View view) {
      int id = ViewIds.icon_image;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView != null) {
         // id is reassigned before this lookup, so the error path below reports label_text, not
         // icon_image, when only the label is missing.
         id = ViewIds.label_text;
         TextView titleView = ViewBindings.findChildViewById(view, id);
         if (titleView != null) {
            return new ImageTextBinding2((LinearLayout)view, iconView, titleView);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.image_text, parent, false);
      View root = inflated;
      // The view is added only on request. If the flag is true and parent is null, this throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
