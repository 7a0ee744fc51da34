/*
 * Wraps CollaborationFragment with view inflation and binding through the AndroidAnnotations API,
 * plus a guard against updates while no view exists. It inflates view_home_collaboration unless
 * the superclass returns a view, binds the five view fields in onViewChanged after onViewCreated,
 * and nulls them in onDestroyView. show and showMessage return early while viewDestroyed_ is true,
 * so presenter results that arrive without a view do not touch view fields.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollaborationFragment_
    extends CollaborationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true because no view exists until onCreateView. volatile makes the latest value
     * visible to whichever thread calls show or showMessage.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that init_ registers on it, then restores the
        // previous notifier once the superclass's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.view_home_collaboration, container, false);
        }
        // Cleared only after contentView_ is assigned, so guarded callbacks get through only once
        // a view exists. The view fields themselves are bound later, in onViewCreated.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        collaborationCardGroup = null;
        switcher = null;
        collaborationTitleGroup = null;
        collaborationRecyclerView = null;
        retryProgressGroup = null;
        // Set after the fields are nulled; from here on show and showMessage return without
        // touching the views.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CollaborationFragment_.FragmentBuilder_ builder() {
        return new CollaborationFragment_.FragmentBuilder_();
    }

    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No cast is needed here because the generic return type is inferred as View.
        collaborationCardGroup = hasViews.internalFindViewById(R.id.collaboration_card_group);
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        collaborationTitleGroup = hasViews.internalFindViewById(R.id.collaboration_title_group);
        collaborationRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.collaboration_recycler_view));
        retryProgressGroup = ((ViewSwitcher) hasViews.internalFindViewById(R.id.retry_progress_group));
    }

    @Override
    public void show(final List<CollaborationItem> data) {
        // Example: if data arrives after the user has left and onDestroyView has run, this returns
        // before super.show can touch collaborationCardGroup, which is now null.
        if (viewDestroyed_) {
            return;
        }
        super.show(data);
    }

    @Override
    public void showMessage(final String message) {
        if (viewDestroyed_) {
            return;
        }
        super.showMessage(message);
    }

    /**
     * A builder for creating fragments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CollaborationFragment_.FragmentBuilder_ , CollaborationFragment>
    {


        @Override
        public CollaborationFragment build() {
            // Creates the subclass so the built fragment gets the layout, the view binding and the
            // destroyed-view guard, together with the builder's arguments.
            CollaborationFragment_ fragment_ = new CollaborationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
