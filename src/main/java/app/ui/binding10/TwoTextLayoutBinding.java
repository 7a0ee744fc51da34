/*
 * Binds a layout with a heading text, an inner LinearLayout and a subtitle text under a
 * LinearLayout root. Only bind is provided, so the caller supplies an already inflated root, and
 * bind throws naming the first of the three views that is absent.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class TwoTextLayoutBinding {
   public final LinearLayout innerLayout;
   public final TextView subtitleView;
   public final TextView titleView;
   private final LinearLayout rootView;

   private TwoTextLayoutBinding(LinearLayout rootView, TextView titleView, LinearLayout innerLayout, TextView subtitleView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.innerLayout = innerLayout;
      this.subtitleView = subtitleView;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static TwoTextLayoutBinding bind(View view) {
      int id = ViewIds.heading_text;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView != null) {
         // This lookup runs only after heading_text was found, so a missing heading is reported
         // first even if this layout is also missing.
         id = ViewIds.inner_layout;
         LinearLayout innerLayout = ViewBindings.findChildViewById(view, id);
         if (innerLayout != null) {
            id = ViewIds.subtitle_text;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
               return new TwoTextLayoutBinding((LinearLayout)view, titleView, innerLayout, subtitleView);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
