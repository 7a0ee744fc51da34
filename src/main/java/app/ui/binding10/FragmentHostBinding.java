/*
 * Binds a LinearLayout root to a FrameLayout container and to a child view bound through
 * LinearTextImageBinding. inflate builds the tree from StringResIds.fragmentHostLayoutId and calls
 * bind. bind finds the child under ViewIds.contentId, wraps it, then finds the frame under
 * ViewIds.fragmentContainerId. It throws with the resource name of whichever of the two is missing
 * first.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.binding3.LinearTextImageBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;

public final class FragmentHostBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull LinearTextImageBinding contentBinding;

  public final @NonNull FrameLayout fragmentContainer;

  /**
   * Parameters follow bind's lookup order: the nested binding first, then the frame.
   */
  private FragmentHostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearTextImageBinding contentBinding,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    missingId: {
      id = ViewIds.contentId;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The nested binding is made before the frame is checked. A missing frame therefore still
      // runs LinearTextImageBinding.bind on the content view first.
      LinearTextImageBinding binding_contentBinding = LinearTextImageBinding.bind(contentBinding);

      id = ViewIds.fragmentContainerId;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHostBinding((LinearLayout) rootView, binding_contentBinding,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container layout parameters, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(StringResIds.fragmentHostLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
