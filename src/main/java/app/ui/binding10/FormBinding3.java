/*
 * Binds a form layout with a LinearLayout root: three EditText inputs, a nested LinearLayout and a
 * submit Button. inflate creates the tree from StringResIds.formLayoutId and at once calls bind.
 * bind looks up each child by its ViewIds entry and fails on the first one missing. Callers then
 * read the public fields directly.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class FormBinding3 {
  private final @NonNull LinearLayout rootView;

  public final @NonNull EditText emailInput;

  public final @NonNull LinearLayout formLayout;

  public final @NonNull EditText nameInput;

  public final @NonNull EditText phoneInput;

  public final @NonNull Button submitButton;

  /**
   * Parameters follow bind's lookup order, starting with submitButton. The three EditText
   * parameters share a type, so a swap would compile and fill the wrong fields.
   */
  private FormBinding3(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull LinearLayout formLayout, @NonNull EditText emailInput, @NonNull EditText nameInput,
      @NonNull EditText phoneInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.formLayout = formLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout parameters here, and attaching happens separately.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(StringResIds.formLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // Lookups run submit button, form layout, then email, name and phone. If several are absent,
    // the message names the earliest in that order.
    missingId: {
      id = ViewIds.submitButtonId;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formLayoutId;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.emailInputId;
      // The result is cast to EditText at this assignment, so a different view class under this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.nameInputId;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.phoneInputId;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all five children were found.
      return new FormBinding3((LinearLayout) rootView, submitButton, formLayout, emailInput,
          nameInput, phoneInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
