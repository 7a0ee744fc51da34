/*
 * Binds StringResIds.activity_auth_register, a LinearLayout root that holds thirteen required
 * views. They are a submit button, a TextInputLayout, an options area with a RadioGroup and two
 * option rows (each a layout, an EditText and a RadioButton), an AutoCompleteTextView and two
 * TextViews. inflate builds the tree and calls bind, which checks all thirteen ids one after
 * another and throws on the first that is missing. Field names do not always match their ids, so
 * read bind to see which id fills which field. The class holds references only; it does not link
 * the radio buttons to the edit texts or read any input.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RegisterFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final TextView termsView;

  @NonNull
  public final TextView privacyView;

  private RegisterFormBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout optionsLayout,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout firstOptionLayout,
      @NonNull EditText firstEditText, @NonNull RadioButton firstRadio,
      @NonNull LinearLayout secondOptionLayout, @NonNull EditText secondEditText,
      @NonNull RadioButton secondRadio, @NonNull AutoCompleteTextView cityInput,
      @NonNull TextView termsView, @NonNull TextView privacyView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    this.optionsLayout = optionsLayout;
    this.radioGroup = radioGroup;
    this.firstOptionLayout = firstOptionLayout;
    this.firstEditText = firstEditText;
    this.firstRadio = firstRadio;
    this.secondOptionLayout = secondOptionLayout;
    this.secondEditText = secondEditText;
    this.secondRadio = secondRadio;
    this.cityInput = cityInput;
    this.termsView = termsView;
    this.privacyView = privacyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, not for attachment. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(StringResIds.activity_auth_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The submit button reads ViewIds.btnLogin, the same id LoginFormBinding reads for its
      // button.
      id = ViewIds.btnLogin;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // inputLayout comes from ViewIds.captchaLayout and must be a Material TextInputLayout; a
      // view of another class there fails the cast with ClassCastException.
      id = ViewIds.captchaLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // optionsLayout is read from ViewIds.formContent.
      id = ViewIds.formContent;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The option rows are looked up below the root, not below radioGroup. findChildViewById
      // searches the whole tree under rootView, so the rows need not sit inside the group.
      id = ViewIds.option1_layout;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = ViewIds.option1_input;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.option1_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ViewIds.option2_layout;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = ViewIds.option2_input;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.option2_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // cityInput comes from ViewIds.poiView, which TitleValueBinding reads as a plain TextView.
      // Here the view must be an AutoCompleteTextView.
      id = ViewIds.poiView;
      AutoCompleteTextView cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = ViewIds.termsLink;
      TextView termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      // privacyView is read from ViewIds.infoText.
      id = ViewIds.infoText;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      // All thirteen lookups passed, so the root cast to LinearLayout is the only step left that
      // can fail.
      return new RegisterFormBinding((LinearLayout) rootView, submitButton, inputLayout,
          optionsLayout, radioGroup, firstOptionLayout, firstEditText, firstRadio,
          secondOptionLayout, secondEditText, secondRadio, cityInput, termsView, privacyView);
    }
    // Example: if only ViewIds.option2_input is missing, the ninth lookup breaks with id set to
    // it, and the last four views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
