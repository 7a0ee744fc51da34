/*
 * Holds the inflated report-list layout and its container frame, found once so callers can place
 * content into it. Both inflate overloads end in bind, which requires the frame to exist below a
 * root that is a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout laporan_warga: the host of the public report list.
 */
public final class LaporanWargaBinding {

    private final LinearLayout rootView;

    public final FrameLayout container;

    private LaporanWargaBinding(LinearLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no parent-derived layout
     * parameters.
     */
    public static LaporanWargaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LaporanWargaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.laporan_warga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LaporanWargaBinding bind(View rootView) {
        int id;
        // break missingId skips the return and lands on the shared throw, so leaving the block
        // normally means the container was found. A missing container yields "Missing required
        // view with ID: " followed by the resource name in package:id/container form.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new LaporanWargaBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
