/*
 * Binds a layout whose root is a SwipeRefreshLayout and holds eight FrameLayouts, an empty-state
 * text and a LinearLayout. inflate builds the view from the swipeFrameGrid resource and passes the
 * root to bind. bind resolves the eight frames in numeric order, then casts the root to fill
 * innerRefresh, then resolves emptyText and contentLayout. It builds the binding only when every
 * lookup succeeds and otherwise throws an exception naming the first id that came back null.
 * innerRefresh and getRoot() return the same object.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class SwipeFrameGridBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Fields are declared in a different order from the constructor parameters, which follow
     * bind's lookup order; match a field to its view by bind, not by declaration order.
     */
    @NonNull
    public final FrameLayout eighthFrame;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout fifthFrame;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    /**
     * This is the root itself cast to SwipeRefreshLayout, not a separately found child, so refresh
     * settings applied here and through getRoot() act on one view.
     */
    @NonNull
    public final SwipeRefreshLayout innerRefresh;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout seventhFrame;

    @NonNull
    public final FrameLayout sixthFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * The eight FrameLayout parameters share a type, so their order must match bind's firstFrame
     * through eighthFrame lookups; swapping two still compiles and silently exchanges those
     * frames.
     */
    private SwipeFrameGridBinding(@NonNull SwipeRefreshLayout rootView,
        @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
        @NonNull FrameLayout thirdFrame, @NonNull FrameLayout fourthFrame,
        @NonNull FrameLayout fifthFrame, @NonNull FrameLayout sixthFrame,
        @NonNull FrameLayout seventhFrame, @NonNull FrameLayout eighthFrame,
        @NonNull SwipeRefreshLayout innerRefresh, @NonNull TextView emptyText,
        @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.seventhFrame = seventhFrame;
        this.eighthFrame = eighthFrame;
        this.innerRefresh = innerRefresh;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeFrameGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is attached
        // below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.swipeFrameGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeFrameGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress: if the first three frames resolve and fourthFrame
            // does not, id ends at fourthFrame, the message names it and the remaining lookups are
            // skipped.
            id = IdRes.firstFrame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame != null) {
                id = IdRes.secondFrame;
                FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
                if (secondFrame != null) {
                    id = IdRes.thirdFrame;
                    FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
                    if (thirdFrame != null) {
                        id = IdRes.fourthFrame;
                        FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
                        if (fourthFrame != null) {
                            id = IdRes.fifthFrame;
                            FrameLayout fifthFrame = ViewBindings.findChildViewById(rootView, id);
                            if (fifthFrame != null) {
                                id = IdRes.sixthFrame;
                                FrameLayout sixthFrame = ViewBindings.findChildViewById(rootView, id);
                                if (sixthFrame != null) {
                                    id = IdRes.seventhFrame;
                                    FrameLayout seventhFrame = ViewBindings.findChildViewById(rootView, id);
                                    if (seventhFrame != null) {
                                        id = IdRes.eighthFrame;
                                        FrameLayout eighthFrame = ViewBindings.findChildViewById(rootView, id);
                                        if (eighthFrame != null) {
                                            // This cast runs after the eight frames are found but
                                            // before emptyText is looked up, so a root that is not
                                            // a SwipeRefreshLayout fails here with
                                            // ClassCastException, not with the missing-view
                                            // message.
                                            SwipeRefreshLayout innerRefresh = (SwipeRefreshLayout) rootView;
                                            // emptyText is the same id SwipeRecyclerBinding
                                            // resolves in its own layout.
                                            id = IdRes.emptyText;
                                            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                            if (emptyText != null) {
                                                id = IdRes.contentLayout;
                                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (contentLayout != null) {

                                                    // The root is passed twice, once as the private root
                                                    // and once as innerRefresh, so both fields hold the
                                                    // same SwipeRefreshLayout.
                                                    return new SwipeFrameGridBinding((SwipeRefreshLayout) rootView, firstFrame, secondFrame, thirdFrame, fourthFrame, fifthFrame, sixthFrame, seventhFrame, eighthFrame, innerRefresh, emptyText, contentLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever nested check saw null first; id still holds that lookup's id, and
        // getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
