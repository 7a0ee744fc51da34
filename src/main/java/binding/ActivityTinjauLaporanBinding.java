/*
 * Builds the binding for activity_tinjau_laporan by inflating it or by wrapping an existing view,
 * then finding the fragment_container FrameLayout inside the LinearLayout root. Either inflate
 * overload hands the root to bind, so the same lookup and the same missing-view exception apply no
 * matter how the view was created.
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
 * View binding for layout activity_tinjau_laporan: the report review screen.
 */
public final class ActivityTinjauLaporanBinding {

    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    private ActivityTinjauLaporanBinding(LinearLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a view tree itself.
     */
    public static ActivityTinjauLaporanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTinjauLaporanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tinjau_laporan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The label lets a failed lookup jump to one shared throw while id still holds the ID that was
     * not found.
     */
    public static ActivityTinjauLaporanBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            return new ActivityTinjauLaporanBinding((LinearLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
