/*
 * Binds the button header layout. bind finds a button, an included header view and a body
 * LinearLayout under a LinearLayout root, wraps the included view with InfoGridBinding.bind, and
 * keeps the results in final fields. inflate creates the view from its layout resource and passes
 * the root to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class ButtonHeaderBinding {
   public final LinearLayout bodyLayout;
   public final Button button;
   public final InfoGridBinding includedHeader;
   private final LinearLayout rootView;

   private ButtonHeaderBinding(LinearLayout rootView, Button button, InfoGridBinding includedHeader, LinearLayout bodyLayout) {
      this.rootView = rootView;
      this.button = button;
      this.includedHeader = includedHeader;
      this.bodyLayout = bodyLayout;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ButtonHeaderBinding bind(View view) {
      int id = ViewIds.primary_button;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button != null) {
         id = ViewIds.included_layout;
         View includedView = ViewBindings.findChildViewById(view, id);
         // Any exception thrown by InfoGridBinding.bind propagates from here, before the body
         // layout is checked.
         if (includedView != null) {
            InfoGridBinding includedHeader = InfoGridBinding.bind(includedView);
            id = ViewIds.loading_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(view, id);
            if (bodyLayout != null) {
               return new ButtonHeaderBinding((LinearLayout)view, button, includedHeader, bodyLayout);
            }
         }
      }

      // Only reached when a lookup returned null. For example, if the button and the included view
      // exist but loading_layout is absent, id was last set to loading_layout and the message
      // names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ButtonHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.button_header, parent, false);
      View root = inflated;
      if (attachToParent) {
         // If attachToParent is true and parent is null, this call throws NullPointerException.
         parent.addView(inflated);
      }

      return bind(root);
   }
}
