/*
 * Shows one event's details (title, linked description, image and video carousel, like and
 * bookmark state, a static location map) and forwards user actions to an EventDetailPresenter. The
 * presenter is built in onCreate from the eventId argument and pushes data back through the
 * EventDetailView methods, chiefly showEvent. The instance is retained across configuration
 * changes, so the presenter and queued dialogs survive while views, adapter and MapView are
 * rebuilt. MapView lifecycle calls are forwarded by hand, and the location is drawn once both the
 * map and an event have arrived, in either order.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.app.ActivityOptions;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.maps.android.data.geojson.GeoJsonLayer;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.GroupProfileActivity;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.MapGeoJsonActivity;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.GeoJsonRenderer;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListenerHandler;
import id.go.evrazo.smartcity.jaki.event.adapter.EventImageAdapter;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractorImpl;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.EventMedia;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDetailPresenter;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDetailPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.TextUtil;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;
import id.go.evrazo.smartcity.jaki.utils.WebLauncherUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

@EFragment
public class EventDetailFragment extends Fragment implements MessageDialogFragment.Listener, EventDetailView,
        OnMapReadyCallback, AdapterListener<EventMedia> {
    private static final Logger logger = LoggerFactory.getLogger(EventDetailFragment.class);
    /**
     * The host activity must implement this, because onActivityCreated casts it.
     */
    public interface Listener {
        void close();
        void onEventLoaded(Event event);
    }

    private static final String PARAM_EVENT_ID = "eventId";

    public static EventDetailFragment newInstance (String eventId) {
        Bundle argument = new Bundle();
        argument.putString(PARAM_EVENT_ID, eventId);

        EventDetailFragment fragment = new EventDetailFragment_();
        fragment.setArguments(argument);

        return fragment;
    }

    private SessionHandler sessionHandler;
    private Analytics analytics;
    private Listener listener;
    private EventDetailPresenter presenter;
    private RunnableQueue pendingFragment;
    private EventImageAdapter adapter;

    private BookmarkViewGroup bookmarkViewGroup;
    private LikeViewGroup likeViewGroup;
    private GoogleMap map;
    private SnapHelper snapHelper;
    private GeoJsonLayer geoJsonLayer;
    private GeoJsonRenderer geoJsonRenderer;

    private void onLinkClicked(String link) {
        WebLauncherUtil.openBrowser(getActivity(), link);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, with its presenter and pendingFragment queue, across configuration
        // changes; only the views are recreated.
        setRetainInstance(true);

        pendingFragment = new RunnableQueue();
        // eventId must already hold the fragment argument here, since it is passed to the
        // presenter's constructor.
        presenter = providePresenter();

        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_event_detail);
    }

    protected EventDetailPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new EventDetailPresenterImpl(application, this, new EventInteractorImpl(application), eventId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener)getActivity();

        // MapView needs each lifecycle call forwarded, starting with onCreate. onMapReady follows
        // once the map is ready.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        geoJsonRenderer = new GeoJsonRenderer(getActivity());

        refreshLayout.setOnRefreshListener(() -> presenter.refresh());

        bookmarkViewGroup = new BookmarkViewGroup(getActivity(), bookmarkIcon);
        likeViewGroup = new LikeViewGroup(getActivity(), likeIcon);

        sessionHandler = SessionHandler.getInstance(getActivity());

        detailText.setMovementMethod(LinkMovementMethod.getInstance());

        snapHelper = new LinearSnapHelper();
        // A horizontal list with snapping, so the image carousel settles on one item at a time.
        snapHelper.attachToRecyclerView(imageRecyclerView);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layout);

        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.stop();
        mapView.onDestroy();

        // The retained fragment outlives the RecyclerView, so dropping the adapter makes showImage
        // build a new one and attach it to the next view.
        adapter = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        UiSettings uiSetting = googleMap.getUiSettings();
        // With gestures and toolbar off, the map is a fixed preview; the map button opens the full
        // map.
        uiSetting.setAllGesturesEnabled(false);
        uiSetting.setMapToolbarEnabled(false);

        // An event may have loaded before the map was ready. showEvent covers the opposite order.
        showEventLocation();
    }

    @Override
    public void onStart() {
        super.onStart();

        mapView.onStart();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();
        // Dialogs requested while the fragment was not resumed were queued by showMessage and
        // showCriticalMessage and are shown now.
        pendingFragment.executeAll();
    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void showEvent (Event event) {
        String title = event.getTitle();
        TextViewUtil.setHtmlTextOrHide(titleView, title);

        showDescription(event);
        showImage(event);
        showLikeBookmark(event);

        listener.onEventLoaded(event);

        // Draws the location only if onMapReady already ran; otherwise onMapReady does it.
        showEventLocation();
    }

    private void showDescription(final Event event) {
        String description = event.getDescription();
        // Plain and Twitter text get their URLs linked by the TextView itself, Twitter text after
        // unescaping HTML entities. Other text is rendered as HTML whose links open the browser
        // through onLinkClicked. The mask is set before setText because TextView applies it when
        // text is set, and it is cleared for HTML so no auto-links are added on top of the HTML's
        // own.
        if (event.isPlainText()) {
            detailText.setAutoLinkMask(Linkify.WEB_URLS);
            detailText.setText(description);
        } else if (event.isFromTwitter()) {
            detailText.setAutoLinkMask(Linkify.WEB_URLS);
            detailText.setText(TextUtil.unescapeHtml(description));
        } else {
            detailText.setAutoLinkMask(0);
            TextViewUtil.setClickableHtmlText(detailText, description, url -> onLinkClicked(url));
        }
    }

    private void showLikeBookmark (Event event) {
        likeCountView.setText(getString(R.string.label_like_event_count, event.getTotalLikes()));

        likeViewGroup.updateLikeView(event);
        bookmarkViewGroup.updateBookmarkView(event);
    }

    private void showImage(Event event) {
        List<EventMedia> imageMedia = getImageMedia(event);

        // The first call after a view is created builds the adapter and binds the page indicator.
        // Later calls clear and refill the list returned by getList, then notify the adapter.
        if (adapter == null) {
            adapter = new EventImageAdapter(imageMedia, this);
            imageRecyclerView.setAdapter(adapter);

            imagePageIndicator.attachToRecyclerView(imageRecyclerView);
        } else {
            List<EventMedia> adapterList = adapter.getList();
            adapterList.clear();
            adapterList.addAll(imageMedia);
            adapter.notifyDataSetChanged();
        }

        // Without usable images, the carousel and its indicator are hidden.
        if (imageMedia.size() == 0) {
            imageGroup.setVisibility(View.GONE);
            imagePageIndicator.setVisibility(View.GONE);
        } else {
            imageGroup.setVisibility(View.VISIBLE);
            imagePageIndicator.setVisibility(View.VISIBLE);
        }
    }

    private List<EventMedia> getImageMedia(Event event) {
        List<EventMedia> medias = event.getMedia();
        List<EventMedia> imageMedia = new ArrayList<>();
        for (EventMedia media :medias) {
            // Only media with image URL, type and media URL all set are kept. For example, if one
            // of three items lacks a media URL, two reach the carousel.
            if (media.getImageUrl() != null && media.getType() != null && media.getMediaUrl() != null) {
                imageMedia.add(media);
            }
        }

        return imageMedia;
    }

    @Override
    public void onItemClick(EventMedia item, int position) {
        // Videos open in an external app through ACTION_VIEW, and images open full screen.
        if (item.isVideo()) {
            showVideo(item);
        } else {
            showImage(item);
        }
    }

    private void showVideo(EventMedia item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(item.getMediaUrl()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app, Toast.LENGTH_LONG);
        }
    }

    private void showImage(EventMedia item) {
        startActivity(ImageFullActivity.newIntent(getActivity(), item.getImageUrl()));
    }

    @Override
    public void showLoadProgress(boolean show) {
        // Shows child 1 while loading and child 0 otherwise.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showRefreshProgress(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void showMessage(String message) {
        // A dialog is only shown while the fragment is resumed; otherwise it waits in
        // pendingFragment until onResume.
        if (isResumed()) {
            showDialog(message);
        } else {
            pendingFragment.queue(() -> showDialog(message));
        }
    }

    private void showDialog(String message) {
        MessageDialogFragment f = MessageDialogFragment.newInstance(message);
        // The target fragment lets the dialog report back to this fragment as its
        // MessageDialogFragment.Listener, through onOkClicked.
        f.setTargetFragment(this, 0);
        f.show(getFragmentManager(), "event_detail_error");
    }

    @Override
    public void showCriticalMessage(String message) {
        if (isResumed()) {
            showCriticalDialog(message);
        } else {
            pendingFragment.queue(() -> showCriticalDialog(message));
        }
    }

    private void showCriticalDialog(String message) {
        CriticalMessageDialogFragment.newInstance(message).show(getFragmentManager(), "event_critical_error");
    }

    @Override
    public void onOkClicked(MessageDialogFragment fragment) {

    }

    @Click(resName = "likeButton")
    protected void likeButtonClicked() {
        // Liking needs a signed-in user; anyone else is sent to the login options screen instead.
        if (!sessionHandler.isLoggedIn()) {
            requestLogin();
        } else {
            presenter.toggleLike();
        }
    }

    @Click(resName = "mapButton")
    protected void showMapButtonClicked() {
        // Takes the presenter's event and opens its location in the full map screen with a fade
        // transition.
        presenter.getEvent(event -> startActivity(MapGeoJsonActivity.newIntent(getActivity(), event.getLocation()),
                ActivityOptions.makeCustomAnimation(getActivity(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle()));
    }

    @Click(resName = "bookmarkButton")
    protected void bookmarkButtonClicked() {
        if (!sessionHandler.isLoggedIn()) {
            requestLogin();
        } else {
            presenter.toggleBookmark();
        }
    }

    @Click(resName = "shareButton")
    protected void shareButtonClicked() {
        // Unlike liking, bookmarking and viewing the publisher, sharing needs no login.
        presenter.getEvent(event -> EventAdapterListenerHandler.share(getActivity(), event));
    }

    @Click(resName = "publisherButton")
    public void showPublisher() {
        if (!sessionHandler.isLoggedIn()) {
            requestLogin();
        } else {
            showProfile();
        }
    }

    private void showEventLocation() {
        // Without a map there is nothing to draw yet; onMapReady calls this again once it has one.
        if (map == null) {
            return;
        }

        presenter.getEvent(event -> showEventLocation(event));
    }

    private void showEventLocation(Event event) {
        if (event.getLocation() == null) {
            eventMapContainer.setVisibility(View.GONE);
        } else {
            eventMapContainer.setVisibility(View.VISIBLE);

            // Drawing waits until the map has loaded. The old layer is removed first, so repeated
            // calls leave one location layer.
            map.setOnMapLoadedCallback(() -> {
                geoJsonRenderer.removeFromMap(geoJsonLayer);
                geoJsonLayer = geoJsonRenderer.render(map, event.getLocation());
                geoJsonRenderer.attachToMap(map, geoJsonLayer);
            });
        }
    }

    private void showProfile() {
        // Opens the profile of the group the event belongs to.
        presenter.getEvent(event -> startActivity(GroupProfileActivity.newIntent(getActivity(), event.getGroup().getId())));
    }

    private void requestLogin() {
        startActivity(LoginOptionActivity.newIntent(getActivity()));
    }

    @ViewById(resName = "mapView")
    protected MapView mapView;

    @ViewById
    protected SwipeRefreshLayout refreshLayout;

    @ViewById
    protected ViewSwitcher switcher;

    @ViewById
    protected TextView startDateView;

    @ViewById(resName = "titleView")
    protected TextView titleView;

    @ViewById
    protected ImageView likeIcon;

    @ViewById
    protected TextView likeCountView;

    @ViewById
    protected RecyclerView imageRecyclerView;

    @ViewById
    protected ScrollingPagerIndicator imagePageIndicator;

    @ViewById(resName = "detailText")
    protected TextView detailText;

    @ViewById(resName = "bookmarkIcon")
    protected ImageView bookmarkIcon;

    @ViewById(resName = "likeButton")
    protected View likeButton;

    @ViewById(resName = "bookmarkButton")
    protected View bookmarkButton;

    /**
     * Filled from the eventId argument set in newInstance.
     */
    @FragmentArg(PARAM_EVENT_ID)
    protected String eventId;

    @ViewById(resName = "scheduleInfoGroup")
    protected View scheduleInfoGroup;

    @ViewById(resName = "eventMapContainer")
    protected View eventMapContainer;

    @ViewById(resName = "eventImageContainer")
    protected View eventImageContainer;

    @ViewById(resName = "imageGroup")
    protected View imageGroup;
}
