/*
 * Shows a paged, swipe-to-refresh list of events whose kind is set by launch arguments. onCreate
 * reads the list type, source, query, group and bookmark flag from those arguments. onViewCreated
 * hands them to a fragment-scoped view model and starts a search. The search state is observed and
 * routed through EventListBinder back into showEvents, setRefreshing and showError. The first
 * showEvents builds an adapter matched to the list type, and later calls swap its data. Swipes and
 * a local refresh broadcast both reset the search, scrolling requests more, and event updates from
 * the broadcaster are forwarded to the view model.
 */
package app.event.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import app.event2.EventUpdateBroadcaster;
import app.feed.EndlessScrollListener;
import app.feed.EventActionHandler;
import app.feed.EventAdapter;
import app.feed.EventCardAdapter;
import app.feed.EventListAdapter;
import app.model2.EventListState;
import app.res4.StringRes;
import app.res4.ViewRes;
import app.viewmodel4.EventSearchContract;
import app.viewmodel4.EventSearchViewModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.event.EventSearchActivity;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.ListType;

import java.util.List;

public class EventListFragment extends Fragment implements EventListView, MenuProvider {

    private static final Logger LOG = LoggerFactory.getLogger(EventListFragment.class);

    private FrameRecyclerBinding binding;

    private LocalBroadcastManager localBroadcastManager;
    private EventUpdateBroadcaster eventBus;

    private EventSearchContract viewModel;

    /**
     * Adapter for the current view. It is created on the first showEvents and cleared in
     * onDestroyView, so each new view gets a fresh one bound to its own RecyclerView.
     */
    private app.feed.EventListView adapter;

    /**
     * Set only by the bookmark factories. It hides the search action and is passed to the view
     * model through setNearby.
     */
    private boolean showBookmarkList;
    private String query;
    /**
     * query and groupId come from the search and group factories, and either one hides the search
     * action.
     */
    private String groupId;
    /**
     * Falls back to LARGE_NEWS in onCreate when the arguments carry no list type.
     */
    private ListType listType;
    private String sourceType;
    private AppPreferences locationHelper;

    /**
     * Registered in onCreate and removed in onDestroy, so it can fire while no view exists. That
     * is why reloadData checks for a view model.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOG.debug("Refresh request received");
            reloadData();
        }
    };

    /**
     * Forwards updated events to the view model, once onViewCreated has set it, so the shown list
     * follows changes made elsewhere.
     */
    private final EventUpdateBroadcaster.EventListener itemClickListener = new EventUpdateBroadcaster.EventListener() {
        @Override
        public void onEventUpdated(Event event) {
            if (viewModel != null) {
                viewModel.toggleEventInList(event);
            }
        }
    };

    /**
     * Chooses the adapter in a fixed order: LARGE_NEWS first, then the twitter check, then the
     * plain adapter. A LARGE_NEWS list with source "twitter" therefore still gets
     * EventListAdapter, even though isTwitterFeed is true for it. Each branch attaches its adapter
     * to the recycler and returns the same object through its EventListView type for later data
     * updates.
     */
    private app.feed.EventListView createAdapter(List<Event> items) {
        EventActionHandler actionHandler = new EventActionHandler(getActivity(), locationHelper);
        RecyclerView.Adapter recyclerAdapter;
        app.feed.EventListView eventAdapter;
        if (listType == ListType.LARGE_NEWS) {
            EventListAdapter listAdapter = new EventListAdapter(items, actionHandler);
            recyclerAdapter = listAdapter;
            eventAdapter = listAdapter;
            binding.recyclerView.setAdapter(recyclerAdapter);
        } else if (isTwitterFeed()) {
            EventCardAdapter cardAdapter = new EventCardAdapter(items, actionHandler);
            recyclerAdapter = cardAdapter;
            eventAdapter = cardAdapter;
            binding.recyclerView.setAdapter(recyclerAdapter);
        } else {
            EventAdapter plainAdapter = new EventAdapter(items, actionHandler);
            recyclerAdapter = plainAdapter;
            eventAdapter = plainAdapter;
            binding.recyclerView.setAdapter(recyclerAdapter);
        }
        return eventAdapter;
    }

    /**
     * True for LARGE_FEED, or for a "twitter" source type with any list type. A null source type
     * with LARGE_NEWS gives false.
     */
    private boolean isTwitterFeed() {
        return  listType == ListType.LARGE_FEED || (sourceType != null && sourceType.equals("twitter"));
    }

    /**
     * Called from EndlessScrollListener. It passes sourceType with a null beforeId.
     */
    private void requestLoadMore() {
        android.location.Location beforeId = null;
        viewModel.loadMoreEvents(sourceType, beforeId);
    }

    /**
     * Equivalent to a bookmark list of type LARGE_NEWS.
     */
    public static EventListFragment newLargeNewsInstance() {
        ListType largeNews = ListType.LARGE_NEWS;
        return newBookmarkInstance(largeNews);
    }

    /**
     * Bookmark lists carry no source type, query or group, so those fields stay null in onCreate.
     */
    public static EventListFragment newBookmarkInstance(ListType listType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_bookmark_list", true);
        bundle.putSerializable("list_type", listType);
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The groupId stored here hides the search action in onCreateMenu.
     */
    public static EventListFragment newGroupInstance(ListType listType, String sourceType, String groupId) {
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        args.putSerializable("list_type", listType);
        args.putSerializable("source_type", sourceType);
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A LARGE_NEWS list with source "jaki" and no query or group, so its search action stays
     * visible.
     */
    public static EventListFragment newJakiNewsInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_type", ListType.LARGE_NEWS);
        bundle.putSerializable("source_type", "jaki");
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-null query hides the search action, so a result screen offers no further search from
     * its own menu.
     */
    public static EventListFragment newSearchInstance(ListType listType, String sourceType, String query) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_type", listType);
        bundle.putString("source_type", sourceType);
        bundle.putString("query", query);
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * LARGE_FEED with source "twitter", so isTwitterFeed holds and the card adapter and white top
     * frame are used.
     */
    public static EventListFragment newTwitterFeedInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_type", ListType.LARGE_FEED);
        bundle.putSerializable("source_type", "twitter");
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning false for any other item leaves it to other menu providers or the host.
        if (menuItem.getItemId() != ViewRes.actionSearch) {
            return false;
        }
        // The search screen receives this list's sourceType and a null second argument.
        Intent searchInt = EventSearchActivity.newIntent(getActivity(), sourceType, null);
        startActivity(searchInt);
        return true;
    }

    @Override
    public void showEvents(List<Event> events, boolean hasMore) {
        // The empty text is shown only when the list has no events.
        boolean emptyList = events.size() == 0;
        binding.emptyBinding.textView.setVisibility(true & emptyList ? View.VISIBLE : View.GONE);
        if (adapter == null) {
            adapter = createAdapter(events);
        } else {
            adapter.setEvents(events);
            adapter.notifyDataSetChanged();
            binding.recyclerView.invalidate();
        }
        // Loading stays on only for a non-empty list that has more to come. For example, 20 events
        // with hasMore true turns it on, while 0 events turns it off even when hasMore is true.
        adapter.setLoading(true & !emptyList & hasMore);
    }

    @Override
    public void showState(EventListState state) {
        EventListBinder.dispatchState(this, state);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.containerFrame, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // When refreshing starts, an existing adapter is notified before the spinner shows. With
        // no adapter yet, only the spinner changes.
        if (refreshing) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(StringRes.eventListMenu, menu);
        MenuItem menuItem = menu.findItem(ViewRes.actionSearch);
        // The search action is visible only for non-bookmark lists with neither a query nor a
        // group. For example, the twitter feed shows it and a group list does not.
        if (showBookmarkList) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(query == null && groupId == null);
        }
    }

    /**
     * Shared by the refresh broadcast and the swipe gesture, and resets the search for sourceType.
     * The null check covers broadcasts that arrive after onCreate but before onViewCreated sets
     * viewModel.
     */
    public void reloadData() {
        if (viewModel != null) {
            viewModel.resetSearch(sourceType, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every field keeps its default, so the list becomes LARGE_NEWS below
        // with no source, query or group.
        if (args != null) {
            groupId = args.getString("group_id");
            query = args.getString("query");
            listType = (ListType) args.getSerializable("list_type");
            showBookmarkList = args.getBoolean("show_bookmark_list");
            sourceType = args.getString("source_type");
        }
        if (listType == null) {
            ListType largeNews = ListType.LARGE_NEWS;
            listType = largeNews;
        }
        // Local broadcasts with this action call reloadData for as long as the fragment exists.
        IntentFilter refrshIntent = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_REFRESH");
        localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        localBroadcastManager.registerReceiver(refreshReceiver, refrshIntent);

        // The broadcaster shares the same LocalBroadcastManager, and its listener is removed in
        // onDestroy to match.
        eventBus = new EventUpdateBroadcaster(localBroadcastManager);
        eventBus.register(itemClickListener);

        // Read here, before any view exists, because createAdapter hands it to every
        // EventActionHandler.
        locationHelper = AppPreferences.create(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameRecyclerBinding.inflate(inflater, container, false);
        // A twitter feed gets a white top frame, and other lists keep the layout's background.
        if (isTwitterFeed()) {
            binding.topFrame.setBackgroundColor(Color.WHITE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onCreate registrations are undone here rather than in onDestroyView because they
        // belong to the fragment, not to its view.
        eventBus.unregister();
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter with the view makes the next showEvents build one for the new
        // RecyclerView instead of updating one tied to the old view.
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EventSearchViewModel.class);

        // The menu provider is active only while the view lifecycle is at least STARTED, and it is
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.STARTED);
        // The empty text starts hidden until the first showEvents decides whether to show it.
        binding.emptyBinding.textView.setVisibility(View.GONE);
        binding.swipeRefresh.setOnRefreshListener(this::reloadData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, this::requestLoadMore));

        // The observer is tied to the view lifecycle, so no state reaches a destroyed binding.
        // Next, the launch values are handed over before searchEvents runs: query goes to
        // setSource, groupId to setFilter and the bookmark flag to setNearby.
        viewModel.getEventSearchState().observe(getViewLifecycleOwner(), this::showState);
        viewModel.setSource(query);
        viewModel.setFilter(groupId);
        viewModel.setNearby(showBookmarkList);
        viewModel.searchEvents(sourceType);
    }

}
