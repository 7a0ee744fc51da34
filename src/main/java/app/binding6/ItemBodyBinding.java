/*
 * Binds R.layout.calviza_item_body, where the LinearLayout root is the only bound view. bind does
 * no lookup, so no missing-ID error can arise. rootView and messageLayout hold the same object.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the calviza_item_body layout.
 */
public final class ItemBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout messageLayout;

  private ItemBodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; a null parent with
   * attachToParent true fails in addView.
   */
  @NonNull
  public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calviza_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting is the whole work here, and it throws ClassCastException if the root is not a
   * LinearLayout.
   */
  @NonNull
  public static ItemBodyBinding bind(@NonNull View rootView) {
      LinearLayout messageLayout = (LinearLayout) rootView;
    return new ItemBodyBinding((LinearLayout) rootView, messageLayout);
  }
}
