/*
 * Inflates activity_tulis_detail_laporan or binds an already inflated copy of it, returning an
 * object that holds the LinearLayout root and its required fragment_container FrameLayout.
 * Construction goes only through bind, which checks that the container exists before the root is
 * cast, so a root of another type fails with a ClassCastException only after that check.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout activity_tulis_detail_laporan: the report details screen.
 */
public final class ActivityTulisDetailLaporanBinding {

    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    private ActivityTulisDetailLaporanBinding(LinearLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTulisDetailLaporanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTulisDetailLaporanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tulis_detail_laporan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if the layout lacks fragment_container, the lookup returns null, control leaves the
     * block, and the message is built from the resource name of R.id.fragment_container.
     */
    public static ActivityTulisDetailLaporanBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            return new ActivityTulisDetailLaporanBinding((LinearLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
