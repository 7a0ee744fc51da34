/*
 * Binds a layout whose ConstraintLayout root must hold a FrameLayout found under
 * Ids.frameContainer. The inflate overloads inflate the layout and pass its root to bind, which
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private FrameContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching happens on the next lines, and only when asked.
    View root = inflater.inflate(Styles.frameContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = Ids.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing frame is reported before a
      // wrong root type could raise ClassCastException.
      return new FrameContainerBinding2((ConstraintLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
