/*
 * Collects typed references to the views of the fragment_report_summary layout, rooted in a
 * CoordinatorLayout, so a screen can drive its carousel, tabs, pager and progress indicator
 * without its own lookups. Both inflate overloads build the tree and hand it to bind. bind
 * resolves every required child by id in declaration order and stops at the first one it cannot
 * find, reporting it by resource name. Only when all nine children exist does it construct the
 * binding around the cast root. The fields are final, so each instance always reflects the tree it
 * was bound to.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding for layout fragment_report_summary: the my-reports summary.
 */
public final class FragmentReportSummaryBinding {

    /**
     * Root of the inflated tree, returned by getRootView; every public field below points at one
     * of its descendants.
     */
    private final CoordinatorLayout rootView;

    public final LinearLayout rootLayout;
    public final ImageButton closeButton;
    public final TextView totalCountText;
    public final CarouselRecyclerview carouselView;
    public final CardView statisticCard;
    public final Button statisticButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ProgressBar progressView;

    private FragmentReportSummaryBinding(CoordinatorLayout rootView, LinearLayout rootLayout, ImageButton closeButton, TextView totalCountText, CarouselRecyclerview carouselView, CardView statisticCard, Button statisticButton, TabLayout tabLayout, ViewPager viewPager, ProgressBar progressView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.totalCountText = totalCountText;
        this.carouselView = carouselView;
        this.statisticCard = statisticCard;
        this.statisticButton = statisticButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.progressView = progressView;
    }

    /**
     * Returns the CoordinatorLayout that bind received, the top of the tree holding every field of
     * this binding.
     */
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static FragmentReportSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater uses a non-null parent only to create the root's
        // layout parameters. The attaching happens through addView just below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_report_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReportSummaryBinding bind(View rootView) {
        int id;
        // Each step records its id before searching, so after a break id names the first absent
        // view. If both root_layout and close_button are absent, the message names root_layout
        // because it is checked first.
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.total_count_text;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }
            id = R.id.carousel_view;
            // The type of each lookup is inferred from the local's declared type. A view with this
            // id that is not a CarouselRecyclerview fails with ClassCastException at this
            // assignment, not with the missing-id error.
            CarouselRecyclerview carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }
            id = R.id.statistic_card;
            CardView statisticCard = ViewBindings.findChildViewById(rootView, id);
            if (statisticCard == null) {
                break missingId;
            }
            id = R.id.statistic_button;
            Button statisticButton = ViewBindings.findChildViewById(rootView, id);
            if (statisticButton == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // The root is cast only after all nine lookups succeed. A layout whose root is not a
            // CoordinatorLayout therefore fails here with ClassCastException, not a missing-id
            // message.
            return new FragmentReportSummaryBinding((CoordinatorLayout) rootView, rootLayout, closeButton, totalCountText, carouselView, statisticCard, statisticButton, tabLayout, viewPager, progressView);
        }
        // getResourceName produces the readable package:type/entry name for the message. It throws
        // Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
