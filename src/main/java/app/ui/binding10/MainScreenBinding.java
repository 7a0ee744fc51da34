/*
 * Binds a screen whose root is a ViewSwitcher and gathers a button, two text views, a content
 * LinearLayout, a SwipeRefreshLayout and four included sections, each wrapped in its own binding
 * class. inflate builds the tree from the mainScreen layout, and bind walks the ids in a fixed
 * order, constructing each nested binding as soon as its host view is found. The result is
 * immutable, and the root is exposed twice: through getRoot and as the switcher field.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding {

    private final ViewSwitcher root;

    public final Button button;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * This and the next three fields hold the UserProfile, LabelValue, TitleValue and
     * HeaderRecycler bindings of the included layouts, not the views themselves.
     */
    public final UserProfileBinding headerSection;
    public final LabelValueBinding footerSection;
    public final TitleValueBinding actionsSection;
    public final HeaderRecyclerBinding detailsSection;
    public final LinearLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Same object as root, since bind passes the cast rootView for both parameters.
     */
    public final ViewSwitcher switcher;

    private MainScreenBinding(final ViewSwitcher root, final Button button, final TextView titleText, final TextView subtitleText, final UserProfileBinding headerSection, final LabelValueBinding footerSection, final TitleValueBinding actionsSection, final HeaderRecyclerBinding detailsSection, final LinearLayout contentLayout, final SwipeRefreshLayout refreshLayout, final ViewSwitcher switcher) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.actionsSection = actionsSection;
        this.detailsSection = detailsSection;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.switcher = switcher;
    }

    public ViewSwitcher getRoot() {
        return root;
    }

    /**
     * Order is button, screenTitleText, screenSubtitleText, the four sections, contentLayout,
     * refreshLayout. A nested bind runs immediately after its host view is found, so an exception
     * from, say, HeaderRecyclerBinding.bind surfaces before contentLayout or refreshLayout are
     * checked.
     */
    public static MainScreenBinding bind(final View rootView) {
        int viewId = ViewIds.button;
        final Button button = ViewBindings.findChildViewById(rootView, viewId);
        if (button != null) {
            viewId = ViewIds.screenTitleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = ViewIds.screenSubtitleText;
                final TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
                if (subtitleText != null) {
                    viewId = ViewIds.headerSection;
                    // Section hosts are fetched as plain View because each nested bind receives
                    // the included layout's root.
                    final View headerSection = ViewBindings.findChildViewById(rootView, viewId);
                    if (headerSection != null) {
                        final UserProfileBinding binding_headerSection = UserProfileBinding.bind(headerSection);
                        viewId = ViewIds.footerSection;
                        final View footerSection = ViewBindings.findChildViewById(rootView, viewId);
                        if (footerSection != null) {
                            final LabelValueBinding binding_footerSection = LabelValueBinding.bind(footerSection);
                            viewId = ViewIds.actionsSection;
                            final View actionsSection = ViewBindings.findChildViewById(rootView, viewId);
                            if (actionsSection != null) {
                                final TitleValueBinding binding_actionsSection = TitleValueBinding.bind(actionsSection);
                                viewId = ViewIds.detailsSection;
                                final View detailsSection = ViewBindings.findChildViewById(rootView, viewId);
                                if (detailsSection != null) {
                                    final HeaderRecyclerBinding binding_detailsSection = HeaderRecyclerBinding.bind(detailsSection);
                                    viewId = ViewIds.contentLayout;
                                    final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
                                    if (contentLayout != null) {
                                        viewId = ViewIds.refreshLayout;
                                        final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
                                        if (refreshLayout != null) {
                                            // The cast happens only here, after all lookups, so a
                                            // root that is not a ViewSwitcher fails with
                                            // ClassCastException rather than the missing-view
                                            // exception.
                                            return new MainScreenBinding((ViewSwitcher) rootView, button, titleText, subtitleText, binding_headerSection, binding_footerSection, binding_actionsSection, binding_detailsSection, contentLayout, refreshLayout, (ViewSwitcher) rootView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the last id tried, which is the first one missing, and
        // getResourceName turns it into the readable name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static MainScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(StringResIds.mainScreen, parent, false);
        // The view is added to parent after inflation, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
