/*
 * Adds view wiring and lifecycle guards to UserActivityLogListFragment using AndroidAnnotations.
 * In onCreate it registers itself on its own notifier. onCreateView supplies the view, inflating
 * fragment_user_log_list if the superclass returns none. onViewCreated fires the notifier so
 * onViewChanged binds the refresh layout, list and empty view by id. onDestroyView clears those
 * references and raises viewDestroyed_, so the three show methods do nothing until a new view
 * exists. A builder creates instances carrying arguments.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserActivityLogListFragment_
    extends UserActivityLogListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true, so show calls made before the first view exists are dropped. Being volatile, a
     * thread reading the flag always sees its latest written value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_ so that registerOnViewChangedListener attaches this fragment to
        // onViewChangedNotifier_ and not to whatever notifier was current. Restoring the previous
        // notifier afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so lookups in
        // those windows return null instead of searching a stale hierarchy.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // This fallback runs only when the superclass returns no view. attachToRoot is false
            // because the fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_user_log_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The three view fields are dropped with the view so no detached hierarchy is kept. The
        // next onViewCreated binds them again through onViewChanged.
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
        // This reaches onViewChanged because the fragment registered on this notifier in onCreate.
        // Until this call the view fields are still null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UserActivityLogListFragment_ .FragmentBuilder_ builder() {
        return new UserActivityLogListFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for that class; the cast is unchecked, so a
        // mismatched putBean surfaces only at the caller.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recycleView = ((androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
        noDataView = ((View) hasViews.internalFindViewById(R.id.no_data_view));
    }

    public void showList(List<UserActivityLogItem> data, boolean hasMore) {
        // Updates that arrive while no view exists are ignored, so the superclass never touches
        // the nulled view fields.
        if (viewDestroyed_) {
            return ;
        }
        super.showList(data, hasMore);
    }

    public void showProgress(boolean show) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    public void showMessage(String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<UserActivityLogListFragment_ .FragmentBuilder_, UserActivityLogListFragment> {


        @Override
        public UserActivityLogListFragment build() {
            // Builds the subclass so the wiring above applies. Arguments collected by the builder
            // become the fragment's arguments.
            UserActivityLogListFragment_ fragment_ = new UserActivityLogListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
