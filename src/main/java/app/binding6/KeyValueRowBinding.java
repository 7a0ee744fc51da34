/*
 * Binds a LinearLayout row holding two TextViews and exposes them as key and valueText. inflate
 * builds the row from R.layout.key_value_row and passes it to bind. bind finds both children or
 * throws an exception naming the missing ID.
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

public final class KeyValueRowBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to the view with ID R.id.value. valueText below is bound to R.id.name.
   */
  @NonNull
  public final TextView key;

  @NonNull
  public final TextView valueText;

  private KeyValueRowBinding(@NonNull final LinearLayout root, @NonNull final TextView key,
      @NonNull final TextView valueText) {
    this.root = root;
    this.key = key;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KeyValueRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row itself. When attachToParent
    // is true, parent must be non-null or the addView call below throws.
    final View root = inflater.inflate(R.layout.key_value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueRowBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id always holds the ID currently being searched, so a break reports that one. If R.id.value
    // is missing, the search for R.id.name never runs.
    missingId: {
      id = R.id.value;
      final TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new KeyValueRowBinding((LinearLayout) rootView, key, valueText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
