/*
 * Binds a SwipeRefreshLayout root that holds three included layouts, each exposed as its own
 * nested binding. bind finds each include's root by id and binds it right away through
 * StepFormBinding, CardItemBinding and StepBinding, in that order. It then reuses the root as
 * swipeRefresh. inflate inflates the layout and sends its root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class SwipeRefreshIncludesBinding {
    private final SwipeRefreshLayout rootView;
    /**
     * listBinding is bound from the cardItemInclude view, footerBinding from stepInclude and
     * headerBinding from stepFormInclude.
     */
    public final CardItemBinding listBinding;
    public final StepBinding footerBinding;
    public final StepFormBinding headerBinding;
    public final SwipeRefreshLayout swipeRefresh;

    private SwipeRefreshIncludesBinding(SwipeRefreshLayout rootView, StepFormBinding headerBinding,
                                       CardItemBinding listBinding, StepBinding footerBinding,
                                       SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.footerBinding = footerBinding;
        this.swipeRefresh = swipeRefresh;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static SwipeRefreshIncludesBinding bind(View rootView) {
        int id;
        id = ViewRes.stepFormInclude;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // Each nested bind runs as soon as its include is found, so a failure inside the step
            // form is thrown before the card item include is even looked up.
            StepFormBinding headerBinding = StepFormBinding.bind(headerView);
            id = ViewRes.cardItemInclude;
            View listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                CardItemBinding listBinding = CardItemBinding.bind(listView);
                id = ViewRes.stepInclude;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView != null) {
                    StepBinding footerBinding = StepBinding.bind(footerView);
                    // No lookup is needed because the root itself is the refresh layout. This cast
                    // throws ClassCastException for any other root type, and it runs only after
                    // all three includes are bound.
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                    return new SwipeRefreshIncludesBinding(swipeRefresh, headerBinding, listBinding, footerBinding, swipeRefresh);
                }
            }
        }
        // Only a missing include root reaches this line; views inside an include are left to that
        // include's own bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SwipeRefreshIncludesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.swipeRefreshIncludes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
