/*
 * Pages through banners with a FragmentPagerAdapter: getItem builds a BannerItemFragment for the
 * item at that position, and getCount is the size of the list passed in.
 */
package id.go.evrazo.smartcity.jaki.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.go.evrazo.smartcity.jaki.home.model.BannerItem;
import id.go.evrazo.smartcity.jaki.home.view.BannerItemFragment;

import java.util.List;

public class BannerPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, not copied, so page positions index straight into the caller's list.
     */
    private List<BannerItem> list;

    public BannerPagerAdapter(FragmentManager fragmentManager, List<BannerItem> list) {
        super(fragmentManager);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        BannerItem item = list.get(position);
        return BannerItemFragment.newInstance(item);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
