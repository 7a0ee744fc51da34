/*
 * Binds a LinearLayout row holding three TextViews, exposed as detailText, subtitleText and
 * titleText. inflate builds the row from R.layout.titled_row and passes it to bind. bind looks
 * them up by the IDs label, value and name, in that order, and throws an exception naming the
 * first one missing.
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

public final class TitledRowBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to the view with ID R.id.label.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Bound to the view with ID R.id.value.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Bound to the view with ID R.id.name.
   */
  @NonNull
  public final TextView titleText;

  /**
   * All three parameters are TextViews, so their order alone decides which view lands in which
   * field. bind passes them in the same order it looks them up.
   */
  private TitledRowBinding(@NonNull final LinearLayout root, @NonNull final TextView detailText,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText) {
    this.root = root;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitledRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.titled_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledRowBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id is set before each search, so a break reports the missing view. If R.id.label is present
    // but R.id.value is not, for example, the error names value and R.id.name goes unchecked.
    missingId: {
      id = R.id.label;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.value;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TitledRowBinding((LinearLayout) rootView, detailText, subtitleText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
