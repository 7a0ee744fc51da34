/*
 * Binds a vertical layout with a top strip, an included header bound through HeaderBinding4, a
 * labelled row, a refresh view and footer sections. bind walks ten ids in a fixed order, stops at
 * the first absent view and throws with its resource name. The include is bound as soon as its
 * root is found, before the later children are checked. inflate creates the tree from its layout
 * resource and passes the root to bind, which casts it to LinearLayout for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import androidx.viewbinding.ViewBindings;
import app.res4.LayoutRes;
import app.res4.ViewRes;
import binding.HeaderBinding4;

public final class IncludedSwipeListBinding {
    private final LinearLayout rootView;
    /**
     * Read from the leadingContainer id.
     */
    public final LinearLayout topLayout;
    /**
     * Nested binding for the include; its own fields give access to the views inside the header.
     */
    public final HeaderBinding4 headerBinding;
    public final ColorSwipeRefreshView swipeRefresh;
    /**
     * contentLayout is read from the labelLayout id; footerLayout and bottomLayout come from ids
     * of the same names.
     */
    public final LinearLayout contentLayout, footerLayout, bottomLayout;
    public final TextView labelText;
    /**
     * logoImage is taken from the leadingImage id; arrowImage and footerImage come from ids of
     * matching names.
     */
    public final ImageView logoImage, arrowImage, footerImage;

    private IncludedSwipeListBinding(LinearLayout rootView, LinearLayout topLayout,
                                    ImageView logoImage, HeaderBinding4 headerBinding,
                                    LinearLayout contentLayout, TextView labelText,
                                    ImageView arrowImage, ColorSwipeRefreshView swipeRefresh,
                                    LinearLayout footerLayout, ImageView footerImage,
                                    LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.logoImage = logoImage;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.swipeRefresh = swipeRefresh;
        this.footerLayout = footerLayout;
        this.footerImage = footerImage;
        this.bottomLayout = bottomLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedSwipeListBinding bind(View rootView) {
        // Each step overwrites this before its null check. A missing arrow image, for example,
        // leaves id at arrowImage when control reaches the throw.
        int id;
        id = ViewRes.leadingContainer;
        LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout != null) {
            id = ViewRes.leadingImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage != null) {
                id = ViewRes.pagerInclude;
                // Only the include's root is null-checked here before it goes to
                // HeaderBinding4.bind; the views inside it are bound by that nested binding,
                // not by this method.
                View headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // HeaderBinding4.bind runs before the label and footer lookups. If it throws,
                    // its exception reaches the caller and this method's message is never built.
                    HeaderBinding4 headerBinding = HeaderBinding4.bind(headerView);
                    id = ViewRes.labelLayout;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = ViewRes.labelText;
                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            id = ViewRes.arrowImage;
                            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                            if (arrowImage != null) {
                                id = ViewRes.swipeRefresh;
                                ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (swipeRefresh != null) {
                                    id = ViewRes.footerLayout;
                                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = ViewRes.footerImage;
                                        ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
                                        if (footerImage != null) {
                                            id = ViewRes.bottomLayout;
                                            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (bottomLayout != null) {
                                                // The root is cast only here, after all children are
                                                // found, so a wrong root type shows up as
                                                // ClassCastException only when the layout is
                                                // otherwise complete.
                                                return new IncludedSwipeListBinding((LinearLayout) rootView, topLayout, logoImage, headerBinding, contentLayout, labelText, arrowImage, swipeRefresh, footerLayout, footerImage, bottomLayout);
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
        // The message names only the first missing id in lookup order, even when several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static IncludedSwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind gets the inflated root; attaching, if asked for,
        // happens on the next lines before binding.
        View root = inflater.inflate(LayoutRes.includedSwipeList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
