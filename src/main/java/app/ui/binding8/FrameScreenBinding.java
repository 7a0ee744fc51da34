/*
 * Binds the velnolio_frame_screen layout, whose root is a FrameLayout with no child views
 * referenced by id, and implements ViewBinding. bind only casts the root, so it never throws the
 * missing-id error used by the other bindings. A root of another type fails with
 * ClassCastException.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the velnolio_frame_screen layout.
 */
public final class FrameScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;


  private FrameScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same FrameLayout as getRoot.
   */
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FrameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes the root's layout parameters; attaching happens through
    // addView when requested.
    View root = inflater.inflate(R.layout.velnolio_frame_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameScreenBinding bind(@NonNull View rootView) {

    // No lookups are made, so any FrameLayout root, even one with no children, yields a binding.
    return new FrameScreenBinding((FrameLayout) rootView);
  }
}
