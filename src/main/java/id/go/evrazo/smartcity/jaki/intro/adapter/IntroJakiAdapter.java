/*
 * Supplies one IntroJakiFragment per intro page, takes the count from the fragment's image table
 * and computes the next index, clamped to the last.
 */
package id.go.evrazo.smartcity.jaki.intro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.go.evrazo.smartcity.jaki.intro.view.IntroJakiFragment;

public class IntroJakiAdapter extends FragmentPagerAdapter {

    public IntroJakiAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        return IntroJakiFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        return IntroJakiFragment.getCount();
    }

    public int getNext(int pos) {
        // Returns pos unchanged on the last page. For example, with 5 pages getNext(4) is 4, which
        // lets callers compare it with pos to detect the end.
        if (pos + 1 < getCount()) {
            return pos + 1;
        }
        return pos;
    }

}
