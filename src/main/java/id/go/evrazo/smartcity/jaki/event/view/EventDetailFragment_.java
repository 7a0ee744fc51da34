/*
 * Subclasses EventDetailFragment to supply its layout, bind its view fields, attach click handlers
 * and read the "eventId" argument through the AndroidAnnotations notifier and bean-holder
 * interfaces. In onCreate it makes its own notifier the current one, so init_ registers this
 * fragment as a listener and injects arguments before the superclass's onCreate runs. After
 * onViewCreated that notifier calls onViewChanged, which looks up views in the root kept since
 * onCreateView. onDestroyView nulls the fields and sets viewDestroyed_; the show* overrides check
 * that flag, and the message overrides check for an attached activity. A nested builder creates
 * instances with the event id in their arguments.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.MapView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class EventDetailFragment_
    extends EventDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key for the event id; injectFragmentArguments_ and FragmentBuilder_.eventId use the
     * same text as a literal, so all three must stay equal.
     */
    public final static String EVENT_ID_ARG = "eventId";
    /**
     * One bean per class for BeanHolder; putBean for a class already present replaces the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Owned by this fragment; listeners registered while it is the current notifier are called by
     * notifyViewChanged once the views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view between onCreateView and onDestroyView, null otherwise, which makes
     * internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Starts true so display calls before onCreateView are dropped; volatile makes the latest
     * write visible to other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    public EventDetailFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so eventId is already set when the superclass's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Without a view every lookup yields null, so onViewChanged would assign nulls and skip
        // all click listeners.
        if (contentView_ == null) {
            return null;
        }
        return((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build its own view; the fragment_event_detail layout is inflated only
        // when it returns null, with attachToRoot false because the fragment manager attaches the
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_event_detail, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass tears down first while the fields still point at views; they are then
        // cleared so no reference to the destroyed hierarchy remains.
        super.onDestroyView();
        contentView_ = null;
        refreshLayout = null;
        switcher = null;
        titleView = null;
        detailText = null;
        startDateView = null;
        eventImageContainer = null;
        likeCountView = null;
        likeButton = null;
        likeIcon = null;
        bookmarkButton = null;
        bookmarkIcon = null;
        scheduleInfoGroup = null;
        eventMapContainer = null;
        mapView = null;
        imageGroup = null;
        imageRecyclerView = null;
        imagePageIndicator = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Goes to whichever notifier is current, which onCreate has set to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the superclass has handled the view, this triggers onViewChanged(this), filling
        // the fields through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EventDetailFragment_ .FragmentBuilder_ builder() {
        return new EventDetailFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Yields null when no bean was stored for the class; the cast is unchecked.
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id; the casts throw ClassCastException
        // if the view found has another type.
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.refresh_layout));
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.title_view));
        detailText = ((TextView) hasViews.internalFindViewById(R.id.detail_text));
        startDateView = ((TextView) hasViews.internalFindViewById(R.id.start_date_view));
        eventImageContainer = hasViews.internalFindViewById(R.id.event_image_container);
        likeCountView = ((TextView) hasViews.internalFindViewById(R.id.like_count_view));
        likeButton = hasViews.internalFindViewById(R.id.like_button);
        likeIcon = ((ImageView) hasViews.internalFindViewById(R.id.like_icon));
        bookmarkButton = hasViews.internalFindViewById(R.id.bookmark_button);
        bookmarkIcon = ((ImageView) hasViews.internalFindViewById(R.id.bookmark_icon));
        scheduleInfoGroup = hasViews.internalFindViewById(R.id.schedule_info_group);
        eventMapContainer = hasViews.internalFindViewById(R.id.event_map_container);
        mapView = ((MapView) hasViews.internalFindViewById(R.id.map_view));
        imageGroup = hasViews.internalFindViewById(R.id.image_group);
        imageRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.image_recycler_view));
        imagePageIndicator = ((ScrollingPagerIndicator) hasViews.internalFindViewById(R.id.image_page_indicator));
        // These three views only receive click listeners, so they are kept as locals.
        View view_show_map_button = hasViews.internalFindViewById(R.id.show_map_button);
        View view_share_button = hasViews.internalFindViewById(R.id.share_button);
        View view_publisher_image_view = hasViews.internalFindViewById(R.id.publisher_image_view);
        // Each listener is set only when its view was found and forwards the click to the matching
        // superclass method.
        if (likeButton!= null) {
            likeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailFragment_ .this.likeButtonClicked();
                }

            }
            );
        }
        if (view_show_map_button!= null) {
            view_show_map_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailFragment_ .this.showMapButtonClicked();
                }

            }
            );
        }
        if (bookmarkButton!= null) {
            bookmarkButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailFragment_ .this.bookmarkButtonClicked();
                }

            }
            );
        }
        if (view_share_button!= null) {
            view_share_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailFragment_ .this.shareButtonClicked();
                }

            }
            );
        }
        if (view_publisher_image_view!= null) {
            view_publisher_image_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailFragment_ .this.showPublisher();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        // Arguments are null when the fragment was made without them; eventId then keeps its
        // previous value, as it does when the key is absent.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("eventId")) {
                eventId = args.getString("eventId");
            }
        }
    }

    @Override
    public void showEvent(final Event event) {
        // Updates arriving after onDestroyView would hit nulled fields, so they are ignored.
        if (!viewDestroyed_) {
            super.showEvent(event);
        }
    }

    @Override
    public void showLoadProgress(final boolean showProgress) {
        if (!viewDestroyed_) {
            super.showLoadProgress(showProgress);
        }
    }

    @Override
    public void showRefreshProgress(final boolean showProgress) {
        if (!viewDestroyed_) {
            super.showRefreshProgress(showProgress);
        }
    }

    @Override
    public void showMessage(final String message) {
        // Ignored while the fragment is not attached to an activity; the same guard applies to the
        // next two overrides.
        if (getActivity()!= null) {
            super.showMessage(message);
        }
    }

    @Override
    public void showCriticalMessage(final String message) {
        if (getActivity()!= null) {
            super.showCriticalMessage(message);
        }
    }

    @Override
    public void onOkClicked(final MessageDialogFragment source) {
        if (getActivity()!= null) {
            super.onOkClicked(source);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EventDetailFragment_ .FragmentBuilder_, EventDetailFragment>
    {


        @Override
        public EventDetailFragment build() {
            // Uses the args bundle kept by FragmentBuilder; e.g. builder().eventId("42").build()
            // yields a fragment whose onCreate sets eventId to "42".
            EventDetailFragment_ fragment_ = new EventDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EventDetailFragment_ .FragmentBuilder_ eventId(String eventId) {
            args.putString("eventId", eventId);
            return this;
        }

    }

}
