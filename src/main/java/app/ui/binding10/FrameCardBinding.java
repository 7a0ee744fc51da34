/*
 * Wraps the frame_card layout: a LinearLayout root holding a FrameLayout, a caption TextView and
 * an ImageView. Callers can build it detached, inflate it into a parent, or bind an existing view.
 * bind throws an exception naming the first child ID it cannot find.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class FrameCardBinding {

  private final LinearLayout rootView;

  public final FrameLayout frameContainer;

  public final TextView captionText;

  public final ImageView imageView;

  private FrameCardBinding(LinearLayout rootView, FrameLayout frameContainer,
      TextView captionText, ImageView imageView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.captionText = captionText;
    this.imageView = imageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not turned into layout params and
   * nothing is attached. The caller must add the view somewhere itself.
   */
  public static FrameCardBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  public static FrameCardBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(StringResIds.frame_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameCardBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order. If several IDs are missing, only the first one, for
    // example frame_container, is named in the exception.
    missingId: {
      id = ViewIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FrameCardBinding((LinearLayout) rootView, frameContainer, captionText, imageView);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
