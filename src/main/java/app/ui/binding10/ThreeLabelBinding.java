/*
 * Wraps three TextView children of a LinearLayout root inside a view tree the caller has already
 * inflated. bind looks them up by ID in a fixed order. It returns an instance holding the
 * references, or throws with the resource name of the first one missing.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class ThreeLabelBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull TextView captionText;

  public final @NonNull TextView subtitleText;

  public final @NonNull TextView titleText;

  /**
   * All three children are TextViews, so swapping arguments would compile and cross the fields.
   * The order must match the call in bind.
   */
  private ThreeLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView captionText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ThreeLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // Lookups run caption, subtitle, title, and only the first missing one is reported.
    missingId: {
      id = ViewIds.captionTextId;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new ThreeLabelBinding((LinearLayout) rootView, captionText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
