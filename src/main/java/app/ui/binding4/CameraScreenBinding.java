/*
 * Gives typed access to the views of the camera screen layout, all found once when the binding is
 * built. Callers either use an inflate overload, which inflates the layout and passes its root to
 * bind, or call bind on a root that was inflated elsewhere. bind looks up each required child by
 * id in a fixed order. At the first child that is absent it throws a NullPointerException naming
 * that id; otherwise it hands every view to the private constructor, so a returned binding has
 * every field set.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.otaliastudios.cameraview.CameraView;

import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class CameraScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final MaterialToolbar toolbar;

  private CameraScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CameraView cameraView, @NonNull View overlayView,
      @NonNull ImageButton captureButton, @NonNull ImageButton switchButton,
      @NonNull ImageView previewImage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cameraView = cameraView;
    this.overlayView = overlayView;
    this.captureButton = captureButton;
    this.switchButton = switchButton;
    this.previewImage = previewImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so bind always gets the layout's own root
    // rather than the parent that a true flag would return.
    View root = inflater.inflate(Styles.cameraScreen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so contentLayout and the private rootView are the
      // same object. This cast runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException before any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = Ids.cameraView;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // assignment casts its result to CameraView, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = Ids.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = Ids.captureButton;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = Ids.switchButton;
      ImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = Ids.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = Ids.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CameraScreenBinding((LinearLayout) rootView, contentLayout, cameraView,
          overlayView, captureButton, switchButton, previewImage, toolbar);
    }
    // Example: if cameraView and overlayView are found but captureButton is not, id still holds
    // Ids.captureButton here, so the message names that resource. getResourceName throws
    // Resources.NotFoundException if id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
