/*
 * Binds a header layout whose root is a LinearLayout to typed references for its title, subtitle,
 * content area, footer, pager indicator, list, nested header and footer text. The static bind
 * method looks up each child by resource ID in a fixed order and stops at the first one that is
 * absent. It then throws with that ID's resource name. When every lookup succeeds, the private
 * constructor stores the found views in the public final fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ViewRes;
import androidx.viewbinding.ViewBindings;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class HeaderBinding4 {
    private final LinearLayout rootView;
    
    public final LinearLayout container;
    
    public final ConstraintLayout contentLayout;
    
    public final ScrollingPagerIndicator pagerIndicator;
    
    public final RecyclerView recyclerView;
    
    public final TextView subtitle;
    
    public final HeaderBinding3 headerBinding;
    
    public final TextView footerText;
    
    public final LinearLayout footerLayout;
    
    public final TextView title;
    
    private HeaderBinding4(LinearLayout rootView, LinearLayout container, TextView title, TextView subtitle, ConstraintLayout contentLayout, LinearLayout footerLayout, ScrollingPagerIndicator pagerIndicator, RecyclerView recyclerView, HeaderBinding3 headerBinding, TextView footerText) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.footerText = footerText;
    }
    
    public static HeaderBinding4 bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to the single error path below, so the
        // return runs only when all eight children were found.
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even if every child exists.
            LinearLayout container = (LinearLayout) rootView;

            // id is reassigned before each lookup, so after a break it holds exactly the ID that
            // was missing, which the error message then names.
            id = ViewRes.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewRes.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewRes.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewRes.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewRes.pagerIndicator;
            ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = ViewRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewRes.header;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The nested header is bound as soon as its view is found, before footerText is looked
            // up.
            HeaderBinding3 binding = HeaderBinding3.bind(headerBinding);
            id = ViewRes.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The root is passed twice, once as the private rootView and once as the public
            // container field, so both refer to the same LinearLayout.
            return new HeaderBinding4(container, container, title, subtitle, contentLayout, footerLayout, pagerIndicator, recyclerView, binding, footerText);
        }
        // Turns the failed numeric ID into its resource name, for example a missing subtitle
        // reports the subtitle entry's name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
