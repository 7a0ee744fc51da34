/*
 * Inflates the activity_pilih_kategori_laporan layout, or wraps a view already inflated, and
 * exposes its LinearLayout root and the FrameLayout with ID fragment_container. Both inflate
 * overloads end in bind, which is the only path to an instance and throws a NullPointerException
 * naming the ID when the container is absent.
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
 * View binding for layout activity_pilih_kategori_laporan: the report category screen.
 */
public final class ActivityPilihKategoriLaporanBinding {

    private final LinearLayout rootView;

    /**
     * Never null once built, because bind refuses to construct the object without it.
     */
    public final FrameLayout fragmentContainer;

    private ActivityPilihKategoriLaporanBinding(LinearLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPilihKategoriLaporanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with false so it only supplies layout parameters;
     * attaching is done here instead, so a true flag needs a non-null parent.
     */
    public static ActivityPilihKategoriLaporanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pilih_kategori_laporan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPilihKategoriLaporanBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            return new ActivityPilihKategoriLaporanBinding((LinearLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
