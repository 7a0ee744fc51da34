/*
 * Holds the inflated report_title_bar root with its toolbar and container children as fields.
 * Every inflate call finishes in bind. bind finds the toolbar, then the container, and throws if
 * one of them is missing. The root has to be a LinearLayout for the cast.
 */
package reportbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout report_title_bar: a title bar over a fragment container.
 */
public final class TitleBarBinding {

    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final FrameLayout container;

    private TitleBarBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand only when asked, so bind
        // always gets the layout's root. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.report_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBarBinding bind(View rootView) {
        int id;
        // A break leaves id set to the id last searched, so the exception text names the first
        // view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new TitleBarBinding((LinearLayout) rootView, toolbar, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
