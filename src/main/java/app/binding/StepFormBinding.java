/*
 * Binds seven views found by id under a LinearLayout root, among them a RecyclerView, a
 * ViewSwitcher and a StepIndicatorView, and keeps them in final fields. bind is the only way to
 * build it and takes a view already inflated elsewhere. It throws NullPointerException naming the
 * first id without a match, or ClassCastException when the root or a found view has another type.
 */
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
 * as rootView and as beritaContainer.
 */
public final class StepFormBinding {
    private final LinearLayout rootView;

    public final TextView titleView;

    public final LinearLayout beritaContainer;

    /**
     * A LinearLayout bound from ViewRes.stepContainer.
     */
    public final LinearLayout beritaCloseButton;

    public final RecyclerView beritaRecycler;

    /**
     * A Button bound from ViewRes.actionButton; beritaMessage comes from statusText.
     */
    public final Button beritaMoreButton;

    public final TextView beritaMessage;

    /**
     * Bound from ViewRes.stepIndicator; the assignment in bind casts the match to
     * StepIndicatorView.
     */
    public final StepIndicatorView beritaIndicator;

    /**
     * Declared as ViewSwitcher and bound from ViewRes.contentSwitcher, so the view with that id
     * must be a ViewSwitcher or a subclass of it.
     */
    public final ViewSwitcher beritaFlipper;

    private StepFormBinding(LinearLayout rootView,
            TextView titleView,
            LinearLayout beritaContainer,
            LinearLayout beritaCloseButton,
            RecyclerView beritaRecycler,
            Button beritaMoreButton,
            TextView beritaMessage,
            StepIndicatorView beritaIndicator,
            ViewSwitcher beritaFlipper) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.beritaContainer = beritaContainer;
        this.beritaCloseButton = beritaCloseButton;
        this.beritaRecycler = beritaRecycler;
        this.beritaMoreButton = beritaMoreButton;
        this.beritaMessage = beritaMessage;
        this.beritaIndicator = beritaIndicator;
        this.beritaFlipper = beritaFlipper;
    }

    /**
     * Looks up ids in order and stops at the first miss; the root is never searched for because
     * findChildViewById looks only below view, so it is cast instead.
     */
    public static StepFormBinding bind(View view) {
        int id;
        // Breaking out reports the id of the missing view.
        missingId: {
            // View: 1
            id = ViewRes.stepTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // View: 2
            LinearLayout beritaContainer = (LinearLayout) view;

            // View: 3
            id = ViewRes.stepContainer;
            // Runs after the root cast above, so a non-LinearLayout root throws ClassCastException
            // before this id is checked, though a missing stepTitle is still reported first.
            LinearLayout beritaCloseButton = ViewBindings.findChildViewById(view, id);
            if (beritaCloseButton == null) {
                break missingId;
            }

            // View: 4
            id = ViewRes.stepList;
            RecyclerView beritaRecycler = ViewBindings.findChildViewById(view, id);
            if (beritaRecycler == null) {
                break missingId;
            }

            // View: 5
            id = ViewRes.actionButton;
            Button beritaMoreButton = ViewBindings.findChildViewById(view, id);
            if (beritaMoreButton == null) {
                break missingId;
            }

            // View: 6
            id = ViewRes.statusText;
            TextView beritaMessage = ViewBindings.findChildViewById(view, id);
            if (beritaMessage == null) {
                break missingId;
            }

            // View: 7
            id = ViewRes.stepIndicator;
            StepIndicatorView beritaIndicator = ViewBindings.findChildViewById(view, id);
            if (beritaIndicator == null) {
                break missingId;
            }

            // View: 8
            id = ViewRes.contentSwitcher;
            // Last lookup; reaching the return below means all seven ids matched.
            ViewSwitcher beritaFlipper = ViewBindings.findChildViewById(view, id);
            if (beritaFlipper == null) {
                break missingId;
            }

            // beritaContainer is passed twice, once as the private root and once as the public field.
            return new StepFormBinding(beritaContainer, titleView, beritaContainer, beritaCloseButton, beritaRecycler, beritaMoreButton,
                    beritaMessage, beritaIndicator, beritaFlipper);
        }
        // getResourceName gives the id's resource name for the message; for example, a missing
        // stepList names ViewRes.stepList.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
