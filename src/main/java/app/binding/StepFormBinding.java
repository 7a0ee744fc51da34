package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.view.widget.StepIndicatorView;
import androidx.viewbinding.ViewBindings;
import app.res4.ViewRes;

/**
 * Holds the views of the step form layout, whose root is a LinearLayout. The root is stored both
 * as rootView and as headerLayout.
 */
public final class StepFormBinding {
    private final LinearLayout rootView;

    public final TextView titleView;

    public final LinearLayout headerLayout;

    public final LinearLayout secondaryLayout;

    public final RecyclerView stepList;

    public final Button actionButton;

    public final TextView statusView;

    public final StepIndicatorView stepIndicator;

    public final ViewSwitcher contentSwitcher;

    private StepFormBinding(LinearLayout rootView,
            TextView titleView,
            LinearLayout headerLayout,
            LinearLayout secondaryLayout,
            RecyclerView stepList,
            Button actionButton,
            TextView statusView,
            StepIndicatorView stepIndicator,
            ViewSwitcher contentSwitcher) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.secondaryLayout = secondaryLayout;
        this.stepList = stepList;
        this.actionButton = actionButton;
        this.statusView = statusView;
        this.stepIndicator = stepIndicator;
        this.contentSwitcher = contentSwitcher;
    }

    /**
     * Seven ids are looked up in order, and the first missing one is named. The root cast comes
     * second, so a root that is not a LinearLayout throws ClassCastException before any later id
     * is checked.
     */
    public static StepFormBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.stepTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 2
            LinearLayout headerLayout = (LinearLayout) view;

            // View: 3
            id = ViewRes.stepContainer;
            LinearLayout secondaryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (secondaryLayout == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.stepList;
            RecyclerView stepList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (stepList == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.statusText;
            TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusView == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.stepIndicator;
            // The cast to StepIndicatorView throws ClassCastException if the view under this id
            // has another type.
            StepIndicatorView stepIndicator = (StepIndicatorView) ViewBindings.findChildViewById(view, id);
            if (stepIndicator == null) {
                break missingId;
            }

            // View: 8
            id = ViewRes.contentSwitcher;
            ViewSwitcher contentSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(view, id);
            if (contentSwitcher == null) {
                break missingId;
            }

            // headerLayout is passed twice, once as the private root and once as the public field.
            return new StepFormBinding(headerLayout, titleView, headerLayout, secondaryLayout, stepList, actionButton,
                    statusView, stepIndicator, contentSwitcher);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
