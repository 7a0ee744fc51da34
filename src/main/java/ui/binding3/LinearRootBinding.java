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

  /**
   * The name the search result headers read: the included layout is the divider line above a
   * group, so this is the root too.
   */
  @NonNull
  public final LinearLayout divider;

  private LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divider = contentView;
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
