/*
 * Binds a layout whose root is the custom refresh view, holding two included sub-layouts, two
 * progress bars, a view switcher, a recycler and a scroll view. bind resolves each one by id in a
 * fixed order and binds each include through its own binding class as soon as its root is found.
 * It throws at the first absent view. The root is reused as swipeRefresh, so that field and
 * getRoot refer to one object. inflate builds the tree and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.SingleTextBinding;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class ProgressSwitcherBinding {
    private final ColorSwipeRefreshView rootView;
    /**
     * Bound by ItemDetailBinding.bind from the view with id itemDetailInclude.
     */
    public final ItemDetailBinding headerBinding;
    /**
     * Bound by SingleTextBinding.bind from the singleTextInclude view.
     */
    public final SingleTextBinding emptyBinding;
    /**
     * progressBar and loadingBar come from separate ids and are checked separately, so the layout
     * must contain both.
     */
    public final ProgressBar progressBar, loadingBar;
    public final ViewSwitcher viewSwitcher;
    public final RecyclerView recyclerView;
    public final ColorSwipeRefreshView swipeRefresh;
    /**
     * Read from the contentScroll id.
     */
    public final NestedScrollView scrollView;

    private ProgressSwitcherBinding(ColorSwipeRefreshView rootView, ItemDetailBinding headerBinding,
                                   SingleTextBinding emptyBinding, ProgressBar progressBar,
                                   ProgressBar loadingBar, ViewSwitcher viewSwitcher,
                                   RecyclerView recyclerView, ColorSwipeRefreshView swipeRefresh,
                                   NestedScrollView scrollView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.emptyBinding = emptyBinding;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.viewSwitcher = viewSwitcher;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
    }

    public ColorSwipeRefreshView getRoot() {
        return rootView;
    }

    public static ProgressSwitcherBinding bind(View rootView) {
        // Holds the last id tried. The root cast at the swipeRefresh step assigns no id, so a
        // missing scroll view still reports contentScroll.
        int id;
        id = ViewRes.itemDetailInclude;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // This nested bind runs before the singleTextInclude lookup; an exception thrown by it
            // propagates unchanged and skips the message below.
            ItemDetailBinding headerBinding = ItemDetailBinding.bind(headerView);
            id = ViewRes.singleTextInclude;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                SingleTextBinding emptyBinding = SingleTextBinding.bind(emptyView);
                id = ViewRes.progressBar;
                // A view of a different class under this id throws ClassCastException here instead
                // of reaching the null check.
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = ViewRes.loadingBar;
                    ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (loadingBar != null) {
                        id = ViewRes.viewSwitcher;
                        ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
                        if (viewSwitcher != null) {
                            id = ViewRes.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                // Cast after the recycler check; a root that is not a
                                // ColorSwipeRefreshView fails here with ClassCastException, not
                                // with the missing-view exception.
                                ColorSwipeRefreshView swipeRefresh = (ColorSwipeRefreshView) rootView;
                                id = ViewRes.contentScroll;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    // The same swipeRefresh reference is passed as the root and as
                                    // the swipeRefresh field.
                                    return new ProgressSwitcherBinding(swipeRefresh, headerBinding, emptyBinding, progressBar, loadingBar, viewSwitcher, recyclerView, swipeRefresh, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ProgressSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root; the parent, when given, only
        // supplies layout params until the optional addView below.
        View root = inflater.inflate(LayoutRes.progressSwitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
