/*
 * Holds typed references to the views of an inflated camera screen, whose root is a LinearLayout
 * holding an overlay image, a camera view and three image buttons. The one-argument inflate passes
 * a null parent to the three-argument inflate. That method inflates the layout without letting the
 * inflater attach it, adds the root to the parent itself when asked, and hands the root to bind.
 * bind casts the root, then looks up each required child by ID, and throws NullPointerException
 * naming the first ID not found. An instance therefore exists only when all five children are
 * present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res2.IdRes;
import app.res2.LayoutRes;
import com.otaliastudios.cameraview.CameraView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#camera_screen}.
 */
public final class CameraScreenBinding {

    /**
     * Same object as controlsLayout, because bind passes the cast root for both constructor
     * arguments.
     */
    private final LinearLayout rootView;

    /**
     * Not a separate child view: it is the root cast to LinearLayout, so layout changes made
     * through it apply to getRoot() too.
     */
    public final LinearLayout controlsLayout;

    /**
     * Found under the generic IdRes.image ID, the same ID that ItemBinding uses for its icon.
     */
    public final ImageView overlayImage;

    public final CameraView cameraView;

    public final ImageButton captureButton;

    public final ImageButton switchButton;

    public final ImageButton flashButton;

    private CameraScreenBinding(
        final LinearLayout rootView,
        final LinearLayout controlsLayout,
        final ImageView overlayImage,
        final CameraView cameraView,
        final ImageButton captureButton,
        final ImageButton switchButton,
        final ImageButton flashButton
    ) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.overlayImage = overlayImage;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.flashButton = flashButton;
    }

    /**
     * Returns the inflated or supplied root, which is the view a caller puts on screen.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link CameraScreenBinding} from layout {@link LayoutRes#camera_screen}.
     *
     * @param layoutInflater layout inflater
     *
     * @return {@link CameraScreenBinding}
     */
    public static CameraScreenBinding inflate(
        final LayoutInflater layoutInflater
    ) {

        // With a null parent and false, the root gets no parent layout params and is attached
        // nowhere; the caller must add getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Method for inflating {@link CameraScreenBinding} from layout {@link LayoutRes#camera_screen}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link CameraScreenBinding}
     */
    public static CameraScreenBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // the parent, when given, still supplies the root's layout params.
        final View rootView = layoutInflater.inflate(
            LayoutRes.camera_screen, parent, false);
        // The parent must be non-null when isAttachedToParent is true, since addView is called on
        // it directly.
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Method for binding {@link CameraScreenBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link CameraScreenBinding}
     */
    public static CameraScreenBinding bind(final View rootView) {
        // Throws ClassCastException before any lookup if the root is not a LinearLayout.
        final LinearLayout controlsLayout = (LinearLayout)rootView;
        int id;
        // id is reassigned before each lookup so that the failure message names the ID that was
        // just searched for.
        id = IdRes.image;
        final ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
        if (overlayImage == null) {
            // getResourceName turns the numeric ID into its resource name, which makes the message
            // readable.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.camera_view;
        final CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
        if (cameraView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.capture_button;
        final ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
        if (captureButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.switch_button;
        final ImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
        if (switchButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.flash_button;
        final ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
        if (flashButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast root is passed twice, filling both rootView and controlsLayout.
        return new CameraScreenBinding(controlsLayout, controlsLayout, overlayImage, cameraView, captureButton, switchButton, flashButton);
    }
}
