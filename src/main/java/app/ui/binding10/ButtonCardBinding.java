/*
 * Binds the button card layout to typed view references. bind looks up a button, an included
 * sub-layout and a bottom LinearLayout beneath a LinearLayout root, wraps the included view with
 * TableBinding.bind, and stores the results in final fields. inflate builds the layout from its
 * resource and then runs the same bind, so both entry points share one lookup order and one
 * failure path.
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

public final class ButtonCardBinding {
   public final Button button;
   public final LinearLayout bottomLayout;
   public final TableBinding includedBar;
   private final LinearLayout rootView;

   private ButtonCardBinding(LinearLayout rootView, Button button, TableBinding includedBar, LinearLayout bottomLayout) {
      this.rootView = rootView;
      this.button = button;
      this.includedBar = includedBar;
      this.bottomLayout = bottomLayout;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ButtonCardBinding bind(View view) {
      int id = ViewIds.primary_button;
      Button button = ViewBindings.findChildViewById(view, id);
      ButtonCardBinding binding;
      // Lookups are nested, so each runs only after the one before it succeeded. id is reassigned
      // before every lookup, so on failure it still holds the ID that came back null.
      if (button != null) {
         id = ViewIds.included_layout;
         View includedView = ViewBindings.findChildViewById(view, id);
         if (includedView != null) {
            TableBinding includedBar = TableBinding.bind(includedView);
            id = ViewIds.loading_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout != null) {
               binding = new ButtonCardBinding((LinearLayout)view, button, includedBar, bottomLayout);
               return binding;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching lets the inflater build layout params from
      // parent. The view is added below only when asked, and that step needs a non-null parent.
      View inflated = inflater.inflate(LayoutIds.button_card, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
