/*
 * Wraps the inflated transaction history layout so callers reach its views through typed fields
 * instead of repeated lookups. inflate builds R.layout.obnelor_transaction_history and passes the
 * new root to bind, which finds four required children under it and builds the binding through the
 * private constructor. bind can also be called on its own with a root that was inflated elsewhere.
 * The root is a SwipeRefreshLayout and is exposed twice, through getRoot and through swipeRefresh.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.obnelor.util.scrollview.ObservableScrollView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the e-wallet transaction history: a refreshable scroll view holding the day-by-day
 * timeline, with an empty view and a loading view.
 */
public final class TransactionHistoryBinding {
    /**
     * The same object as swipeRefresh; this copy backs getRoot.
     */
    private final SwipeRefreshLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final ObservableScrollView scrollView;

    public final LinearLayout timelineContainer;

    public final View emptyView;

    public final View loadingView;

    private TransactionHistoryBinding(SwipeRefreshLayout rootView, ObservableScrollView scrollView,
            LinearLayout timelineContainer, View emptyView, View loadingView) {
        this.rootView = rootView;
        this.swipeRefresh = rootView;
        this.scrollView = scrollView;
        this.timelineContainer = timelineContainer;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static TransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the root by hand when asked. parent must be non-null in that case, or addView
        // throws.
        View root = inflater.inflate(R.layout.obnelor_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransactionHistoryBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before it searches, so when a lookup comes back null,
        // break missingId leaves the block with id naming that view. For example, if scrollView is
        // found but timelineContainer is not, the message names the timelineContainer resource and
        // the later lookups are skipped.
        missingId: {
            id = R.id.scrollView;
            ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.timelineContainer;
            LinearLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
            if (timelineContainer == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a SwipeRefreshLayout.
            return new TransactionHistoryBinding((SwipeRefreshLayout) rootView, scrollView, timelineContainer,
                    emptyView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
