/*
 * Extends the event-list fragment with view binding and guards that drop presenter callbacks once
 * the view is gone. onCreate swaps in this fragment's notifier around init_ so that this instance
 * registers as its view-changed listener. onCreateView inflates fragment_nearest_event_list when
 * the parent returns no view. onViewCreated then fires onViewChanged, which looks up every bound
 * field by id. onDestroyView clears those fields and raises viewDestroyed_, and while it is set,
 * updateList, showProgress and showMessage return at once.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearestEventListFragment_
        extends NearestEventListFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so callbacks that arrive before the first onCreateView are ignored; volatile
     * because presenter callbacks may come from another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is undone after super.onCreate, so registration in init_ lands on this
        // fragment's notifier and the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast to the caller's type; the result is null before the view exists or after
        // it is destroyed.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent Fragment returns null here unless a subclass supplies a view, so the fallback
        // inflation normally runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_nearest_event_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields stops this retained fragment from holding on to destroyed
        // views.
        contentView_ = null;
        eventView = null;
        swipeRefreshLayout = null;
        recycleView = null;
        noDataView = null;
        waitGpsView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before onActivityCreated, so recycleView and swipeRefreshLayout are bound when
        // the parent configures them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NearestEventListFragment_ .FragmentBuilder_ builder() {
        return new NearestEventListFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings(value = { "unchecked" })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        eventView = ((View) hasViews.internalFindViewById(R.id.event_view));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
        noDataView = ((View) hasViews.internalFindViewById(R.id.no_data_view));
        waitGpsView = ((TextView) hasViews.internalFindViewById(R.id.wait_gps_view));
    }

    @Override
    public void updateList(List<Event> events, boolean hasMore) {
        // For example, a presenter response that arrives after onDestroyView is dropped instead of
        // touching a null noDataView.
        if (viewDestroyed_) {
            return ;
        }
        super.updateList(events, hasMore);
    }

    @Override
    public void showProgress(boolean progress) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(progress);
    }

    @Override
    public void showMessage(String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<NearestEventListFragment_ .FragmentBuilder_, NearestEventListFragment>
    {


        @Override
        public NearestEventListFragment build() {
            // The builder always produces the binding subclass and hands it the builder's
            // arguments.
            NearestEventListFragment_ fragment_ = new NearestEventListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
