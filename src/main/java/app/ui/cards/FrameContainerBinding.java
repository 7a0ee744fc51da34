/*
 * Wraps the frameContainer layout, a LinearLayout root holding a FrameLayout under the frame ID,
 * which inflate creates and bind resolves before casting the root.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private FrameContainerBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(LayoutIdRes.frameContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull final View rootView) {
    final int frameId = ViewIdRes.frame;
    final FrameLayout frame = ViewBindings.findChildViewById(rootView, frameId);
    // There is only one lookup, so a failure here always reports the frame ID.
    if (frame == null) {
      final String missingId = rootView.getResources().getResourceName(frameId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast after the frame is found; a root that is not a LinearLayout throws ClassCastException.
    return new FrameContainerBinding((LinearLayout) rootView, frame);
  }
}
