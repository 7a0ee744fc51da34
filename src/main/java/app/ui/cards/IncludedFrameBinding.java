/*
 * Binds the includedFrame layout, a LinearLayout root holding an included sub-layout and a
 * FrameLayout. inflate creates the tree, and bind resolves the include first, wraps it with
 * LinearTextImageBinding.bind, then looks up the frame. The first missing view stops the chain,
 * and its ID is named in a NullPointerException.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.LinearTextImageBinding;
import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class IncludedFrameBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned for the view under the toolbar ID, not that view.
   */
  @NonNull
  public final LinearTextImageBinding toolbar;

  @NonNull
  public final FrameLayout frame;

  private IncludedFrameBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearTextImageBinding toolbar, @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frame = frame;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters, with addView doing the attaching. attachToParent
    // true therefore needs a non-null parent.
    final View root = inflater.inflate(LayoutIdRes.includedFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedFrameBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a failure reports that one.
    int id = ViewIdRes.toolbar;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      // The nested binding is built before the frame lookup. If the frame is missing, that binding
      // is discarded when the exception is thrown.
      final LinearTextImageBinding toolbarBinding = LinearTextImageBinding.bind(toolbar);
      id = ViewIdRes.frame;
      final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame != null) {
        // Cast after both lookups succeed; a non-LinearLayout root throws ClassCastException.
        return new IncludedFrameBinding((LinearLayout) rootView, toolbarBinding, frame);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
