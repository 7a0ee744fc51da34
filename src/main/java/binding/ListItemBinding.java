/*
 * Inflates list_item, or binds an existing view, and finds a CameraView and four ImageButtons
 * under a FrameLayout root. bind looks them up in the order cameraView, backButton, switchButton,
 * flashButton, captureButton and throws a NullPointerException with the resource name of the first
 * one missing, so every public field of a built binding is non-null. It implements ViewBinding,
 * which is why getRoot carries @Override.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.cameraview.CameraView;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the selfie capture screen: the camera preview and its buttons.
 */
public final class ListItemBinding implements ViewBinding {
    /**
     * Set from the view given to bind and returned by getRoot; it is not looked up by ID.
     */
    private final FrameLayout rootView;
    public final CameraView cameraView;
    public final ImageButton backButton;
    public final ImageButton switchButton;
    public final ImageButton flashButton;
    public final ImageButton captureButton;

    private ListItemBinding(FrameLayout rootView, CameraView cameraView, ImageButton backButton, ImageButton switchButton, ImageButton flashButton, ImageButton captureButton) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.backButton = backButton;
        this.switchButton = switchButton;
        this.flashButton = flashButton;
        this.captureButton = captureButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater for layout parameters only, because the third argument is
     * false; when attachToParent is true the add is done here, so parent must then be non-null.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id and throws at once on null, so the message always names the current
     * lookup; for example, with switchButton missing, cameraView and backButton are found, the
     * third check throws, and flashButton and captureButton are not searched.
     */
    public static ListItemBinding bind(View rootView) {
        int id;
        id = R.id.cameraView;
        CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
        if (cameraView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switchButton;
        ImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
        if (switchButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.flashButton;
        ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
        if (flashButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.captureButton;
        ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
        if (captureButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ListItemBinding((FrameLayout) rootView, cameraView, backButton, switchButton, flashButton, captureButton);
    }
}
