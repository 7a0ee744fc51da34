/*
 * Adds to the bookmark fragment the view lifecycle the AndroidAnnotations API expects. It inflates
 * fragment_bookmark_tab when the superclass supplies no view, and binds tabLayout and viewPager
 * once the view is created. onCreate registers the fragment with its own OnViewChangedNotifier,
 * onViewCreated fires that notifier, and onViewChanged then looks up both views by id.
 * onDestroyView clears them again, and a class-keyed map backs the BeanHolder methods.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookmarkTabFragment_
    extends BookmarkTabFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers the listener on it and not on
        // whichever notifier was current. The previous notifier is restored afterwards, so it is
        // left as it was before onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, so a lookup outside the view's
        // lifetime finds nothing instead of throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflation happens only when the superclass returned no view. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bookmark_tab, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old views be released while the fragment instance
        // lives on, for example on a back stack. The next onViewCreated binds fresh ones.
        contentView_ = null;
        tabLayout = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged here, so the view fields are already set when the superclass's
        // onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BookmarkTabFragment_.FragmentBuilder_ builder() {
        return new BookmarkTabFragment_.FragmentBuilder_();
    }

    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Unchecked cast of the stored object. A class never passed to putBean yields null.
        return ((T) beans.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If either id is missing from the layout, the field stays null and
        // tabLayout.setupWithViewPager in onActivityCreated would throw a NullPointerException.
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_pager));
    }

    /**
     * A builder for creating fragments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BookmarkTabFragment_.FragmentBuilder_ , BookmarkTabFragment>
    {


        @Override
        public BookmarkTabFragment build() {
            // Creates the subclass, so the built fragment inflates and binds its views, and hands
            // it the arguments collected by the builder.
            BookmarkTabFragment_ fragment_ = new BookmarkTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
