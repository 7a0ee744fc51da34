/*
 * Supplies the two pages of a ViewPager2 menu screen: page 0 is MenuItemFragment and page 1 is
 * MenuCategoryFragment. getTabTitle gives each page its label from string resources.
 */
package app.menu3;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.beranda.menu2.MenuCategoryFragment;
import app.beranda.menu2.MenuItemFragment;
import app.beranda.resource.StringRes;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MenuPagerAdapter extends FragmentStateAdapter {
    public MenuPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
    @Override
    public Fragment createFragment(int position) {
        // Positions must match getItemCount, so any index other than 0 or 1 throws.
        switch (position) {
            case 0: return MenuItemFragment.newInstance();
            case 1: return MenuCategoryFragment.newInstance();
            default:
                throw new RuntimeException("Unhandled index " + position);
        }
    }

    /**
     * Uses the same position order as createFragment, so tab 0 is titled for the item page and tab
     * 1 for the category page.
     */
    public String getTabTitle(Context context, int position) {
        switch (position) {
            case 0: return context.getString(StringRes.menu_item_tab);
            case 1: return context.getString(StringRes.menu_category_tab);
            default:
                throw new RuntimeException("Unhandled index " + position);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
