/*
 * Shows a paged list of events: all events, one group's events, search results or bookmarks,
 * chosen by the arguments each factory method sets. onCreate builds the presenter and hooks up the
 * refresh broadcast and event-change listener; onActivityCreated wires swipe-to-refresh and
 * infinite scroll to it, and the presenter answers through the EventListView methods. The
 * protected view and argument fields are not assigned in this class; every factory creates an
 * EventListFragment_ and stores arguments under keys equal to those field names.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.InfiniteScrollListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.event.EventListActivity;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapter;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListenerHandler;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractorImpl;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.event.presenter.EventListPresenter;
import id.go.evrazo.smartcity.jaki.event.presenter.EventListPresenterImpl;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListFragment extends Fragment implements EventListView {

    /**
     * Used only to log received refresh broadcasts.
     */
    private static final Logger logger = LoggerFactory.getLogger(EventListFragment.class);

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView recycleView;

    protected View noDataView;

    protected FrameLayout eventView;

    private EventListPresenter presenter;
    private EventAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SessionHandler sessionHandler;
    private LocalBroadcastManager broadcastManager;
    private EventDataUpdater eventDataUpdater;

    /**
     * Group filter; null unless made by newByGroupInstance, and with query it decides whether the
     * search item shows.
     */
    protected String groupId;

    protected String query;

    /**
     * Bookmark mode; when true the search item is always hidden.
     */
    protected boolean showBookmarkList;

    protected boolean useSmallList;

    private Analytics analytics;

    /**
     * Refreshes on the local ACTION_REFRESH broadcast; registered in onCreate and unregistered in
     * onDestroy, so it lasts as long as the fragment instance.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("Refresh request received");
            refresh();
        }

    };

    /**
     * Passes each changed event reported by EventDataUpdater to the presenter so the matching list
     * entry can be updated.
     */
    private EventDataUpdater.EventUpdateListener propertyChangerListener = new EventDataUpdater.EventUpdateListener() {

        @Override
        public void onEventChanged(Event event) {
            presenter.updateEvent(event);
        }

    };

    /**
     * Only groupId is set, so query stays null and the search item is hidden.
     */
    public static EventListFragment newByGroupInstance(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        EventListFragment eventListFragment = new EventListFragment_();
        eventListFragment.setArguments(bundle);
        return eventListFragment;
    }

    public static EventListFragment newSearchInstance(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        EventListFragment eventListFragment = new EventListFragment_();
        eventListFragment.setArguments(bundle);
        return eventListFragment;
    }

    /**
     * No filters set: lists all events and shows the search item.
     */
    public static EventListFragment newInstance() {
        Bundle bundle = new Bundle();
        EventListFragment eventListFragment = new EventListFragment_();
        eventListFragment.setArguments(bundle);
        return eventListFragment;
    }

    public static EventListFragment newBookmarkListInstance() {
        return newBookmarkListInstance(false);
    }

    /**
     * useSmallList is passed to the adapter when it is created in updateList.
     */
    public static EventListFragment newBookmarkListInstance(boolean useSmallList) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBookmarkList", true);
        bundle.putBoolean("useSmallList", useSmallList);
        EventListFragment fragment = new EventListFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its presenter and receivers across configuration changes
        // while its view is rebuilt, which is why onDestroyView resets the adapter.
        setRetainInstance(true);
        // providePresenter reads groupId, query and showBookmarkList, so those must hold their
        // values by now, and it needs an attached activity.
        presenter = providePresenter();
        setHasOptionsMenu(true);
        IntentFilter intentFilter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_REFRESH");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(refreshReceiver, intentFilter);
        eventDataUpdater = new EventDataUpdater(broadcastManager);
        eventDataUpdater.startListen(propertyChangerListener);
        sessionHandler = SessionHandler.getInstance(getActivity());
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Protected so a subclass can supply another presenter; the interactor gets the Application.
     */
    protected EventListPresenter providePresenter() {
        Application application = getActivity().getApplication();
        EventInteractorImpl interactor = new EventInteractorImpl(application);
        return new EventListPresenterImpl(application, this, interactor, groupId, query, showBookmarkList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate so this fragment gets no more updates.
        eventDataUpdater.stopListen();
        broadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_event_list, menu);
        final MenuItem item = menu.findItem(R.id.search);
        // Search shows only in the unfiltered list; e.g. newSearchInstance("park") has query set,
        // so the item is hidden.
        if (showBookmarkList) {
            item.setVisible(false);
        } else {
            item.setVisible(query==null && groupId==null);
        }
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(R.string.label_search_event));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                item.collapseActionView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling.
                return false;
            }
        });
        analytics.trackShowFeature(R.string.analytics_feature_event_list);
    }

    private void search(String query) {
        startActivity(EventListActivity.newSearchIntent(getActivity(), query));
        analytics.trackAction(R.string.analytics_category_event, R.string.analytics_action_search);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views exist here; the layout manager is set before presenter.start so a list delivered
        // through updateList has one, and scrolling near the end calls loadMore.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
        layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        presenter.start();
        recycleView.addOnScrollListener(new InfiniteScrollListener(layoutManager, () -> presenter.loadMore()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained fragment gets a new RecyclerView, so the next updateList builds a fresh
        // adapter for it.
        adapter = null;
    }

    @Override
    public void showProgress(boolean showProgress) {
        swipeRefreshLayout.setRefreshing(showProgress);
    }

    @Override
    public void updateList(List<Event> events, boolean hasMoreData) {
        // The adapter keeps the list it was first given; later calls only notify it, so the
        // presenter must keep changing that same list object.
        boolean empty = events.size()==0;
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (adapter==null) {
            adapter = new EventAdapter(getActivity(), events, useSmallList,
                    new EventAdapterListenerHandler(getActivity(), sessionHandler));
            recycleView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The loading footer shows only when more data exists and the list is non-empty; e.g. zero
        // events with hasMoreData true shows none.
        adapter.setLoadingViewShown(hasMoreData&&!empty);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(eventView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public void goToHome(String message) {
        showToast(message);
        SessionHandler.getInstance(getActivity()).logout();
        startActivity(HomeActivity.newGoToHomeIntent(getActivity()));
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    public void refresh() {
        // Presenter is null until onCreate, so refreshes requested earlier are ignored.
        if (presenter!=null) {
            presenter.refresh();
        }
    }

    @Override
    public void showMain() {
        // Opens home, then finishes the hosting activity.
        startActivity(HomeActivity.newUpIntent(getActivity()));
        close();
    }

    public void scrollToTop() {
        // Null before the view is bound, so the scroll is skipped then.
        if (recycleView!=null) {
            recycleView.scrollToPosition(0);
        }
    }

}
