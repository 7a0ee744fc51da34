/*
 * Collects the five required children of a row whose root is a ConstraintLayout, from a view tree
 * the caller has already inflated. bind is the only entry point. It looks up each child in a fixed
 * order and either builds the instance through the private constructor or throws, naming the first
 * ID it could not find.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class ConstraintRowBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull LinearLayout container;

  public final @NonNull FrameLayout contentFrame;

  public final @NonNull ImageView iconImage;

  public final @NonNull TextView subtitleText;

  public final @NonNull TextView titleText;

  /**
   * The parameter order (container, subtitle, title, icon, frame) matches the lookups in bind, not
   * the field declarations. The two TextView parameters would compile if swapped, so keep both
   * lists aligned.
   */
  private ConstraintRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ConstraintRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // On a break, id still holds the ID whose lookup returned null, and the code after the block
    // uses it for the message.
    missingId: {
      id = ViewIds.containerId;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.subtitleId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.titleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.contentFrameId;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all five children were
      // found, so a wrong root type surfaces as ClassCastException, not as a missing ID.
      return new ConstraintRowBinding((ConstraintLayout) rootView, container, subtitleText,
          titleText, iconImage, contentFrame);
    }
    // A missing child ends in an exception rather than a null return, which keeps the @NonNull
    // result promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
