/*
 * Binds the scroll button layout, whose root is a NestedScrollView rather than a LinearLayout.
 * bind requires an action button beneath that root, and inflate creates the layout before calling
 * bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class ScrollButtonBinding {
   public final Button actionButton;
   private final NestedScrollView rootView;

   private ScrollButtonBinding(NestedScrollView rootView, Button actionButton) {
      this.rootView = rootView;
      this.actionButton = actionButton;
   }

   public NestedScrollView getRoot() {
      return this.rootView;
   }

   public static ScrollButtonBinding bind(View view) {
      int id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton != null) {
         // The cast to NestedScrollView fails with ClassCastException if bind is given a root of
         // any other type.
         return new ScrollButtonBinding((NestedScrollView)view, actionButton);
      } else {
         // Only one view is checked, so the message always names action_button.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public static ScrollButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.scroll_button, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
