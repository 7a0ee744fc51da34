/*
 * Inflates camera_capture, or binds an existing view, and collects a CameraView plus four
 * ImageButtons under a FrameLayout root. bind looks the five views up in a fixed order and returns
 * a binding only if all are present; the first one missing stops the search and its ID is reported
 * in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.cameraview.CameraView;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout camera_capture: the report photo camera.
 */
public final class CameraCaptureBinding {

    private final FrameLayout rootView;

    /**
     * This and the four buttons below are assigned once by the private constructor and are
     * non-null, since bind throws before construction if any lookup fails.
     */
    public final CameraView cameraView;
    public final ImageButton captureButton;
    public final ImageButton flashButton;
    public final ImageButton galleryButton;
    public final ImageButton closeButton;

    private CameraCaptureBinding(FrameLayout rootView, CameraView cameraView, ImageButton captureButton, ImageButton flashButton, ImageButton galleryButton, ImageButton closeButton) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.closeButton = closeButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CameraCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent before binding, so parent must then
     * be non-null; the inflater itself only uses parent for layout parameters.
     */
    public static CameraCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camera_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraCaptureBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed; for
        // example, with flash_button absent, camera_view and capture_button are found, the break
        // happens at the third check, and gallery_button and close_button are never searched.
        missingId: {
            id = R.id.camera_view;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.capture_button;
            ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }
            id = R.id.flash_button;
            ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }
            id = R.id.gallery_button;
            ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new CameraCaptureBinding((FrameLayout) rootView, cameraView, captureButton, flashButton, galleryButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
