/*
 * Inflates the notification list layout, binds the three view fields and handles the
 * mark-all-as-read menu item for NotifListFragment, whose newInstance returns this class. Binding
 * goes through an OnViewChangedNotifier. onCreate registers this fragment with its own notifier,
 * and onViewCreated fires it, so onViewChanged looks the views up before the base class's
 * onActivityCreated uses them. The viewDestroyed_ flag lets the callbacks that touch widgets drop
 * calls made while no view exists.
 */
package id.go.evrazo.smartcity.jaki.notiflist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotifListFragment_
        extends NotifListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class through putBean; a second put for the same class replaces the
     * first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * Starts true and is false only between onCreateView and onDestroyView; volatile makes each
     * change visible to other threads that read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ runs, so the registration
        // lands on it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment supplies no view of its own, so the layout is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notif_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references after super.onDestroyView has dropped the adapter; they are
        // bound again on the next onViewChanged.
        contentView_ = null;
        swipeRefreshLayout = null;
        recycleView = null;
        noDataView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the fields before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recycleView = (RecyclerView) hasViews.internalFindViewById(R.id.recycle_view);
        noDataView = hasViews.internalFindViewById(R.id.no_data_view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_mark_all_as_read) {
            markAllAsRead();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showList(List<NotifItem> list, boolean hasMore) {
        // Data that arrives while no view exists is dropped; the presenter is started again when
        // the next view is created.
        if (!viewDestroyed_) {
            super.showList(list, hasMore);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (!viewDestroyed_) {
            super.showProgress(show);
        }
    }

    @Override
    public void showMessage(String message) {
        // Guarded on the activity rather than the view, because the base call can queue the dialog
        // until onResume.
        if (getActivity() != null) {
            super.showMessage(message);
        }
    }

    @Override
    public void showToast(String message) {
        if (!viewDestroyed_) {
            super.showToast(message);
        }
    }

    @Override
    public void onAuthRequired(String message) {
        if (!viewDestroyed_) {
            super.onAuthRequired(message);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NotifListFragment> {

        @Override
        public NotifListFragment build() {
            // Builds this subclass with the builder's arguments, so the views get bound.
            NotifListFragment_ fragment_ = new NotifListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
