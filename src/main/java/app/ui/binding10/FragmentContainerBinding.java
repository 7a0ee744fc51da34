/*
 * Binds a LinearLayout root that holds a FrameLayout container and a child view wrapped by
 * LinearTextImageBinding. bind finds that child by ViewIds.contentId and binds it through
 * LinearTextImageBinding.bind before looking up the frame. The nested binding is therefore created
 * even when the frame lookup then fails. contentLayout and the private root field refer to the
 * same LinearLayout. inflate builds the tree from StringResIds.fragmentContainerLayoutId and
 * routes it through bind.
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

public final class FragmentContainerBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout contentLayout;

  public final @NonNull LinearTextImageBinding contentBinding;

  public final @NonNull FrameLayout fragmentContainer;

  private FragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearTextImageBinding contentBinding, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    missingId: {
      id = ViewIds.contentId;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The child under contentId goes to LinearTextImageBinding.bind, and this class stores the
      // resulting binding, not the raw view.
      LinearTextImageBinding binding_contentBinding = LinearTextImageBinding.bind(contentBinding);

      id = ViewIds.fragmentContainerId;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast directly. This step
      // needs no lookup and cannot take the missing-ID path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FragmentContainerBinding((LinearLayout) rootView, binding_contentBinding,
          fragmentContainer, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container layout parameters, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as a source of layout parameters; addView attaches the root
    // when requested and needs a non-null parent.
    View root = inflater.inflate(StringResIds.fragmentContainerLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
