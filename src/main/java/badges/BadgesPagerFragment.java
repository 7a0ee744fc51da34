/*
 * Hosts three badge lists (completed, in progress, locked) in a ViewPager2 with a matching
 * TabLayout, and keeps the tabs and pages in step in both directions. The type argument from
 * newInstance picks the tab shown first. The title and back action are written into toolbar views
 * that belong to the host activity, not to this fragment's layout. This is why bindHeader runs
 * again on each resume.
 */
package badges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.view.TextRes;
import app.res.view.ViewIdRes;
import app.ui.cards.TabPagerBinding;

import gamification.ViewPagerAdapter;

/**
 * The pager adapter and child fragments are built in onViewCreated. The binding is valid only
 * between onCreateView and onDestroyView.
 */
public class BadgesPagerFragment extends Fragment {
    private TabPagerBinding binding;

    private CompletedBadgesFragment completedFragment;
    private LockedBadgesFragment lockedFragment;
    private ProgressBadgesFragment progressFragment;

    private ViewPagerAdapter pagerAdapter;
    private String type;

    /**
     * These views are looked up in the activity, so they are shared with any other fragment that
     * uses the same toolbar.
     */
    private TextView titleView;
    private ImageView backButton;

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Stores the type under the "type" key that onCreate reads back. Only "progress_badge" and
     * "locked_badge" select a tab other than the first.
     */
    public static BadgesPagerFragment newInstance(String type) {
        BadgesPagerFragment fragment = new BadgesPagerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sets the title text and points the back button at this fragment's handler. Other fragments
     * may have rebound the toolbar meanwhile, so this is repeated on resume.
     */
    private void bindHeader() {
        titleView.setText(TextRes.myBadgesTitle);

        backButton.setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindHeader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagerAdapter = null;
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = requireActivity().findViewById(ViewIdRes.toolbarTitle);
        backButton = requireActivity().findViewById(ViewIdRes.toolbarBack);

        completedFragment = new CompletedBadgesFragment();
        progressFragment = new ProgressBadgesFragment();
        lockedFragment = new LockedBadgesFragment();

        // The child fragment manager and the view lifecycle tie the pages to this fragment's view,
        // so they are torn down with it.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        // Adding order fixes page positions 0, 1 and 2. These must match the order of the tabs
        // added below and the indexes used for the initial selection.
        pagerAdapter.addFragment(completedFragment);
        pagerAdapter.addFragment(progressFragment);
        pagerAdapter.addFragment(lockedFragment);

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(TextRes.completedTabTitle));
        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(TextRes.progressTabTitle));
        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(TextRes.lockedTabTitle));

        // A selected tab moves the pager, and a swiped page selects its tab. With both links in
        // place, tabs and pages stay aligned whichever one the user touches.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(
                        binding.tabLayout.getTabAt(position));
            }
        });

        // Example: type "locked_badge" selects tab 2, and onTabSelected then moves the pager to
        // page 2, the locked list. Any other value, such as "completed", reselects tab 0, which is
        // already on page 0. The type is read from the arguments, which newInstance sets.
        if (type.equals("progress_badge")) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));
        } else if (type.equals("locked_badge")) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2));
        } else {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        }

        // Binds the header now as well, since onResume may have run before this view existed on
        // first display.
        bindHeader();
    }
}
