/*
 * Binds the detail panel layout: a LinearLayout root holding a name and a value text, a detail
 * layout, a photo image, an action layout and seven more text labels. Only bind is offered, so the
 * caller must already hold the inflated root. bind checks the twelve child views one at a time in
 * a fixed order and builds the binding only when every one is found. The first missing view stops
 * the chain and is reported by its resource name.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class DetailPanelBinding {
   public final ImageView photoView;
   public final LinearLayout actionLayout;
   public final LinearLayout detailLayout;
   public final TextView fifthLabel;
   public final TextView firstLabel;
   public final TextView fourthLabel;
   public final TextView nameView;
   public final TextView secondLabel;
   public final TextView seventhLabel;
   public final TextView sixthLabel;
   public final TextView thirdLabel;
   public final TextView valueView;
   private final LinearLayout rootView;

   /**
    * The constructor is private, so instances come only from bind, which passes views it has
    * already checked for null. Once a binding is built, none of its fields are null.
    */
   private DetailPanelBinding(LinearLayout rootView, TextView nameView, TextView valueView, LinearLayout detailLayout, ImageView photoView, LinearLayout actionLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel) {
      this.rootView = rootView;
      this.nameView = nameView;
      this.valueView = valueView;
      this.detailLayout = detailLayout;
      this.photoView = photoView;
      this.actionLayout = actionLayout;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.fifthLabel = fifthLabel;
      this.sixthLabel = sixthLabel;
      this.seventhLabel = seventhLabel;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static DetailPanelBinding bind(View view) {
      int id = ViewIds.name_text;
      TextView nameView = ViewBindings.findChildViewById(view, id);
      // The locals are declared up front and assigned inside the nested checks, each only after
      // the check before it succeeded.
      TextView valueView;
      LinearLayout detailLayout;
      ImageView photoView;
      LinearLayout actionLayout;
      TextView firstLabel;
      TextView secondLabel;
      TextView thirdLabel;
      TextView fourthLabel;
      TextView fifthLabel;
      TextView sixthLabel;
      TextView seventhLabel;
      if (nameView != null) {
         id = ViewIds.value_text;
         valueView = ViewBindings.findChildViewById(view, id);
         if (valueView != null) {
            id = ViewIds.detail_layout;
            detailLayout = ViewBindings.findChildViewById(view, id);
            if (detailLayout != null) {
               id = ViewIds.photo_image;
               photoView = ViewBindings.findChildViewById(view, id);
               if (photoView != null) {
                  id = ViewIds.action_layout;
                  actionLayout = ViewBindings.findChildViewById(view, id);
                  if (actionLayout != null) {
                     // Label fields are named by position, not by ID. firstLabel comes from
                     // first_entry, secondLabel from sub_label and thirdLabel from second_entry,
                     // so a label's number does not match its entry's number.
                     id = ViewIds.first_entry;
                     firstLabel = ViewBindings.findChildViewById(view, id);
                     if (firstLabel != null) {
                        id = ViewIds.sub_label;
                        secondLabel = ViewBindings.findChildViewById(view, id);
                        if (secondLabel != null) {
                           id = ViewIds.second_entry;
                           thirdLabel = ViewBindings.findChildViewById(view, id);
                           if (thirdLabel != null) {
                              id = ViewIds.info_label;
                              fourthLabel = ViewBindings.findChildViewById(view, id);
                              if (fourthLabel != null) {
                                 id = ViewIds.note_label;
                                 fifthLabel = ViewBindings.findChildViewById(view, id);
                                 if (fifthLabel != null) {
                                    id = ViewIds.third_entry;
                                    sixthLabel = ViewBindings.findChildViewById(view, id);
                                    if (sixthLabel != null) {
                                       id = ViewIds.caption_text;
                                       seventhLabel = ViewBindings.findChildViewById(view, id);
                                       if (seventhLabel != null) {
                                          // The root is cast to LinearLayout here, after all
                                          // twelve lookups have passed. A root of any other type
                                          // throws ClassCastException at this point.
                                          return new DetailPanelBinding((LinearLayout)view, nameView, valueView, detailLayout, photoView, actionLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Any null lookup falls through to here with id still set to that view's ID. For example, if
      // everything up to photo_image is present but action_layout is missing, the message names
      // action_layout.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
