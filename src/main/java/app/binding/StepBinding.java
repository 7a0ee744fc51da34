/*
 * Binds a step item whose root is a LinearLayout holding a nested layout, a RecyclerView and a
 * step view. There is no inflate method, so the caller supplies an already inflated view to bind.
 * bind resolves the three children and wires them, together with the root, into the fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import id.go.evrazo.smartcity.jaki.widget.FlatStepView;

import app.res4.ViewRes;

public final class StepBinding {
    public final LinearLayout eventContainer;
    public final LinearLayout eventMoreButton;
    public final RecyclerView eventRecycler;
    private final LinearLayout rootLayout;
    public final FlatStepView stepView;

    /**
     * bind passes the root as both rootLayout and eventContainer, and innerLayout as eventMoreButton.
     */
    private StepBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView eventRecycler, FlatStepView flatStepView) {
        this.rootLayout = linearLayout;
        this.eventContainer = linearLayout2;
        this.eventMoreButton = linearLayout3;
        this.eventRecycler = eventRecycler;
        this.stepView = flatStepView;
    }

    /**
     * Lookup order is innerLayout, recyclerView, stepView; the first one missing is named in the
     * exception.
     */
    public static StepBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view exception.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = ViewRes.innerLayout;
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
        if (linearLayout2 != null) {
            id = ViewRes.recyclerView;
            RecyclerView eventRecycler = ViewBindings.findChildViewById(view, id);
            if (eventRecycler != null) {
                id = ViewRes.stepView;
                FlatStepView flatStepView = ViewBindings.findChildViewById(view, id);
                if (flatStepView != null) {
                    // The root is passed twice, as both the first and second arguments.
                    return new StepBinding(linearLayout, linearLayout, linearLayout2, eventRecycler, flatStepView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
