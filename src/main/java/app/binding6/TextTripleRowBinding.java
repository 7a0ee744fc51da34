/*
 * Binds a LinearLayout row holding three TextViews, exposed as label, hint and value. inflate
 * builds the row from R.layout.text_triple_row and passes it to bind. bind looks up label, value
 * and name in that order and throws an exception naming the first one missing.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class TextTripleRowBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView label;

  /**
   * Bound to the view with ID R.id.name.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView value;

  /**
   * The three TextView parameters share a type. bind finds them in the order label, value, hint
   * but passes them in the order label, hint, value, so this order is what keeps each view in the
   * right field.
   */
  private TextTripleRowBinding(@NonNull final LinearLayout root, @NonNull final TextView label,
      @NonNull final TextView hint, @NonNull final TextView value) {
    this.root = root;
    this.label = label;
    this.hint = hint;
    this.value = value;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextTripleRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row. When attachToParent is
    // true, parent must be non-null.
    final View root = inflater.inflate(R.layout.text_triple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTripleRowBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id holds the ID currently being searched. For example, if R.id.value is missing, the error
    // names value and R.id.name is never searched.
    missingId: {
      id = R.id.label;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      final TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TextTripleRowBinding((LinearLayout) rootView, label, hint, value);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
