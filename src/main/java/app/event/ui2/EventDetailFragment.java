/*
 * Shows one Event identified by the "eventId" argument through an activity-scoped
 * EventSearchViewModel. Each EventState passes through EventDetailStateDispatcher into showEvent,
 * setRefreshing and showError. showEvent binds the views, rewires the share buttons and reports
 * the event to the host activity. Save and reminder actions send logged-out users to login, and a
 * successful login triggers a refetch. Errors raised while the fragment is not resumed wait in a
 * RunnableQueue until onResume. Broadcast event updates rebind the views from onCreate until
 * onDestroy.
 */
package app.event.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IncludedSwipeListBinding;
import binding.HeaderBinding4;
import app.common3.ClipboardHelper;
import app.common3.CustomTabs;
import app.common3.RunnableQueue;
import app.common3.TextFormatter;
import app.common3.ToastUtils;
import app.common3.ViewUtils;
import app.event2.CustomSnackbar;
import app.event2.EventShareHelper;
import app.event2.EventUpdateBroadcaster;
import app.feed.MediaAdapter;
import app.image.options.StringIds;
import app.picker.ItemClickListener;
import app.res4.DimenRes;
import app.res4.StyleRes;
import app.viewmodel4.EventSearchContract;
import app.viewmodel4.EventSearchViewModel;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.EventMedia;

import java.util.List;

import app.model2.EventState;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventDetailFragment extends Fragment
		implements
		EventDetailView,
		ItemClickListener<EventMedia>
{
	/**
	 * The hosting activity must implement this: onViewCreated casts getActivity() to it, and
	 * showEvent calls it for every event shown.
	 */
	public interface EventDetailHost
	{
		void onEventUpdated(Event event);
	}

	private static final Logger logger = LoggerFactory.getLogger(EventDetailFragment.class);

	private IncludedSwipeListBinding binding;
	private HeaderBinding4 contentBinding;
	/**
	 * shimmerTop draws into logoImage and shimmerBottom into the header save button; bindStats
	 * refreshes both from the same Event.
	 */
	private EventIconBinder2 shimmerBottom, shimmerTop;
	private EventIconBinder bookmarkIcon;

	private EventDetailHost host;
	private EventUpdateBroadcaster monitor;
	/**
	 * Holds the dialog actions that showError postpones while the fragment is not resumed;
	 * onResume drains it.
	 */
	private RunnableQueue pendingRunner;
	private String eventId;

	private EventSearchContract viewModel;
	private MediaAdapter mediaAdapter;
	private LocalBroadcastManager connectivity;

	private AppPreferences session;
	/**
	 * Registered in the constructor because AndroidX requires activity-result registration before
	 * the fragment reaches the CREATED state.
	 */
	private final ActivityResultLauncher<Intent> loginLauncher;

	public EventDetailFragment() {
		loginLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(), EventDetailFragment.this::onLoginResult);
	}

	@Override
	public void onItemClick(EventMedia object, int index)
	{
		// Video items open externally through an ACTION_VIEW intent, and all other items open full
		// screen as images.
		if (object.isVideo()) {
			openVideo(object);
		}
		else {
			openImage(object);
		}
	}

	private void showToast(String url)
	{
		// Passed as the link handler in bindDescription, so links tapped in plain descriptions
		// open through CustomTabs.
		CustomTabs.openUrl(requireActivity(), url);
	}

	private void showDeferredError(String message)
	{
		showErrorDialog(message);
	}

	public static EventDetailFragment newInstance(String eventId)
	{
		Bundle args = new Bundle();
		args.putString("eventId", eventId);

		EventDetailFragment fragment = new EventDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void openLogin() {
		Intent intent = LoginOptionActivity.createResultIntent(getActivity());
		loginLauncher.launch(intent);
	}

	private void showErrorDialog(String message)
	{
		app.pkb.dialog.ExitDialog.newInstance(message).show(
				getParentFragmentManager(), "event_critical_error");
	}

	private void bindTitle(Event item)
	{
		binding.headerBinding.title.setText(item.getTitle());
	}

	private void bindDescription(Event event)
	{
		String subtitle = event.getDescription();

		// Twitter and promoted descriptions use the TextView's own web URL auto-linking, and
		// promoted text is entity-decoded first. Any other description has auto-linking cleared,
		// and ViewUtils builds its links with showToast as the handler.
		if (event.isTwitter()) {
			contentBinding.subtitle.setAutoLinkMask(Linkify.WEB_URLS);
			contentBinding.subtitle.setText(subtitle);
		}
		else if (event.isPromoted()) {
			contentBinding.subtitle.setAutoLinkMask(Linkify.WEB_URLS);
			contentBinding.subtitle.setText(TextFormatter.decodeEntities(subtitle));
		}
		else {
			contentBinding.subtitle.setAutoLinkMask(0);
			ViewUtils.setLinkifiedText(contentBinding.subtitle, subtitle, this::showToast);
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private void bindMedia(Event event)
	{
		List<EventMedia> media = event.getMedia();

		// The adapter is built once per view, and onDestroyView nulls it so a recreated view gets
		// a new one. Later binds replace the contents of the adapter's own list in place and
		// redraw every row.
		if (mediaAdapter == null)
		{
			mediaAdapter = new MediaAdapter(media, this);

			contentBinding.recyclerView.setAdapter(mediaAdapter);
			contentBinding.pagerIndicator.attachToRecyclerView(contentBinding.recyclerView);
		}
		else {
			List<EventMedia> items = mediaAdapter.getItems();
			items.clear();
			items.addAll(media);

			mediaAdapter.notifyDataSetChanged();
		}

		// With no media, the footer and pager indicator are hidden; otherwise both are shown. Both
		// branches set visibility because a rebind can move between the two cases.
		if (media.size() == 0)
		{
			contentBinding.footerLayout.setVisibility(View.GONE);
			contentBinding.pagerIndicator.setVisibility(View.GONE);
		}
		else
		{
			contentBinding.footerLayout.setVisibility(View.VISIBLE);
			contentBinding.pagerIndicator.setVisibility(View.VISIBLE);
		}
	}

	private void openImage(EventMedia media)
	{
		Intent intent = ImageFullActivity.newIntent(getActivity(), media.getImageUrl());
		startActivity(intent);
	}

	private void bindStats(Event item)
	{
		int totalLikes = item.getTotalLikes();

		// totalLikes both chooses the plural form and fills the format argument.
		String text = getResources().getQuantityString(DimenRes.like_count, totalLikes, totalLikes);
		binding.labelText.setText(text);

		bookmarkIcon.bindBookmark(item);
		shimmerTop.bindIcon(item);
		shimmerBottom.bindIcon(item);
	}

	private void openVideo(EventMedia media)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(media.getMediaUrl()));

		try
		{
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// media URL; the user then gets a long toast instead of a crash.
			startActivity(intent);
		}
		catch (ActivityNotFoundException exception)
		{
			ToastUtils.showMessageFor(requireActivity(), StringIds.open_app_failed, Toast.LENGTH_LONG);
		}
	}

	private void copyText(String text)
	{
		Context context = requireContext();
		String label = text;

		boolean copied = ClipboardHelper.copyToClipboard(
				context,
				text,
				label);

		if (copied)
		{
			CustomSnackbar snackBar = CustomSnackbar.makeWithResId(requireView(),
					StyleRes.link_copied, -1);
			snackBar.show();
		}
	}

	private void bindShareButtons(Event item)
	{
		Activity activity = requireActivity();
		// The permalink and item are captured at bind time, so showEvent calls this for each new
		// event to point the buttons at the current one.
		String permalink = item.getPermalink();

		contentBinding.headerBinding.copyButton.setOnClickListener(v -> onCopyClicked(permalink, v));
		contentBinding.headerBinding.facebookButton.setOnClickListener(v -> shareFacebook(activity, item, v));
		contentBinding.headerBinding.twitterButton.setOnClickListener(v -> shareTwitter(activity, item, v));
		contentBinding.headerBinding.gmailButton.setOnClickListener(v -> shareGmail(activity, item, v));
	}

	private static void shareGmail(Activity activity, Event item, View v)
	{
		EventShareHelper.shareEventToPackage(activity, item, "com.google.android.gm");
	}

	private void onCopyClicked(String permalink, View v)
	{
		copyText(permalink);
	}

	private static void shareFacebook(Activity activity, Event item, View v)
	{
		EventShareHelper.shareEventToPackage(activity, item, "com.facebook.katana");
	}

	private static void shareTwitter(Activity activity, Event item, View v)
	{
		EventShareHelper.shareEventToPackage(activity, item, "com.twitter.android");
	}

	private void onLoginResult(ActivityResult result) {
		int resultCode = result.getResultCode();

		// Only a successful login refetches; any other result leaves the screen unchanged.
		if (resultCode == Activity.RESULT_OK) {
			viewModel.fetchEventDetail(eventId);
		}
	}

	private void addToCalendar(Event event)
	{
		EventShareHelper.addToCalendar(requireActivity(), event);
	}

	// Callback definition
	private void refreshEvent()
	{
		viewModel.fetchEventDetail(eventId);
	}

	private void onSaveButtonClicked(View view)
	{
		onSaveClicked();
	}

	private void onSaveIconClicked(View view)
	{
		onSaveClicked();
	}

	private void onReminderButtonClicked(View view)
	{
		onReminderClicked();
	}

	private void onCalendarButtonClicked(View view)
	{
		onCalendarClicked();
	}

	// Action definition
	public void onSaveClicked()
	{
		// The save is not retried after login. A successful login only refetches the event through
		// onLoginResult.
		if (!session.isLoggedIn()) {
			openLogin();
		}
		else {
			viewModel.saveSelectedEvent();
		}
	}

	public void onReminderClicked()
	{
		if (!session.isLoggedIn()) {
			openLogin();
		}
		else {
			// For a logged-in user this asks the ViewModel to remove the saved event; other users
			// are sent to login.
			viewModel.removeSavedEvent();
		}
	}

	public void onCalendarClicked()
	{
		// addToCalendar is handed to the ViewModel as the callback, and it writes the event
		// through EventShareHelper.
		viewModel.consumeSelectedEvent(this::addToCalendar);
	}

	public void setupListeners()
	{
		// topLayout and the header save icon both save, contentLayout runs the reminder action and
		// footerLayout runs the calendar action.
		binding.swipeRefresh.setOnRefreshListener(this::refreshEvent);
		binding.topLayout.setOnClickListener(this::onSaveButtonClicked);
		contentBinding.headerBinding.saveButton.setOnClickListener(this::onSaveIconClicked);
		binding.contentLayout.setOnClickListener(this::onReminderButtonClicked);
		binding.footerLayout.setOnClickListener(this::onCalendarButtonClicked);
	}

	@Override
	public void showEvent(Event event)
	{
		bindEvent(event);
		bindShareButtons(event);
		host.onEventUpdated(event);
	}

	public void bindEvent(Event event)
	{
		// Reveals the container that onViewCreated hid. Unlike showEvent, this method neither
		// rewires the share buttons nor notifies the host, and the broadcast listener uses only
		// this part.
		binding.headerBinding.container.setVisibility(View.VISIBLE);

		String footerText = event.getSimplePublishedDate();
		ViewUtils.setTextIfNotNull(contentBinding.footerText, footerText);

		bindDescription(event);
		bindMedia(event);
		bindStats(event);
		bindTitle(event);
	}

	@Override
	public void renderState(EventState state)
	{
		EventDetailStateDispatcher.dispatch(this, state);
	}

	@Override
	public void setRefreshing(boolean refreshing)
	{
		binding.swipeRefresh.setRefreshing(refreshing);
		// The bottom layout stays hidden for as long as a refresh runs.
		binding.bottomLayout.setVisibility(refreshing ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showError(String message)
	{
		if (isResumed()) {
			this.showErrorDialog(message);
		}
		else {
			// Dialog cannot be shown now; run it on the next resume
			pendingRunner.enqueue(() -> EventDetailFragment.this.showDeferredError(message));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Without arguments eventId stays null and is passed on as null to the ViewModel.
		if (args != null) {
			eventId = args.getString("eventId");
		}

		pendingRunner = new RunnableQueue();
		connectivity = LocalBroadcastManager.getInstance(requireActivity());

		// The listener stays registered for the whole fragment lifetime, from here until
		// onDestroy, independent of the view.
		monitor = new EventUpdateBroadcaster(connectivity);
		monitor.register(eventListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		binding = IncludedSwipeListBinding.inflate(inflater, parent, false);
		contentBinding = binding.headerBinding;
		return binding.getRoot();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if (monitor != null) {
			monitor.unregister();
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		mediaAdapter = null;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Shows the error dialogs that showError queued while the fragment was not resumed.
		pendingRunner.runAll();
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
	{
		// Scoped to the activity, so its state outlives this fragment's view.
		viewModel = new ViewModelProvider(requireActivity()).get(EventSearchViewModel.class);
		host = (EventDetailHost) getActivity();

		shimmerTop = new EventIconBinder2(getActivity(), binding.logoImage);
		shimmerBottom = new EventIconBinder2(getActivity(), contentBinding.headerBinding.saveButton);
		bookmarkIcon = new EventIconBinder(getActivity(), binding.arrowImage);

		session = AppPreferences.create(getActivity());

		contentBinding.subtitle.setMovementMethod(LinkMovementMethod.getInstance());

		// The snap helper combined with the horizontal layout manager below makes the media list
		// move one item per swipe.
		new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(contentBinding.recyclerView);

		LinearLayoutManager manager = new LinearLayoutManager(
				getActivity(), RecyclerView.HORIZONTAL, false);

		contentBinding.recyclerView.setLayoutManager(manager);
		binding.headerBinding.container.setVisibility(View.GONE);

		setupListeners();

		// Observation starts before the request, so the requested detail reaches renderState.
		viewModel.getSelectedEventState().observe(getViewLifecycleOwner(), this::renderState);
		viewModel.showEventDetail(eventId);
	}

	/**
	 * Field initializers run during construction, so this listener exists before onCreate
	 * registers it.
	 */
	private final EventUpdateBroadcaster.EventListener eventListener = event -> {
		bindEvent(event);
	};
}
