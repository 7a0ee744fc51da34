/*
 * Gives the PIN setting layout a typed handle on its close button. inflate creates the tree from
 * the layout and passes it to bind, which requires the button below a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the PIN setting screen: close button and the fragment container.
 */
public final class PinSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton closeButton;

    private PinSettingBinding(LinearLayout rootView, ImageButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PinSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added with addView
     * after inflation.
     */
    public static PinSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only closeButton is looked up, so other views in the layout are not checked. A missing
     * button gives a NullPointerException naming its resource id.
     */
    public static PinSettingBinding bind(View rootView) {
        int id;
        id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PinSettingBinding((LinearLayout) rootView, closeButton);
    }
}
