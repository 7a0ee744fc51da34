/*
 * Holds typed references to the views of the layout StringResIds.fragment_banner, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * each child by id, wraps the view found under ViewIds.content in a LinearTextImageBinding, and
 * only then builds the instance. Lookups run in a fixed order and stop at the first one that
 * returns null, so the exception names that id and no later view is searched. Every field is final
 * and set once in the private constructor, so bind is the only way to get an instance.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.binding3.LinearTextImageBinding;
import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonScrollBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearTextImageBinding includedContent;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameContainer;

  private ButtonScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearTextImageBinding includedContent, @NonNull Button actionButton,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.includedContent = includedContent;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach flag, so no layout params come from a parent and the root
    // is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build the root's layout params; attaching is
    // done separately below. With attachToParent true the parent must be non-null, because addView
    // is then called on it.
    View root = inflater.inflate(StringResIds.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included layout gets its own binding before the remaining lookups run, so anything
      // LinearTextImageBinding.bind throws leaves this method before the button is searched.
      LinearTextImageBinding includedContent = LinearTextImageBinding.bind(content);

      id = ViewIds.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other view type throws
      // ClassCastException here, even though all four children were found.
      return new ButtonScrollBinding((LinearLayout) rootView, includedContent, actionButton,
          scrollView, frameContainer);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, a
    // layout lacking the scroll view leaves id at ViewIds.scrollview, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
