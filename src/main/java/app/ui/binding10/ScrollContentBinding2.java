/*
 * Binds StringResIds.content_linear_text_image, whose root is a NestedScrollView holding one
 * LinearLayout under ViewIds.linear_text_image. inflate builds the tree and calls bind, which
 * checks that single child and throws, naming its id, when it is absent.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private ScrollContentBinding2(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added through
    // parent.addView after inflation.
    View root = inflater.inflate(StringResIds.content_linear_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The content layout is searched among the scroll view's descendants, not the root itself. A
      // root whose own id is linear_text_image still counts as missing.
      id = ViewIds.linear_text_image;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView because getRoot returns that type. A root of another
      // class throws ClassCastException here.
      return new ScrollContentBinding2((NestedScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
