/*
 * Binds the frame image layout. bind looks up a FrameLayout, a main ImageView, a caption TextView
 * and a badge ImageView, in that order, beneath a LinearLayout root, and builds the binding only
 * when all four exist. The inflate overloads create the layout from its resource and delegate to
 * bind, so a layout missing any of these views makes inflate throw.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class FrameImageBinding {
   /**
    * badgeView and imageView are both ImageViews: badgeView comes from badge_image and imageView
    * from main_image.
    */
   public final ImageView badgeView;
   public final FrameLayout frameLayout;
   public final ImageView imageView;
   public final TextView textView;
   private final LinearLayout rootView;

   private FrameImageBinding(LinearLayout rootView, FrameLayout frameLayout, ImageView imageView, TextView textView, ImageView badgeView) {
      this.rootView = rootView;
      this.frameLayout = frameLayout;
      this.imageView = imageView;
      this.textView = textView;
      this.badgeView = badgeView;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static FrameImageBinding bind(View view) {
      int id = ViewIds.frame_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout != null) {
         id = ViewIds.main_image;
         ImageView imageView = ViewBindings.findChildViewById(view, id);
         if (imageView != null) {
            id = ViewIds.caption_text;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
               id = ViewIds.badge_image;
               ImageView badgeView = ViewBindings.findChildViewById(view, id);
               if (badgeView != null) {
                  return new FrameImageBinding((LinearLayout)view, frameLayout, imageView, textView, badgeView);
               }
            }
         }
      }

      // The message names the first view found missing. With the frame and the main image present
      // but no caption_text, id is caption_text when this line runs.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FrameImageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FrameImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.frame_image, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
