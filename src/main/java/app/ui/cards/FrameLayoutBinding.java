/*
 * Wraps the frameLayout layout: inflate creates a LinearLayout root, and bind finds its
 * FrameLayout under the frame ID or throws naming that ID.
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

public final class FrameLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private FrameLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so that addView below does the attaching. Passing attachToParent
    // true with a null parent throws a NullPointerException there.
    final View root = inflater.inflate(LayoutIdRes.frameLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull final View rootView) {
    final int frameId = ViewIdRes.frame;
    final FrameLayout frame = ViewBindings.findChildViewById(rootView, frameId);
    // A null result means no descendant of the root carries the frame ID, or the root has no
    // children to search.
    if (frame == null) {
      final String missingId = rootView.getResources().getResourceName(frameId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast runs only once the frame exists. A root of another type throws
    // ClassCastException here.
    return new FrameLayoutBinding((LinearLayout) rootView, frame);
  }
}
