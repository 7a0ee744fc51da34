/*
 * Binds StringResIds.activity_banner: a LinearLayout root with an included layout under
 * ViewIds.content and a FrameLayout under ViewIds.frameContainer. The one-argument inflate
 * delegates to the three-argument form, which inflates the layout and calls bind. bind turns the
 * included layout into a LinearTextImageBinding before it looks up the frame. The first missing id
 * ends binding with a NullPointerException that names it.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.LinearTextImageBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearTextImageBinding includedContent;

  @NonNull
  public final FrameLayout frameContainer;

  private FrameContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearTextImageBinding includedContent, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.includedContent = includedContent;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringResIds.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.content;
      // The included layout is found as a plain View, because only LinearTextImageBinding.bind
      // needs its concrete type.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LinearTextImageBinding includedContent = LinearTextImageBinding.bind(content);

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type is found only after both
      // children were found.
      return new FrameContainerBinding((LinearLayout) rootView, includedContent, frameContainer);
    }
    // If ViewIds.content is absent, id is still ViewIds.content and the frame is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
