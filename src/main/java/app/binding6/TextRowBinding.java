/*
 * Binds a LinearLayout row with a single TextView, title, bound to R.id.title. inflate builds the
 * row from R.layout.text_row and passes it to bind, which returns the binding or throws naming the
 * missing ID.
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

public final class TextRowBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView title;

  private TextRowBinding(@NonNull final LinearLayout root, @NonNull final TextView title) {
    this.root = root;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root. When attachToParent is true,
    // parent must be non-null.
    final View root = inflater.inflate(R.layout.text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // With only one lookup, a break here always reports R.id.title.
    missingId: {
      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TextRowBinding((LinearLayout) rootView, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
