/*
 * Binds the switcher panel layout. bind looks up two TextViews, a LinearLayout under
 * switcher_layout and a ViewSwitcher beneath a LinearLayout root, and builds the binding only when
 * all four are present. inflate creates the layout from its resource and passes the new root to
 * bind, so a missing view makes inflate throw as well.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class ViewSwitcherBinding {
   public final TextView firstText;
   public final LinearLayout contentLayout;
   public final TextView secondText;
   public final ViewSwitcher viewSwitcher;
   private final LinearLayout rootView;

   private ViewSwitcherBinding(LinearLayout rootView, TextView firstText, TextView secondText, LinearLayout contentLayout, ViewSwitcher viewSwitcher) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.contentLayout = contentLayout;
      this.viewSwitcher = viewSwitcher;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ViewSwitcherBinding bind(View view) {
      int id = ViewIds.leading_view;
      // leading_view is read here as a TextView, while ListLoaderBinding reads the same ID as an
      // ImageView. Each binding's type follows its own layout.
      TextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText != null) {
         id = ViewIds.second_text;
         TextView secondText = ViewBindings.findChildViewById(view, id);
         if (secondText != null) {
            id = ViewIds.switcher_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
               id = ViewIds.view_switcher;
               ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(view, id);
               if (viewSwitcher != null) {
                  return new ViewSwitcherBinding((LinearLayout)view, firstText, secondText, contentLayout, viewSwitcher);
               }
            }
         }
      }

      // For example, with both texts and switcher_layout found but no view_switcher, id is
      // view_switcher and the message names it.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ViewSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.switcher_panel, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
