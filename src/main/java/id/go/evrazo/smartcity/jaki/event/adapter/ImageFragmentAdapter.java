/*
 * Serves one ImageItemFragment per media item to a fragment pager, building each page from the
 * item at its position. The list is held by reference and the page count follows its size.
 */
package id.go.evrazo.smartcity.jaki.event.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.go.evrazo.smartcity.jaki.event.model.EventMedia;
import id.go.evrazo.smartcity.jaki.event.view.ImageItemFragment;

import java.util.List;

public class ImageFragmentAdapter extends FragmentPagerAdapter {
    private List<EventMedia> list;

    public ImageFragmentAdapter(FragmentManager fm, List<EventMedia> list) {
        super(fm);
        this.list = list;
    }

    public ImageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the pager asks; FragmentPagerAdapter reuses pages it
        // has already added to the FragmentManager.
        return ImageItemFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
