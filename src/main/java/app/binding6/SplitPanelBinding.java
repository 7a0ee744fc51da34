/*
 * Binds a LinearLayout panel containing four nested LinearLayouts, two TextViews and an image, so
 * callers get typed fields for each region. inflate builds the panel from R.layout.split_panel and
 * passes it to bind. bind resolves all seven children, in the order left, caption, middle,
 * message, icon, start_box, end_box. It stops at the first missing one and reports it by name.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class SplitPanelBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout endBox;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout middle;

  /**
   * Bound to the view with ID R.id.caption.
   */
  @NonNull
  public final TextView leftLabel;

  /**
   * Bound to the view with ID R.id.message.
   */
  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final LinearLayout startBox;

  /**
   * Bound to the view with ID R.id.icon.
   */
  @NonNull
  public final ImageView thumb;

  /**
   * The five LinearLayout parameters share a type, so their order is the only thing that keeps
   * each one attached to its own field. bind passes endBox first even though it looks it up last.
   */
  private SplitPanelBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout endBox,
      @NonNull final LinearLayout left, @NonNull final LinearLayout middle,
      @NonNull final TextView leftLabel, @NonNull final TextView rightLabel,
      @NonNull final LinearLayout startBox, @NonNull final ImageView thumb) {
    this.root = root;
    this.endBox = endBox;
    this.left = left;
    this.middle = middle;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.startBox = startBox;
    this.thumb = thumb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplitPanelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind receives the panel root rather than parent. When
    // attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.split_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPanelBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id tracks the ID being searched, so a break reports it. For example, if left, caption and
    // middle are present but message is absent, the error names message and icon, start_box and
    // end_box go unchecked.
    missingId: {
      id = R.id.left;
      final LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.caption;
      final TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.middle;
      final LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.message;
      final TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.start_box;
      final LinearLayout startBox = ViewBindings.findChildViewById(rootView, id);
      if (startBox == null) {
        break missingId;
      }

      id = R.id.end_box;
      final LinearLayout endBox = ViewBindings.findChildViewById(rootView, id);
      if (endBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. This happens only
      // after all seven children are found.
      return new SplitPanelBinding((LinearLayout) rootView, endBox, left, middle, leftLabel,
          rightLabel, startBox, thumb);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
