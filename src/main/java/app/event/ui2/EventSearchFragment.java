/*
 * Lists events for one source taken from the arguments, using an activity-scoped
 * EventSearchViewModel with two observed states. The event-search state goes through showState to
 * EventListBinder together with this view. The Jaki-events state goes through renderState to
 * SearchStateDispatcher and fills the horizontal list in showResults. setQuery, swipe-to-refresh
 * and view creation all reset the search, and the vertical list's scroll listener loads more.
 * Broadcast event updates are applied to the list through the ViewModel.
 */
package app.event.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NestedScrollRecyclerBinding;
import app.event2.EventUpdateBroadcaster;
import app.feed.EndlessScrollListener;
import app.feed.EventActionHandler;
import app.feed.EventCardAdapter;
import app.feed.EventItemAdapter;
import app.feed.EventListAdapter;
import app.model2.EventListState;
import app.pkb.dialog.ExitDialog;
import app.viewmodel4.EventSearchContract;
import app.viewmodel4.EventSearchViewModel;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventSearchFragment extends Fragment implements EventSearchView
{
	private static final Logger logger = LoggerFactory.getLogger(EventSearchFragment.class);

	private NestedScrollRecyclerBinding binding;

	private EventUpdateBroadcaster monitor;
	private EventSearchContract viewModel;
	private LocalBroadcastManager connectivity;
	private app.feed.EventListView adapter;
	/**
	 * query is set only through setQuery and may still be null when the view is created; source
	 * comes from the arguments in onCreate.
	 */
	private String query, source;

	private boolean isTwitterSource()
	{
		// Throws NullPointerException if the arguments hold no "source" string.
		return source.equals("twitter");
	}

	private void refreshSearch()
	{
		search(query);
	}

	private void loadMore()
	{
		// The second argument is always null here.
		viewModel.loadMoreEvents(source, null);
	}

	public static EventSearchFragment newInstance(String source)
	{
		Bundle args = new Bundle();
		args.putString("source", source);
		EventSearchFragment fragment = new EventSearchFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void search(String keyword)
	{
		// Skipped until both a keyword and the ViewModel exist. onViewCreated calls search again,
		// so a query set before the view existed is still applied.
		if (keyword != null && viewModel != null)
		{
			// The keyword goes to setSource, while the reset uses the fragment's own source.
			viewModel.setSource(keyword);
			viewModel.resetSearch(source, null);
		}
	}

	@Override
	public void renderState(EventListState state)
	{
		SearchStateDispatcher.dispatch(this, state);
	}

	public void setQuery(String query)
	{
		this.query = query;
		// Dropping the adapter makes the next showEvents build and attach a fresh one.
		this.adapter = null;

		search(query);
	}

	@Override
	public void setLoading(boolean loading)
	{
	}

	@Override
	public void showEvents(List<Event> items, boolean isLoading)
	{
		// Adapter already attached: only refresh it and update its loading state
		if (adapter != null)
		{
			// The items argument is not read here; the adapter redraws from the list it was built
			// with.
			adapter.notifyDataSetChanged();
			adapter.setLoading(isLoading);
			return;
		}

		int size = items.size();
		boolean hasResult = size > 0;

		// scrollView is shown only for an empty result. For example, size 0 shows it and calls
		// loadJakiEvents, while size 3 hides it.
		binding.scrollView.setVisibility(hasResult ? View.GONE : View.VISIBLE);

		if (!hasResult)
		{
			viewModel.loadJakiEvents();
		}

		AppPreferences prefs = AppPreferences.create(requireActivity());
		EventActionHandler handler = new EventActionHandler(requireActivity(), prefs);

		// The "twitter" source gets an EventCardAdapter, and every other source gets an
		// EventListAdapter. Either one is kept in the adapter field for later calls.
		if (isTwitterSource()) {
			EventCardAdapter adapter = new EventCardAdapter(items, handler);
			binding.secondRecycler.setAdapter(adapter);

			this.adapter = adapter;
		}
		else {
			EventListAdapter adapter = new EventListAdapter(items, handler);
			binding.secondRecycler.setAdapter(adapter);

			this.adapter = adapter;
		}

		this.adapter.setLoading(isLoading);
	}

	@Override
	public void showState(EventListState state)
	{
		EventListBinder.dispatchState(this, state);
	}

	@Override
	public void setRefreshing(boolean refreshing)
	{
		binding.swipeRefresh.setRefreshing(refreshing);
	}

	@Override
	public void showError(String message)
	{
		ExitDialog.newInstance(message).show(
				getParentFragmentManager(), "event_search_fragment_info");
	}

	@Override
	public void showResults(List<Event> events)
	{
		AppPreferences prefs = AppPreferences.create(requireActivity());
		EventActionHandler handler = new EventActionHandler(requireActivity(), prefs);
		EventItemAdapter adapter = new EventItemAdapter(events, handler);

		binding.firstRecycler.setAdapter(adapter);
		// The horizontal row is hidden when the list is empty.
		binding.contentLayout.setVisibility(events.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		source = requireArguments().getString("source");
		connectivity = LocalBroadcastManager.getInstance(requireActivity());

		monitor = new EventUpdateBroadcaster(connectivity);
		// Registered for the whole fragment lifetime and unregistered in onDestroy.
		monitor.register(listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		binding = NestedScrollRecyclerBinding.inflate(inflater, parent, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		monitor.unregister();
	}

	@Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
	{
		viewModel = new ViewModelProvider(requireActivity()).get(EventSearchViewModel.class);
		// A recreated view starts without an adapter, so the first showEvents attaches one to the
		// new RecyclerView.
		adapter = null;
		binding.scrollView.setVisibility(View.GONE);

		binding.swipeRefresh.setOnRefreshListener(this::refreshSearch);

		LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
		// The listener shares the vertical list's layout manager and calls loadMore.
		EndlessScrollListener onScrollListener = new EndlessScrollListener(manager, this::loadMore);

		binding.secondRecycler.setLayoutManager(manager);
		binding.secondRecycler.addOnScrollListener(onScrollListener);

		binding.firstRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
		binding.contentLayout.setVisibility(View.GONE);

		viewModel.getEventSearchState().observe(getViewLifecycleOwner(), this::showState);
		viewModel.getJakiEventsState().observe(getViewLifecycleOwner(), this::renderState);

		search(query);
	}

	private final EventUpdateBroadcaster.EventListener listener = event -> {
		if (viewModel != null)
		{
			// Takes effect only once onViewCreated has created the ViewModel; updates that arrive
			// earlier are dropped.
			viewModel.toggleEventInList(event);
		}
	};
}
