/*
 * Binds StringResIds.item_banner: a FrameLayout, a TextView and an ImageView below a LinearLayout
 * root, stored as final public fields. inflate builds the tree, with or without a parent, and
 * hands it to bind. bind looks up the children in the order frame, text, image and stops at the
 * first null. Field names differ from the ids behind them: titleView is read from ViewIds.infoText
 * and imageView from ViewIds.banner.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FrameTextImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  private FrameTextImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull TextView titleView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added with parent.addView only
    // when asked. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(StringResIds.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      // titleView comes from ViewIds.infoText, which other bindings here read into fields with
      // other names, so the field name does not follow the id.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.banner;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FrameTextImageBinding((LinearLayout) rootView, frameContainer, titleView,
          imageView);
    }
    // Example: a layout with the frame and the text but no ViewIds.banner leaves id at
    // ViewIds.banner, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
