package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * contentView and the root are the same LinearLayout. No children are looked up.
 */
public final class LinearRootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  private LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, linearLayout);
  }
}
