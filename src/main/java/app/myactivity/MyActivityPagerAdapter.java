/*
 * Supplies the pages of a ViewPager2 tab screen. createFragment builds a new fragment for a
 * position, and getPageTitle returns the matching tab label from resources. getItemCount fixes the
 * page count at 2, so the valid positions are 0 and 1, and any other position throws in both
 * switches. Adding a tab means changing all three methods together so that they stay in step.
 */
package app.myactivity;

import org.slf4j.Logger;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.fragments.LoginGateFragment;
import app.home.fragments.TagFilterFragment;

import app.res6.StringIds;

public class MyActivityPagerAdapter extends FragmentStateAdapter {

    private static final Logger LOG = org.slf4j.LoggerFactory.getLogger(MyActivityPagerAdapter.class);

    private final Context context;

    public MyActivityPagerAdapter(Context context, Fragment fragment) {
        super(fragment);
        this.context = context;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return LoginGateFragment.newInstance();
            case 1: return TagFilterFragment.newInstance();
            default: throw new RuntimeException("Unhandled my activity tab: " + position);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public String getPageTitle(int position) {
        switch (position) {
            case 0: return context.getString(StringIds.firstTabTitle);
            case 1: return context.getString(StringIds.secondTabTitle);
            default: throw new RuntimeException("Unhandled my activity tab: " + position);
        }
    }
}
