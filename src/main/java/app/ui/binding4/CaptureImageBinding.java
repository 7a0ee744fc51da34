/*
 * Holds typed references to the four required child views of the capture_image layout, whose root
 * is a LinearLayout. inflate creates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each view by id and builds the binding only when all four exist;
 * otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout capture_image: the captured report photo.
 */
public final class CaptureImageBinding {

    private final LinearLayout rootView;

    public final ImageView photoImage;
    public final Button nextButton;
    public final Button retakeButton;
    public final Button retryButton;

    private CaptureImageBinding(LinearLayout rootView, ImageView photoImage, Button nextButton, Button retakeButton, Button retryButton) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.nextButton = nextButton;
        this.retakeButton = retakeButton;
        this.retryButton = retryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CaptureImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CaptureImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand means bind gets the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.capture_image, parent, false);
        // parent must be non-null when attachToParent is true. The one-argument form passes null
        // and false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CaptureImageBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still holding the id that
        // failed. For example, a layout lacking retake_button reports that name after photo_image
        // and next_button were found.
        missingId: {
            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.retake_button;
            Button retakeButton = ViewBindings.findChildViewById(rootView, id);
            if (retakeButton == null) {
                break missingId;
            }
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CaptureImageBinding((LinearLayout) rootView, photoImage, nextButton, retakeButton, retryButton);
        }
        // getResourceName gives the full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
