/*
 * Binds a LinearLayout row holding two TextViews, exposed as hint and label. inflate builds the
 * row from R.layout.text_pair_row and passes it to bind. bind finds both children or throws an
 * exception naming the missing ID.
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

public final class TextPairRowBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to the view with ID R.id.label. label below is bound to R.id.name.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView label;

  private TextPairRowBinding(@NonNull final LinearLayout root, @NonNull final TextView hint,
      @NonNull final TextView label) {
    this.root = root;
    this.hint = hint;
    this.label = label;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextPairRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the row itself is returned. When attachToParent is true,
    // parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.text_pair_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairRowBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id is assigned before each search, so after a break it names the missing view. A row lacking
    // R.id.label reports that ID, and R.id.name is never looked up.
    missingId: {
      id = R.id.label;
      final TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though both
      // children were found.
      return new TextPairRowBinding((LinearLayout) rootView, hint, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
