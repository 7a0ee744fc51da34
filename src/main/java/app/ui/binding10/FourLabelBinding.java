/*
 * Wraps a LinearLayout root and four TextView children found by ID. inflate builds the tree from
 * StringResIds.fourLabelLayoutId and passes it to bind. bind looks up the labels in a fixed order
 * and throws with the resource name of the first one missing. Otherwise it returns an instance
 * holding the references.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class FourLabelBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull TextView countText;

  public final @NonNull TextView labelText;

  public final @NonNull TextView statusText;

  public final @NonNull TextView valueText;

  /**
   * All four children are TextViews, so a reordered argument in bind would compile and silently
   * swap fields. The order here must match the call there.
   */
  private FourLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView labelText, @NonNull TextView statusText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.countText = countText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets parent supply layout parameters without attaching, and addView does the
    // attaching. A true flag with a null parent fails there.
    View root = inflater.inflate(StringResIds.fourLabelLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    missingId: {
      // Lookups go count, label, status, value. When several are missing, the earliest in this
      // sequence is the one reported.
      id = ViewIds.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.labelTextId;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.statusTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // valueText is filled from the view under ViewIds.emailTextId, so the layout must hold a
      // TextView with that ID.
      id = ViewIds.emailTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FourLabelBinding((LinearLayout) rootView, countText, labelText, statusText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
