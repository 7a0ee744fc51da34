/*
 * Gives JakAppsFragment its layout and view binding through AndroidAnnotations runtime helpers.
 * onCreate installs this instance's notifier so that init_ registers the fragment as a view-change
 * listener. onCreateView inflates fragment_collabs_list and keeps it in contentView_.
 * onViewCreated then fires the notifier, and onViewChanged looks up the swipe and recycler views
 * before onActivityCreated uses them. onDestroyView clears the view and both fields.
 */
package id.go.evrazo.smartcity.jaki.jakapps.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JakAppsFragment_ extends JakAppsFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap points
        // registration at this instance's notifier. Restoring the previous notifier afterwards
        // leaves that shared state unchanged for others.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked, so the
        // caller's expected type must match the widget.
        return (view == null) ? null : (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            // Fragment's default onCreateView returns null, so this inflation is what normally
            // supplies the view.
            contentView_ = layoutInflater.inflate(R.layout.fragment_collabs_list, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references frees the old view hierarchy while the retained fragment lives
        // on, and makes JakAppsFragment's null checks skip results that arrive late.
        contentView_ = null;
        swipeRefreshView = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing this as HasViews makes onViewChanged search contentView_, which was set in
        // onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static JakAppsFragment_.FragmentBuilder_ builder() {
        return new JakAppsFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored with putBean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null. A view of another type under the same id makes the cast throw
        // ClassCastException.
        swipeRefreshView = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, JakAppsFragment> {
        @Override
        public JakAppsFragment build() {
            // The builder creates the subclass, so a fragment it builds gets its layout and view
            // binding, the same as one from newInstance.
            JakAppsFragment_ fragment_ = new JakAppsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
