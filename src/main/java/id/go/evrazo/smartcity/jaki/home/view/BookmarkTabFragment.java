/*
 * Hosts a two-tab pager of bookmarked content: one tab lists bookmarked events and the other lists
 * reports restricted to bookmarks. The BookmarkTabFragment_ subclass inflates the layout and binds
 * tabLayout and viewPager before onActivityCreated runs. onActivityCreated then builds the
 * adapter, adds both tabs and links the tabs to the pager.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.CommonFragmentAdapter;
import id.go.evrazo.smartcity.jaki.event.view.EventListFragment;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.report.view.ReportListFragment;

public class BookmarkTabFragment extends Fragment {

    protected TabLayout tabLayout;

    protected ViewPager viewPager;

    private CommonFragmentAdapter adapter;

    /**
     * Returns the BookmarkTabFragment_ subclass rather than this class, because only that subclass
     * inflates the layout and sets tabLayout and viewPager. The argument bundle is empty.
     */
    public static BookmarkTabFragment newInstance() {
        Bundle args = new Bundle();

        BookmarkTabFragment fragment = new BookmarkTabFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CommonFragmentAdapter(getChildFragmentManager());
        // The filter asks for bookmarked reports in list layout, which matches the bookmark-only
        // event list added as the first tab.
        ReportFilter filter = ReportFilter.builder().withLayout(ReportLayout.LIST).withBookmark(true).build();
        adapter.addFragment(EventListFragment.newBookmarkListInstance(true), getString(R.string.label_event_feature));
        adapter.addFragment(ReportListFragment.newInstance(filter), getString(R.string.label_report_feature));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
    }

    public void scrollToTop() {
        // no op
    }
}
