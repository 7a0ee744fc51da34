/*
 * Hosts a ViewPager2 whose pages come from MyActivityPagerAdapter, with a TabLayout kept in step
 * through TabLayoutMediator. The adapter is created in onViewCreated with this fragment as its
 * owner, and the mediator fills each tab's text from the adapter's page title through bindTab.
 */
package app.home.fragments;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.myactivity.MyActivityPagerAdapter;
import app.res6.ResourceIds;
import app.res6.ViewIds;

public class TabsFragment extends Fragment {
  private ViewPager2 viewPager;
  private TabLayout tabLayout;
  private MyActivityPagerAdapter tabsAdapter;
  private TabLayoutMediator tabMediator;
  private static final Logger log = LoggerFactory.getLogger(TabsFragment.class);

  /**
   * Called by the mediator for each position; the text comes from the adapter, so pages and tab
   * labels share one source.
   */
  private void bindTab(TabLayout.Tab tab, int position) {
    CharSequence pageTitle = tabsAdapter.getPageTitle(position);
    tab.setText(pageTitle);
  }

  public static TabsFragment newInstance() {
    Bundle args = new Bundle();
    TabsFragment fragment = new TabsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(ResourceIds.fragmentTabs, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    viewPager = view.findViewById(ViewIds.viewPager);
    tabLayout = view.findViewById(ViewIds.tabLayout);
    tabsAdapter = new MyActivityPagerAdapter(requireContext(), this);
    viewPager.setAdapter(tabsAdapter);
    // Attached only after setAdapter, because TabLayoutMediator.attach throws if the pager has no
    // adapter yet.
    tabMediator = new TabLayoutMediator(tabLayout, viewPager, this::bindTab);
    tabMediator.attach();
  }
}
