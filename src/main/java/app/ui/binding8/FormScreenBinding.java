/*
 * Binds velnolio_form_screen, a NestedScrollView layout, exposing the root through getRoot and as
 * scrollView, plus an EditText and a TextView resolved by id. bind casts the root first, then
 * looks up the two children in order. It raises a NullPointerException naming the first id it
 * cannot find, so the binding exists only when both children are present.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the velnolio_form_screen layout.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same NestedScrollView as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelText;

  private FormScreenBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView, @NonNull EditText inputField, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.inputField = inputField;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout parameters during inflation; addView attaches the
    // root when attachToParent is true.
    View root = inflater.inflate(R.layout.velnolio_form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException rather than a missing-id message.
      NestedScrollView scrollView = (NestedScrollView) rootView;
      id = R.id.velnolio_phone_input;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // labelText is the view with id velnolio_next_button, typed as TextView; any TextView
      // subclass, Button included, satisfies the assignment.
      id = R.id.velnolio_next_button;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView and scrollView receive the same object.
      return new FormScreenBinding((NestedScrollView) rootView, scrollView, inputField, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
