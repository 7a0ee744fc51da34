/*
 * Binds StringResIds.layout_preview: a CameraView, an ImageButton and an ImageView found by id
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which checks the
 * three children in order and throws, naming the first one that is absent. The contentLayout field
 * is the root view itself, so contentLayout and getRoot() return the same LinearLayout object.
 * Only the three-argument inflate exists here, so callers must pass a parent and the attach flag.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CameraBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageView previewImage;

  private CameraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CameraView cameraView, @NonNull ImageButton captureButton,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.previewImage = previewImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(StringResIds.layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The root needs no lookup. Casting it first means a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.camera;
      // findChildViewById searches below the root, and the assignment casts the match. A view with
      // this id but another class fails with ClassCastException instead of returning null.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = ViewIds.captureButton;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = ViewIds.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new CameraBinding((LinearLayout) rootView, contentLayout, cameraView, captureButton,
          previewImage);
    }
    // id still holds the value set just before the failed lookup. For example, it is
    // ViewIds.previewImage when only the image view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
