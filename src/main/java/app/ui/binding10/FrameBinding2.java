/*
 * Binds the frame layout, whose LinearLayout root must contain a FrameLayout under
 * frame_container. bind checks for that view and either wraps both views or throws naming the
 * missing ID. The inflate overloads create the layout and delegate to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class FrameBinding2 {
   public final FrameLayout frameLayout;
   private final LinearLayout rootView;

   private FrameBinding2(LinearLayout rootView, FrameLayout frameLayout) {
      this.rootView = rootView;
      this.frameLayout = frameLayout;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static FrameBinding2 bind(View view) {
      int id = ViewIds.frame_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout != null) {
         return new FrameBinding2((LinearLayout)view, frameLayout);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public static FrameBinding2 inflate(LayoutInflater inflater) {
      // Convenience form with no parent: nothing is attached, and the inflater has no parent to
      // take layout params from.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FrameBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.frame, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
