package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import id.go.evrazo.smartcity.jaki.widget.FlatStepView;

import app.res4.ViewRes;

public final class StepBinding {
    public final LinearLayout bodyLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final FlatStepView stepView;

    /**
     * bind passes the root as both rootLayout and bodyLayout, and innerLayout as headerLayout.
     */
    private StepBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, FlatStepView flatStepView) {
        this.rootLayout = linearLayout;
        this.bodyLayout = linearLayout2;
        this.headerLayout = linearLayout3;
        this.recyclerView = recyclerView;
        this.stepView = flatStepView;
    }

    public static StepBinding bind(View view) {
        // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
        // before any missing child is reported.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = ViewRes.innerLayout;
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
        if (linearLayout2 != null) {
            id = ViewRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewRes.stepView;
                FlatStepView flatStepView = ViewBindings.findChildViewById(view, id);
                if (flatStepView != null) {
                    return new StepBinding(linearLayout, linearLayout, linearLayout2, recyclerView, flatStepView);
                }
            }
        }
        // id holds the first lookup that returned null, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
