/*
 * Subclass of EventTabFragment that uses AndroidAnnotations to inflate the fragment_event_tab
 * layout and fill viewPager and tabLayout from it. onCreate registers the fragment with its own
 * view-change notifier. onViewCreated fires that notifier so onViewChanged finds both views, and
 * onDestroyView clears them. onViewCreated comes before onActivityCreated in the fragment
 * lifecycle, so both fields are set before EventTabFragment builds its adapter there. Instances
 * come from FragmentBuilder_ or from EventTabFragment.newInstance.
 */
package id.go.evrazo.smartcity.jaki.event.view;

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

public final class EventTabFragment_
    extends EventTabFragment
    implements BeanHolder, HasViews, OnViewChangedListener {


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle bundle) {
        // Registration in init_ goes to the current notifier, so this fragment's notifier is put
        // in place for that call and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups return null outside the span between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one. Otherwise fragment_event_tab is inflated
        // without attaching, because the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_event_tab, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears references to the old view; onViewChanged fills them again from the next view.
        contentView_ = null;
        this.viewPager = null;
        this.tabLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewPager and tabLayout are filled only once super.onViewCreated has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T> beanClazz) {
        // Null when nothing was stored for that class.
        return ((T) beans_.get(beanClazz));
    }

    @Override
    public<T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_pager));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EventTabFragment>
    {


        @Override
        public EventTabFragment build() {
            // Returns the subclass so the layout inflation and view binding above are in place.
            EventTabFragment_ fragment_ = new EventTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
