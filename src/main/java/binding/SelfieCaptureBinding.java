/*
 * Inflates selfie_capture, or binds an existing view, and gathers an ImageButton, an ImageView and
 * two Buttons under a LinearLayout root. bind looks them up as backButton, photoView,
 * captureButton, retakeButton, throwing a NullPointerException with the resource name of the first
 * that is missing, so a returned binding has all four fields set. It implements ViewBinding, and
 * getRoot returns the view given to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the selfie step: the taken photo with capture and retake buttons.
 */
public final class SelfieCaptureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final ImageView photoView;
    public final Button captureButton;
    public final Button retakeButton;

    /**
     * Private so that only bind, after its four checks, can create an instance.
     */
    private SelfieCaptureBinding(LinearLayout rootView, ImageButton backButton, ImageView photoView, Button captureButton, Button retakeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.photoView = photoView;
        this.captureButton = captureButton;
        this.retakeButton = retakeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used: the root is neither attached nor given a container's layout parameters by
     * the inflater.
     */
    public static SelfieCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfieCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfie_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if photoView is absent, backButton is found, the second check throws naming
     * photoView, and the two buttons after it are not searched.
     */
    public static SelfieCaptureBinding bind(View rootView) {
        int id;
        id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.photoView;
        ImageView photoView = ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.captureButton;
        Button captureButton = ViewBindings.findChildViewById(rootView, id);
        if (captureButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.retakeButton;
        Button retakeButton = ViewBindings.findChildViewById(rootView, id);
        if (retakeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast to LinearLayout comes last, after every lookup has passed.
        return new SelfieCaptureBinding((LinearLayout) rootView, backButton, photoView, captureButton, retakeButton);
    }
}
