/*
 * Supplies ViewPager2 with one SectionFragment per Section, in list order, along with each page's
 * title.
 */
package sections;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import category2.SectionFragment;

import id.go.evrazo.smartcity.jaki.beranda.common.model.Section;

import java.util.List;

public class SectionPagerAdapter extends FragmentStateAdapter {

    private final List<Section> sections;

    public SectionPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle,
                               List<Section> sections) {
        super(fm, lifecycle);
        // The list is kept by reference, so the page count, pages and titles all read its current
        // contents.
        this.sections = sections;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 only asks for positions below getItemCount, so the index stays within the
        // list.
        Section section = sections.get(position);
        return SectionFragment.newInstance(section);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Uses the same index as createFragment, so a tab title matches its page; callers must pass a
     * position below getItemCount.
     */
    public String getTitle(int position) {
        return sections.get(position).getTitle();
    }
}
