/*
 * Binds the radio form layout, which holds a radio group, a submit button, three text inputs and
 * two radio buttons under a LinearLayout root. bind looks these up in the order group, button,
 * first input, second input, first radio, third input, second radio. It stops at the first miss
 * and reports that view's resource name. inflate builds the layout and delegates to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res7.ViewIds;

public final class RadioFormBinding {
   public final Button submitButton;
   public final EditText firstInput;
   public final RadioButton firstRadio;
   public final EditText secondInput;
   public final RadioGroup radioGroup;
   public final RadioButton secondRadio;
   public final EditText thirdInput;
   private final LinearLayout rootView;

   /**
    * The parameter order differs from the order the fields are declared in. It matches the order
    * in which bind looks up and passes the views.
    */
   private RadioFormBinding(LinearLayout rootView, RadioGroup radioGroup, Button submitButton, EditText firstInput, EditText secondInput, RadioButton firstRadio, EditText thirdInput, RadioButton secondRadio) {
      this.rootView = rootView;
      this.radioGroup = radioGroup;
      this.submitButton = submitButton;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.firstRadio = firstRadio;
      this.thirdInput = thirdInput;
      this.secondRadio = secondRadio;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static RadioFormBinding bind(View view) {
      int id = ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
      if (radioGroup != null) {
         id = ViewIds.submit_button;
         Button submitButton = ViewBindings.findChildViewById(view, id);
         if (submitButton != null) {
            // The inputs come from the entry IDs: firstInput from first_entry, secondInput from
            // second_entry and thirdInput from third_entry. The third input is checked only after
            // first_radio.
            id = ViewIds.first_entry;
            EditText firstInput = ViewBindings.findChildViewById(view, id);
            if (firstInput != null) {
               id = ViewIds.second_entry;
               EditText secondInput = ViewBindings.findChildViewById(view, id);
               if (secondInput != null) {
                  id = ViewIds.first_radio;
                  RadioButton firstRadio = ViewBindings.findChildViewById(view, id);
                  if (firstRadio != null) {
                     id = ViewIds.third_entry;
                     EditText thirdInput = ViewBindings.findChildViewById(view, id);
                     if (thirdInput != null) {
                        id = ViewIds.second_radio;
                        RadioButton secondRadio = ViewBindings.findChildViewById(view, id);
                        if (secondRadio != null) {
                           return new RadioFormBinding((LinearLayout)view, radioGroup, submitButton, firstInput, secondInput, firstRadio, thirdInput, secondRadio);
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if every view up to first_radio is found but third_entry is missing, id is
      // third_entry here and the message names it.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static RadioFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View inflated = inflater.inflate(LayoutIds.radio_form, parent, false);
      View root = inflated;
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(inflated);
      }

      return bind(root);
   }
}
