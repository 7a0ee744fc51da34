/*
 * Binds the frame item layout, whose LinearLayout root holds one required FrameLayout child found
 * by id; bind throws a NullPointerException naming that id when the child is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import res.ids.LayoutIds;
import res.ids.ViewIds;

public final class FrameItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FrameItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.frameItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is of
      // another type.
      return new FrameItemBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
