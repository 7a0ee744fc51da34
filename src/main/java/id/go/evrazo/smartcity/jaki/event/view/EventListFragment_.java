/*
 * Subclass of EventListFragment that uses AndroidAnnotations to copy fragment arguments into its
 * fields, bind four view fields from the fragment_event_list layout, and wrap the screen callbacks
 * so they do nothing when there is no view or activity. onCreate registers the fragment as a view
 * listener and injects the arguments. onCreateView marks the view live, and onViewCreated fires
 * onViewChanged to look up the views. onDestroyView clears those views and marks the view gone.
 * Callers create instances with their arguments through FragmentBuilder_.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class EventListFragment_
    extends EventListFragment
    implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Root view returned from onCreateView, null before it and after onDestroyView;
     * internalFindViewById returns null in those gaps.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView runs and again after onDestroyView. Volatile, so a read on another
     * thread sees the latest write. showProgress, updateList, showMessage and showMain check it to
     * drop calls that arrive with no view.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * Argument keys read by injectFragmentArguments_. The builder methods write the same strings
     * as literals, so both places must change together.
     */
    public final static String QUERY_ARG = "query";

    public final static String GROUP_ID_ARG = "groupId";

    public final static String SHOW_BOOKMARK_LIST_ARG = "showBookmarkList";

    public final static String USE_SMALL_LIST_ARG = "useSmallList";


    @Override
    public void onCreate(Bundle bundle) {
        // The listener registration in init_ goes to whichever notifier is current, so this
        // fragment's own notifier is swapped in first and the previous one restored afterwards.
        // init_ runs before super.onCreate so the argument fields are already set while the
        // parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Views can only be found between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root from the parent's onCreateView is used if there is one. fragment_event_list is
        // inflated only when it returns null, with attachToRoot false because the fragment manager
        // adds the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_event_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed hierarchy; onViewChanged binds them again when a new
        // view is created.
        contentView_ = null;
        this.eventView = null;
        this.swipeRefreshLayout = null;
        this.recycleView = null;
        this.noDataView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment, filling the view fields. Because this comes after
        // super.onViewCreated, those fields are not yet bound from this view while the parent's
        // onViewCreated runs.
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
        // Returns null for a class that was never stored. putBean replaces any earlier bean of the
        // same class.
        return ((T) beans_.get(beanClazz));
    }

    @Override
    public<T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is not in the current view.
        eventView = ((FrameLayout) hasViews.internalFindViewById(R.id.event_view));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
        noDataView = hasViews.internalFindViewById(R.id.no_data_view);
    }

    private void injectFragmentArguments_() {
        // Only keys present in the bundle are copied, so null arguments or a missing key leave
        // that field at its current value.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(QUERY_ARG)) {
                query = args.getString(QUERY_ARG);
            }
            if (args.containsKey(GROUP_ID_ARG)) {
                groupId = args.getString(GROUP_ID_ARG);
            }
            if (args.containsKey(SHOW_BOOKMARK_LIST_ARG)) {
                showBookmarkList = args.getBoolean(SHOW_BOOKMARK_LIST_ARG);
            }
            if (args.containsKey(USE_SMALL_LIST_ARG)) {
                useSmallList = args.getBoolean(USE_SMALL_LIST_ARG);
            }
        }
    }

    public void showProgress(boolean show) {
        // A call that arrives while no view exists, before onCreateView or after onDestroyView, is
        // dropped instead of reaching views that are not there.
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    public void updateList(List<Event> events, boolean bookmarkChanged) {
        if (viewDestroyed_) {
            return ;
        }
        super.updateList(events, bookmarkChanged);
    }

    public void showMessage(String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    public void showToast(String message) {
        // These three are guarded by the activity instead of the view flag. They still run without
        // a view as long as the fragment is attached, and do nothing when getActivity() is null.
        if (this.getActivity()!= null) {
            super.showToast(message);
        }
    }

    public void goToHome(String newName) {
        if (this.getActivity()!= null) {
            super.goToHome(newName);
        }
    }

    public void close() {
        if (this.getActivity()!= null) {
            super.close();
        }
    }

    public void showMain() {
        if (viewDestroyed_) {
            return ;
        }
        super.showMain();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EventListFragment>
    {


        @Override
        public EventListFragment build() {
            // Always yields EventListFragment_, so the argument injection and view binding above
            // apply, using the arguments gathered by the setters below.
            EventListFragment_ fragment_ = new EventListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ query(String query) {
            args.putString("query", query);
            return this;
        }

        public FragmentBuilder_ groupId(String groupId) {
            args.putString("groupId", groupId);
            return this;
        }

        public FragmentBuilder_ showBookmarkList(boolean showBookmarkList) {
            args.putBoolean("showBookmarkList", showBookmarkList);
            return this;
        }

        public FragmentBuilder_ useSmallList(boolean useSmallList) {
            args.putBoolean("useSmallList", useSmallList);
            return this;
        }

    }

}
