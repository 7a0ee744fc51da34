/*
 * Binds a screen layout whose root is a coordinator holding an app bar, header controls and a
 * swipe-to-refresh area, and exposes fifteen child views as typed final fields. inflate builds the
 * view tree from its layout resource and delegates to bind. bind resolves each child by id in a
 * fixed sequence and stops at the first one that is absent. The constructor is called only from
 * bind and only stores what bind found, so a built binding always has every field non-null.
 * getRoot returns the coordinator that bind cast the passed view to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;

public final class FragmentAppBarSwipeBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    /**
     * Filled from the view with id container, not from an id matching this field's name.
     */
    public final LinearLayout contentLayout;
    public final ImageButton backButton;
    public final ImageButton refreshButton;
    /**
     * A custom refresh view found by id among the root's descendants, so it is a separate object
     * from the root.
     */
    public final ColorSwipeRefreshView swipeRefresh;
    /**
     * titleText, subtitleText and emptyText come from ids of the same names, while countText is
     * read from the captionText id.
     */
    public final TextView titleText, subtitleText, emptyText, countText;
    public final ConstraintLayout headerLayout;
    public final ImageButton searchButton, moreButton;
    /**
     * Filled from the trailingContainer id, so that view must be a LinearLayout in this layout.
     * Otherwise the assignment from the generic lookup fails with ClassCastException.
     */
    public final LinearLayout filterLayout;
    /**
     * iconImage is read from the trailingImage id and photoImage from the photoImage id.
     */
    public final ImageView iconImage, photoImage;

    private FragmentAppBarSwipeBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                                      LinearLayout contentLayout, TextView titleText,
                                      TextView subtitleText, ImageButton backButton,
                                      ConstraintLayout headerLayout, ImageButton searchButton,
                                      LinearLayout filterLayout, ImageView iconImage,
                                      ImageButton refreshButton, TextView emptyText,
                                      ColorSwipeRefreshView swipeRefresh, TextView countText,
                                      ImageButton moreButton, ImageView photoImage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.searchButton = searchButton;
        this.filterLayout = filterLayout;
        this.iconImage = iconImage;
        this.refreshButton = refreshButton;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.countText = countText;
        this.moreButton = moreButton;
        this.photoImage = photoImage;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentAppBarSwipeBinding bind(View rootView) {
        // Tracks the id under lookup so the exception message can name the view that failed. If
        // the search button is absent, for example, id still holds searchButton when control falls
        // to the throw.
        int id;
        id = ViewRes.appBar;
        // The generic lookup infers AppBarLayout from the assignment, so a view of another type
        // under this id throws ClassCastException here rather than returning null.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewRes.container;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewRes.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewRes.subtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewRes.backButton;
                        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                        if (backButton != null) {
                            id = ViewRes.headerLayout;
                            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (headerLayout != null) {
                                id = ViewRes.searchButton;
                                ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
                                if (searchButton != null) {
                                    id = ViewRes.trailingContainer;
                                    LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (filterLayout != null) {
                                        id = ViewRes.trailingImage;
                                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                        if (iconImage != null) {
                                            id = ViewRes.refreshButton;
                                            ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
                                            if (refreshButton != null) {
                                                id = ViewRes.emptyText;
                                                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                                if (emptyText != null) {
                                                    id = ViewRes.swipeRefresh;
                                                    ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                                    if (swipeRefresh != null) {
                                                        id = ViewRes.captionText;
                                                        TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                        if (countText != null) {
                                                            id = ViewRes.moreButton;
                                                            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (moreButton != null) {
                                                                id = ViewRes.photoImage;
                                                                ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (photoImage != null) {
                                                                    // Needs the root itself to be a CoordinatorLayout.
                                                                    // The fifteen children are passed in constructor
                                                                    // order, which differs from the lookup order above.
                                                                    return new FragmentAppBarSwipeBinding((CoordinatorLayout) rootView, appBar, contentLayout, titleText, subtitleText, backButton, headerLayout, searchButton, filterLayout, iconImage, refreshButton, emptyText, swipeRefresh, countText, moreButton, photoImage);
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
                    }
                }
            }
        }
        // Reachable only after a null lookup, because the success path returns from the innermost
        // block. getResourceName makes the message show the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentAppBarSwipeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below, so bind
        // always receives the inflated root.
        View root = inflater.inflate(LayoutRes.fragmentAppBarSwipe, parent, false);
        // When true, the root is added as the parent's last child before binding, so it stays
        // attached even if bind then throws for a missing view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
