/*
 * Tab screen holding two event lists in a ViewPager, with the newest events at index 0 and the
 * nearest at index 1 and tab titles from string resources. onActivityCreated reuses any list
 * fragments the child fragment manager already holds, builds the adapter, links the TabLayout to
 * the pager and installs a page listener. Page changes are reported to the host activity, and
 * selecting the nearest tab starts a location scan on that list.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.CommonFragmentAdapter;

public class EventTabFragment extends Fragment {

    /**
     * Page indices that match the order in which onActivityCreated adds fragments to the adapter.
     */
    public static final int NEAREST = 1;

    public static final int NEWEST = 0;

    private CommonFragmentAdapter adapter;

    private Listener listener;

    protected ViewPager viewPager;

    protected TabLayout tabLayout;

    public static EventTabFragment newInstance() {

        Bundle args = new Bundle();

        EventTabFragment fragment = new EventTabFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, but onActivityCreated still builds a new
        // adapter on every attach, reusing child fragments that the child manager restored.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener) getActivity();

        // Setup Adaptor
        EventListFragment newest = null;
        NearestEventListFragment nearest = null;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // The nearest type is tested first, so a child of both types fills the nearest slot.
            // If there are several children of one type, the last one wins.
            if (child instanceof NearestEventListFragment) {
                nearest = (NearestEventListFragment) child;
            } else if (child instanceof EventListFragment) {
                newest = (EventListFragment) child;
            }
        }
        adapter = new CommonFragmentAdapter(getChildFragmentManager());
        // A new instance is created only for a slot that has no existing child.
        adapter.addFragment(newest != null ? newest : EventListFragment.newInstance(), getString(R.string.label_newest_event));
        adapter.addFragment(nearest != null ? nearest : NearestEventListFragment.newInstance(), getString(R.string.label_nearest_event));

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        addPageChangeListener();

    }

    public void scrollToTop() {
        ((EventListFragment)adapter.getItem(0)).scrollToTop();
        ((NearestEventListFragment)adapter.getItem(1)).scrollToTop();
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The activity hears of every selection. The location scan starts only for the
                // nearest tab, and it starts again each time that tab is selected.
                listener.onPageChanged(position);

                if (position == NEAREST) {
                    ((NearestEventListFragment)adapter.getItem(NEAREST)).startScanLocation();
                }
            }

            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    public interface Listener {
        void onPageChanged(int pageId);
    }
}
