/*
 * Binds the frame detail layout. bind finds a FrameLayout, a caption TextView and a badge
 * ImageView under a LinearLayout root and keeps them in final fields. The two inflate overloads
 * create the layout, optionally attach it to a parent, and then run bind on the new root.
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

public final class FrameDetailBinding {
   public final FrameLayout frameLayout;
   public final ImageView imageView;
   public final LinearLayout containerLayout;
   public final TextView textView;
   private final LinearLayout rootView;

   private FrameDetailBinding(LinearLayout rootView, FrameLayout frameLayout, LinearLayout containerLayout, TextView textView, ImageView imageView) {
      this.rootView = rootView;
      this.frameLayout = frameLayout;
      this.containerLayout = containerLayout;
      this.textView = textView;
      this.imageView = imageView;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static FrameDetailBinding bind(View view) {
      int id = ViewIds.frame_container;
      FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
      // Once the frame is found, the root is cast before the caption and badge lookups. A root of
      // another type therefore fails with ClassCastException even when those later views are
      // missing.
      if (frameLayout != null) {
         // the root layout doubles as the container layout
         LinearLayout containerLayout = (LinearLayout)view;
         id = ViewIds.caption_text;
         TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
         if (textView != null) {
            id = ViewIds.badge_image;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
               // The same object is passed as both rootView and containerLayout, so getRoot() and
               // containerLayout return one view, and a change made through one shows through the
               // other.
               return new FrameDetailBinding(containerLayout, frameLayout, containerLayout, textView, imageView);
            }
         }
      }

      // id holds the last ID tried. For example, it is badge_image when the frame and the caption
      // were found but the badge was not.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FrameDetailBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FrameDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.frame_detail, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
