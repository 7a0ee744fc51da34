/*
 * Binds the form layout: inflate builds the view tree from R.layout.form, and bind collects 36
 * required child views by ID into final public fields, throwing at the first one it cannot find.
 * The fields cover text inputs with their enclosing layouts, dropdowns, a radio group, option
 * rows, a button, a switcher and a status text. A built object refers only into that one tree, and
 * nothing here sets text, listeners or state on the views.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.R;

/**
 * Instances come only from bind, called either directly or through inflate, because the
 * constructor is private.
 */
public final class FormBinding2 {
  /**
   * The root is the tree's top LinearLayout, exposed through getRoot rather than as a public
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton optionRadio1;

  @NonNull
  public final RadioButton optionRadio2;

  /**
   * optionGroup, optionRadio1 and optionRadio2 are separate lookups, and nothing in this class
   * checks that the two buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup optionGroup;

  /**
   * submitButton is the third lookup, so a layout missing it is reported before most of the inputs
   * are even searched.
   */
  @NonNull
  public final Button submitButton;

  /**
   * statusText is looked up under R.id.titleText, not under an ID matching its own name.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ViewSwitcher contentSwitcher;

  /**
   * dropdownText1 and dropdownText2 are found under IDs with their own names, at the fifth and
   * thirtieth positions of the lookup sequence in bind.
   */
  @NonNull
  public final AutoCompleteTextView dropdownText1;

  @NonNull
  public final AutoCompleteTextView dropdownText2;

  /**
   * inputEditText1 comes from R.id.primaryText and inputEditText7 from R.id.secondaryText; every
   * other inputEditText field comes from the ID with its own name.
   */
  @NonNull
  public final TextInputEditText inputEditText1;

  @NonNull
  public final TextInputEditText inputEditText2;

  @NonNull
  public final TextInputEditText inputEditText3;

  @NonNull
  public final TextInputEditText inputEditText4;

  @NonNull
  public final TextInputEditText inputEditText5;

  @NonNull
  public final TextInputEditText inputEditText6;

  @NonNull
  public final TextInputEditText inputEditText7;

  @NonNull
  public final TextInputEditText inputEditText8;

  @NonNull
  public final TextInputEditText inputEditText9;

  @NonNull
  public final TextInputEditText inputEditText10;

  @NonNull
  public final TextInputEditText inputEditText11;

  @NonNull
  public final TextInputEditText inputEditText12;

  /**
   * inputLayout1 to inputLayout13 each come from the ID of the same name.
   */
  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final TextInputLayout inputLayout8;

  @NonNull
  public final TextInputLayout inputLayout9;

  @NonNull
  public final TextInputLayout inputLayout10;

  @NonNull
  public final TextInputLayout inputLayout11;

  @NonNull
  public final TextInputLayout inputLayout12;

  @NonNull
  public final TextInputLayout inputLayout13;

  /**
   * optionRow1 to optionRow3 are looked up between the radio buttons in bind, alternating row,
   * radio, row, radio, row.
   */
  @NonNull
  public final LinearLayout optionRow1;

  @NonNull
  public final LinearLayout optionRow2;

  @NonNull
  public final LinearLayout optionRow3;

  /**
   * Takes every view that bind has already resolved. These parameters are ordered differently from
   * the lookups in bind, so a new view must be added to the fields, this signature and the
   * matching position of the constructor call.
   */
  private FormBinding2(@NonNull LinearLayout rootView, @NonNull RadioButton optionRadio1,
      @NonNull RadioButton optionRadio2, @NonNull RadioGroup optionGroup,
      @NonNull Button submitButton, @NonNull TextView statusText,
      @NonNull ViewSwitcher contentSwitcher, @NonNull AutoCompleteTextView dropdownText1,
      @NonNull AutoCompleteTextView dropdownText2, @NonNull TextInputEditText inputEditText1,
      @NonNull TextInputEditText inputEditText2, @NonNull TextInputEditText inputEditText3,
      @NonNull TextInputEditText inputEditText4, @NonNull TextInputEditText inputEditText5,
      @NonNull TextInputEditText inputEditText6, @NonNull TextInputEditText inputEditText7,
      @NonNull TextInputEditText inputEditText8, @NonNull TextInputEditText inputEditText9,
      @NonNull TextInputEditText inputEditText10, @NonNull TextInputEditText inputEditText11,
      @NonNull TextInputEditText inputEditText12, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull TextInputLayout inputLayout4, @NonNull TextInputLayout inputLayout5,
      @NonNull TextInputLayout inputLayout6, @NonNull TextInputLayout inputLayout7,
      @NonNull TextInputLayout inputLayout8, @NonNull TextInputLayout inputLayout9,
      @NonNull TextInputLayout inputLayout10, @NonNull TextInputLayout inputLayout11,
      @NonNull TextInputLayout inputLayout12, @NonNull TextInputLayout inputLayout13,
      @NonNull LinearLayout optionRow1, @NonNull LinearLayout optionRow2,
      @NonNull LinearLayout optionRow3) {
    this.rootView = rootView;
    this.optionRadio1 = optionRadio1;
    this.optionRadio2 = optionRadio2;
    this.optionGroup = optionGroup;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.contentSwitcher = contentSwitcher;
    this.dropdownText1 = dropdownText1;
    this.dropdownText2 = dropdownText2;
    this.inputEditText1 = inputEditText1;
    this.inputEditText2 = inputEditText2;
    this.inputEditText3 = inputEditText3;
    this.inputEditText4 = inputEditText4;
    this.inputEditText5 = inputEditText5;
    this.inputEditText6 = inputEditText6;
    this.inputEditText7 = inputEditText7;
    this.inputEditText8 = inputEditText8;
    this.inputEditText9 = inputEditText9;
    this.inputEditText10 = inputEditText10;
    this.inputEditText11 = inputEditText11;
    this.inputEditText12 = inputEditText12;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.inputLayout9 = inputLayout9;
    this.inputLayout10 = inputLayout10;
    this.inputLayout11 = inputLayout11;
    this.inputLayout12 = inputLayout12;
    this.inputLayout13 = inputLayout13;
    this.optionRow1 = optionRow1;
    this.optionRow2 = optionRow2;
    this.optionRow3 = optionRow3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container,
    // and with attachToRoot false the call returns the form root itself, which bind needs.
    View root = inflater.inflate(R.layout.form, parent, false);
    // When this is true, parent must not be null, since addView is called on it; when false, the
    // caller is responsible for adding getRoot() to a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // that failed; this is the only state shared between the lookups and the error path.
    int id;
    // Every failed lookup breaks out of this block, and leaving it any way other than the return
    // below ends in the exception.
    missingId: {
      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextInputEditText inputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText1 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.dropdownText1;
      AutoCompleteTextView dropdownText1 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText1 == null) {
        break missingId;
      }

      id = R.id.inputEditText2;
      TextInputEditText inputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText2 == null) {
        break missingId;
      }

      // The lookup order mixes layouts, edit texts and rows. It decides which ID is reported when
      // several are absent and has no other effect on the result.
      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.inputEditText3;
      TextInputEditText inputEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText3 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.inputEditText4;
      TextInputEditText inputEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText4 == null) {
        break missingId;
      }

      id = R.id.inputLayout5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.inputEditText5;
      TextInputEditText inputEditText5 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText5 == null) {
        break missingId;
      }

      id = R.id.inputLayout6;
      TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.inputEditText6;
      TextInputEditText inputEditText6 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText6 == null) {
        break missingId;
      }

      id = R.id.inputLayout7;
      TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextInputEditText inputEditText7 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText7 == null) {
        break missingId;
      }

      id = R.id.inputLayout8;
      TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }

      id = R.id.inputEditText8;
      TextInputEditText inputEditText8 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText8 == null) {
        break missingId;
      }

      id = R.id.inputLayout9;
      TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout9 == null) {
        break missingId;
      }

      id = R.id.inputEditText9;
      TextInputEditText inputEditText9 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText9 == null) {
        break missingId;
      }

      // Example: a layout without optionRow1 passes the first 21 lookups and breaks here with id
      // set to R.id.optionRow1, so the exception names that resource; optionRadio1 through
      // titleText are never searched.
      id = R.id.optionRow1;
      LinearLayout optionRow1 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow1 == null) {
        break missingId;
      }

      id = R.id.optionRadio1;
      RadioButton optionRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (optionRadio1 == null) {
        break missingId;
      }

      id = R.id.optionRow2;
      LinearLayout optionRow2 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow2 == null) {
        break missingId;
      }

      id = R.id.optionRadio2;
      RadioButton optionRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (optionRadio2 == null) {
        break missingId;
      }

      id = R.id.optionRow3;
      LinearLayout optionRow3 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow3 == null) {
        break missingId;
      }

      id = R.id.inputLayout10;
      TextInputLayout inputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout10 == null) {
        break missingId;
      }

      id = R.id.inputEditText10;
      TextInputEditText inputEditText10 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText10 == null) {
        break missingId;
      }

      id = R.id.inputLayout11;
      TextInputLayout inputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout11 == null) {
        break missingId;
      }

      id = R.id.dropdownText2;
      AutoCompleteTextView dropdownText2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText2 == null) {
        break missingId;
      }

      id = R.id.inputLayout12;
      TextInputLayout inputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout12 == null) {
        break missingId;
      }

      id = R.id.inputEditText11;
      TextInputEditText inputEditText11 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText11 == null) {
        break missingId;
      }

      id = R.id.inputLayout13;
      TextInputLayout inputLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout13 == null) {
        break missingId;
      }

      id = R.id.inputEditText12;
      TextInputEditText inputEditText12 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText12 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on assignment, so a view with this
      // ID that is not a ViewSwitcher fails with ClassCastException rather than a break; the same
      // holds for every typed lookup here.
      id = R.id.contentSwitcher;
      ViewSwitcher contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This is reached only after all 36 lookups succeed. The cast still throws
      // ClassCastException if the form root is another kind of view, even when every child was
      // found.
      return new FormBinding2((LinearLayout) rootView, optionRadio1, optionRadio2, optionGroup,
          submitButton, statusText, contentSwitcher, dropdownText1, dropdownText2, inputEditText1,
          inputEditText2, inputEditText3, inputEditText4, inputEditText5, inputEditText6,
          inputEditText7, inputEditText8, inputEditText9, inputEditText10, inputEditText11,
          inputEditText12, inputLayout1, inputLayout2, inputLayout3, inputLayout4, inputLayout5,
          inputLayout6, inputLayout7, inputLayout8, inputLayout9, inputLayout10, inputLayout11,
          inputLayout12, inputLayout13, optionRow1, optionRow2, optionRow3);
    }
    // Throws NullPointerException instead of returning null, so a caller never receives a partly
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
