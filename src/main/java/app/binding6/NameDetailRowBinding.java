/*
 * Binds a LinearLayout row holding two TextViews, exposed as detail and name. inflate builds the
 * row from R.layout.name_detail_row and passes it to bind. bind finds both children or throws an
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

public final class NameDetailRowBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to the view with ID R.id.label. name below is bound to R.id.name.
   */
  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView name;

  private NameDetailRowBinding(@NonNull final LinearLayout root, @NonNull final TextView detail,
      @NonNull final TextView name) {
    this.root = root;
    this.detail = detail;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameDetailRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the row itself is returned. When attachToParent is true,
    // parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.name_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDetailRowBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, a row
    // lacking R.id.label reports that ID, and R.id.name is never looked up.
    missingId: {
      id = R.id.label;
      final TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new NameDetailRowBinding((LinearLayout) rootView, detail, name);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
