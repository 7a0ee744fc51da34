/*
 * Gives typed access to the new-PIN layout's close button and its view flipper, which switches
 * between child panels. inflate creates the tree, and bind resolves both views in order and stops
 * at the first one that is absent. Implementing ViewBinding lets generic code ask it for the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the new PIN screen: close button and a flipper between the PIN step and loading.
 */
public final class NewPinBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton closeButton;
    public final ViewFlipper viewFlipper;

    private NewPinBinding(LinearLayout rootView, ImageButton closeButton, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns the LinearLayout itself, a narrower type than the View that ViewBinding declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The close button is looked up first, so a layout missing both views reports only the close
     * button's id. A view found under an id but of another class fails with ClassCastException at
     * the assignment, not with this NullPointerException.
     */
    public static NewPinBinding bind(View rootView) {
        int id;
        id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.viewFlipper;
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
        if (viewFlipper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new NewPinBinding((LinearLayout) rootView, closeButton, viewFlipper);
    }
}
