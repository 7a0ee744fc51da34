/*
 * Subclass of HomeNewsFragment built on the AndroidAnnotations view API: it inflates
 * fragment_home_news, binds the four protected view fields and the show-all click handler, and
 * gates the view-touching callbacks. Registration happens in onCreate and binding in
 * onViewCreated, before the parent's onActivityCreated uses the views. viewDestroyed_ is false
 * only while a view exists, and the show and showMessage overrides check it.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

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

public final class HomeNewsFragment_ extends HomeNewsFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this fragment's notifier so init_ registers on it; the previous
        // notifier is put back after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is inflated, so lookups then yield null instead of
        // throwing.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // The parent returns no view, so the layout is inflated here without attaching it to
        // container; the fragment system adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home_news, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view references are cleared while the retained instance survives; refresh() can
        // still reach the presenter, whose callbacks are then dropped by the viewDestroyed_ check.
        contentView_ = null;
        rootView = null;
        switcher = null;
        newsRecyclerView = null;
        retryProgressGroup = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views before the parent's onActivityCreated sets the layout manager on
        // newsRecyclerView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeNewsFragment_.FragmentBuilder_ builder() {
        return new HomeNewsFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // rootView is the news_card_group that show() hides when the list is empty, not the
        // inflated root.
        rootView = hasViews.internalFindViewById(R.id.news_card_group);
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher);
        newsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.news_recycler_view);
        retryProgressGroup = (ViewSwitcher) hasViews.internalFindViewById(R.id.retry_progress_group);
        View view_news_title_group = hasViews.internalFindViewById(R.id.news_title_group);
        // The title group is optional; when present, tapping it opens the full event list.
        if (view_news_title_group != null) {
           view_news_title_group.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                 HomeNewsFragment_.this.showAllEventClicked();
              }
           });
        }
    }

    @Override
    public void show(final List<Event> events) {
        // Drops list deliveries after the view is gone, because the parent writes to rootView and
        // the switcher.
        if (!viewDestroyed_) {
          super.show(events);
        }
    }

    @Override
    public void showMessage(final String message) {
        // Same guard for error messages, which touch the switcher and the RecyclerView.
        if (!viewDestroyed_) {
          super.showMessage(message);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<HomeNewsFragment_.FragmentBuilder_, HomeNewsFragment> {

        @Override
        public HomeNewsFragment build() {
            // Builds a HomeNewsFragment_ and hands it the builder's argument bundle.
            HomeNewsFragment_ fragment_ = new HomeNewsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
