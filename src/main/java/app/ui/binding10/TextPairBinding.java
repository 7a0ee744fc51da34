/*
 * Binds the text pair layout. bind looks up a primary TextView under header_view and a secondary
 * TextView under secondary_text beneath a LinearLayout root. inflate creates the layout and hands
 * its root to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class TextPairBinding {
   public final TextView primaryText;
   public final TextView secondaryText;
   private final LinearLayout rootView;

   private TextPairBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText) {
      this.rootView = rootView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static TextPairBinding bind(View view) {
      int id = ViewIds.header_view;
      // Each binding reads an ID with its own type. Here header_view must be a TextView, while
      // ListLoaderBinding reads the same ID as a RelativeLayout.
      TextView primaryText = ViewBindings.findChildViewById(view, id);
      if (primaryText != null) {
         id = ViewIds.secondary_text;
         TextView secondaryText = ViewBindings.findChildViewById(view, id);
         if (secondaryText != null) {
            return new TextPairBinding((LinearLayout)view, primaryText, secondaryText);
         }
      }

      // If header_view is found but secondary_text is not, the message names secondary_text.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.text_pair, parent, false);
      View root = inflated;
      if (attachToParent) {
         parent.addView(inflated);
      }

      return bind(root);
   }
}
