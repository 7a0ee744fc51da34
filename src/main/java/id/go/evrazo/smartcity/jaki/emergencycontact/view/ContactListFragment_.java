/*
 * Subclass of ContactListFragment that supplies its layout and view binding and guards its view
 * callbacks. On creation it registers itself with a view-change notifier. When the view is created
 * it inflates the contact layout if the parent returns none, and onViewCreated triggers
 * onViewChanged, which copies the recycler and swipe-refresh views into the parent's fields. Once
 * the view or activity is gone, a destroyed-view flag and activity checks make callbacks from the
 * presenter and adapter return early, and onDestroyView clears the bound views. A builder and a
 * bean map keyed by class are also provided.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactListFragment_
        extends ContactListFragment
        implements
        BeanHolder,
        HasViews,
        OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts as true so callbacks that arrive before onCreateView are ignored; volatile so a read
     * on another thread sees the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment on the notifier installed here; putting the previous
        // notifier back afterward leaves the shared slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups outside the
        // view's lifetime give null rather than views that are no longer shown.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default onCreateView returns null, so the contact layout is normally inflated
        // here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_contact, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        swipeRefreshView = null;
        // With the fields cleared and the flag set, a network reply that arrives after the view is
        // gone is dropped by showProgress and showContact and does not touch detached views.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration takes effect on the notifier that onCreate installed just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views; the parent's onActivityCreated runs later
        // and depends on them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; the unchecked cast depends on putBean
        // having stored a matching instance.
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in the inflated layout, or the lookups return null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
    }

    @Override
    public void showProgress(final boolean show) {
        // Progress updates are dropped once the view is gone.
        if (viewDestroyed_) {
            return;
        }
        super.showProgress(show);
    }

    @Override
    public void showError(final String message) {
        // This method and onItemClick check for an activity rather than for the view, because
        // dialogs, intents and toasts need an attached activity.
        if (getActivity() == null) {
            return;
        }
        super.showError(message);
    }

    @Override
    public void showContact(final List<ContactItem> list) {
        if (viewDestroyed_) {
            return;
        }
        super.showContact(list);
    }

    @Override
    public void onItemClick(final ContactItem item, final int position) {
        if (getActivity() == null) {
            return;
        }
        super.onItemClick(item, position);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ContactListFragment>
    {


        @Override
        public ContactListFragment build() {
            ContactListFragment_ fragment_ = new ContactListFragment_();
            // The arguments collected by the builder are given to the new fragment, as newInstance
            // does with its empty bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
