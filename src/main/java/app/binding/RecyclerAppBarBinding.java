/*
 * Binds a coordinator-rooted list screen with an app bar title, a refresh layout containing a
 * recycler, an empty-state text and an image. bind resolves six children by id in a fixed order
 * and builds the object only once every one is found. Otherwise it throws with the resource name
 * of the first absent id. inflate turns the layout resource into a view tree and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class RecyclerAppBarBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    /**
     * Located by id among the descendants, so it is a separate object from the root.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * titleText is read from the headerTitle id and emptyText from the captionText id.
     */
    public final TextView titleText, emptyText;
    /**
     * Read from the photoImage id.
     */
    public final ImageView iconImage;

    private RecyclerAppBarBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                                 TextView titleText, RecyclerView recyclerView,
                                 SwipeRefreshLayout swipeRefresh, TextView emptyText,
                                 ImageView iconImage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static RecyclerAppBarBinding bind(View rootView) {
        // Overwritten before each null check; if the recycler is missing, id equals recyclerView
        // when control reaches the throw.
        int id;
        id = ViewRes.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewRes.headerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewRes.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewRes.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        id = ViewRes.captionText;
                        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                        if (emptyText != null) {
                            id = ViewRes.photoImage;
                            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                // Requires the root to be a CoordinatorLayout, which is checked
                                // only after all six children are found.
                                return new RecyclerAppBarBinding((CoordinatorLayout) rootView, appBar, titleText, recyclerView, swipeRefresh, emptyText, iconImage);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root so bind can search it; attaching
        // happens below only when asked.
        View root = inflater.inflate(LayoutRes.recyclerAppBar, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it stays attached even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
