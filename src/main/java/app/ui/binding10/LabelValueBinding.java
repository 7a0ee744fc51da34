/*
 * Binds an existing LinearLayout row to its two TextViews under ViewIds.label and ViewIds.value.
 * bind is the only factory and there is no inflate or getRoot. It checks the label first, then the
 * value, and throws naming whichever is missing first.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LabelValueBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  private LabelValueBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @NonNull
  public static LabelValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Both text views were found. The cast to LinearLayout throws ClassCastException for any
      // other root type.
      return new LabelValueBinding((LinearLayout) rootView, labelView, valueView);
    }
    // If both are missing, only ViewIds.label is reported, since the break happens before the
    // value is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
