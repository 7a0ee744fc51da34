/*
 * Wraps the check_pin layout, a LinearLayout root whose only bound child is a required toolbar.
 * inflate creates the tree and hands it to bind, which throws NullPointerException naming the id
 * if the toolbar is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the PIN check screen: a toolbar over the fragment container.
 */
public final class CheckPinBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * This is the AppCompat toolbar widget, so a caller can pass it to setSupportActionBar.
     */
    public final Toolbar toolbar;

    private CheckPinBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies the layout params. Attaching is left to the check below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.check_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckPinBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast fails with ClassCastException if the root is not a LinearLayout.
        return new CheckPinBinding((LinearLayout) rootView, toolbar);
    }
}
