/*
 * Shows a group's profile header and its event list, and turns taps on the header into intents for
 * the full image, dialer, map and browser. The lifecycle drives a presenter. onCreate builds it
 * and subscribes to event changes. onActivityCreated wires the list and swipe refresh and asks the
 * presenter to load both parts, and the presenter answers through the GroupProfileEventView
 * methods. Messages that arrive while the fragment is not resumed wait in a RunnableQueue until
 * onResume drains it, and each tap handler acts inside a presenter.getGroup callback.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.adapter.GroupEventAdapter;
import id.go.evrazo.smartcity.jaki.account.adapter.GroupEventAdapterListener;
import id.go.evrazo.smartcity.jaki.account.interactor.GroupInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.account.model.rest.ProfileLocation;
import id.go.evrazo.smartcity.jaki.account.presenter.GroupProfilePresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.GroupProfilePresenterImpl;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.MapLocationActivity;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.event.EventListActivity;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListenerHandler;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.WebLauncherUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupProfileEventFragment extends Fragment
	implements GroupProfileEventView {

	private static final Logger logger = LoggerFactory.getLogger(GroupProfileEventFragment.class);

	/**
	 * Instantiates the GroupProfileEventFragment_ subclass, which binds the views and copies the
	 * "groupId" argument into groupId, so the key here must match the one it reads.
	 */
	public static GroupProfileEventFragment newInstance(String groupId) {
		Bundle arguments = new Bundle();
		arguments.putString("groupId", groupId);

		GroupProfileEventFragment fragment = new GroupProfileEventFragment_();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * These view references are null until the subclass binds them after the view is created, and
	 * they are cleared again when the view is destroyed.
	 */
	protected ImageView coverImageView;
	protected ImageView groupAvatarView;
	protected TextView groupNameView;
	protected RecyclerView recycleView;
	protected SwipeRefreshLayout refreshLayout;
	protected TextView websiteView;

	protected ViewSwitcher profileSwitcher;
	protected ProgressBar listProgressView;
	protected View noDataView;

	/**
	 * Set from the "groupId" fragment argument; every presenter load call and the event list
	 * intent use it.
	 */
	protected String groupId;

	private SessionHandler sessionHandler;
	/**
	 * Holds UI actions that arrived while the fragment was not resumed; onResume drains it.
	 */
	private RunnableQueue pendingFragment;
	private GroupProfilePresenter presenter;

	private GroupEventAdapter adapter;

	private EventDataUpdater eventDataUpdater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The instance survives configuration changes, so onCreate runs once and the presenter,
		// queue and event subscription persist while the views are recreated.
		setRetainInstance(true);

		pendingFragment = new RunnableQueue();

		// The listener field is already set here because field initialisers run at construction;
		// from now until onDestroy, each changed event is forwarded to the presenter.
		eventDataUpdater = new EventDataUpdater((Application) getActivity().getApplication());
		eventDataUpdater.startListen(listener);

		presenter = providePresenter();
	}

	/**
	 * Overridable hook that reads the activity's Application, so it is only valid once the
	 * fragment is attached, as it is in onCreate.
	 */
	protected GroupProfilePresenter providePresenter() {
		Application application = (Application) getActivity().getApplication();
		GroupInteractorImpl interactor = new GroupInteractorImpl(application);

		GroupProfilePresenter presenter = new GroupProfilePresenterImpl(application, this,
			interactor);
		return presenter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Must be set before the presenter delivers an event list, because show(List) passes it to
		// each new AdapterListener.
		sessionHandler = SessionHandler.getInstance(getActivity());

		presenter.start();

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recycleView.setLayoutManager(layoutManager);

		refreshLayout.setOnRefreshListener(() -> {
			// The swipe spinner is cleared at once; loading feedback comes from showListProgress
			// and showProfileProgress instead.
			refreshLayout.setRefreshing(false);
			presenter.reloadEventList(groupId);
			presenter.reloadProfile(groupId);
		});

		// First load of both parts; the refresh listener above uses the reload variants with the
		// same groupId.
		presenter.initEventList(groupId);
		presenter.initProfile(groupId);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs the message dialogs queued while the fragment was not resumed.
		pendingFragment.executeAll();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with startListen in onCreate, so the updater no longer calls the presenter once
		// the fragment is destroyed.
		eventDataUpdater.stopListen();
	}

	@Override
	public void showListProgress(boolean show) {
		listProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showProfileProgress(boolean show) {
		// Child 1 is displayed while the profile loads, child 0 otherwise.
		profileSwitcher.setDisplayedChild(show ? 1 : 0);
	}

	@Override
	public void show(Group group) {
		groupNameView.setText(group.getName());
		websiteView.setText(group.getWebsite());

		String avatarUrl = group.getAvatarUrl();
		String coverUrl = group.getCoverUrl();

		// A null URL sets the bundled placeholder directly; otherwise the same placeholder is
		// handed to ImageUtil along with the URL.
		if (avatarUrl == null) {
			groupAvatarView.setImageResource(R.drawable.ic_user_placeholder);
		} else {
			ImageUtil.loadImageCircleMedium(groupAvatarView, avatarUrl, R.drawable.ic_user_placeholder);
		}

		if (coverUrl == null) {
			coverImageView.setImageResource(R.drawable.img_event_background);
		} else {
			ImageUtil.loadImage(coverImageView, coverUrl, R.drawable.img_event_background);
		}
	}

	@Override
	public void show(List<Event> eventList) {
		List<Event> data = eventList;
		// An empty list makes noDataView visible, e.g. size 0 gives VISIBLE and size 3 gives GONE;
		// a null list would fail here.
		boolean hasEvents = data.size() > 0;

		noDataView.setVisibility(hasEvents ? View.GONE : View.VISIBLE);

		// A new listener and adapter are made on every call, replacing whatever list was shown
		// before.
		AdapterListener adapterListener = new AdapterListener(getActivity(), sessionHandler);
		adapter = new GroupEventAdapter(getActivity(), data, adapterListener);
		recycleView.setAdapter(adapter);
	}

	@Override
	public void showMessage(String message) {
		// The dialog is shown only while resumed; otherwise the call waits in the queue for
		// onResume, so no dialog is committed after state has been saved.
		if (isResumed()) {
			showMessageDialog(message);
		} else {
			pendingFragment.queue(() -> showMessageDialog(message));
		}
	}

	private void showMessageDialog(String message) {
		MessageDialogFragment.newInstance(message).show(getFragmentManager(),
			"group_profile_message");
	}

	/**
	 * Opens the event list for this groupId with the event-history title, from inside the
	 * presenter.getGroup callback.
	 */
	private void showAllClicked() {
		presenter.getGroup(group -> {

			Intent intent = EventListActivity.newByGroupIntent(
				getActivity(), getString(R.string.label_event_history), groupId);
			startActivity(intent);
		});
	}

	/**
	 * Created at construction, before onCreate subscribes it.
	 */
	private EventDataUpdater.EventUpdateListener listener = new EventDataUpdater.EventUpdateListener() {
		@Override
		public void onEventChanged(Event event) {
			presenter.update(event);
		}
	};

	/**
	 * A null avatar URL makes the tap do nothing; the cover image tap below follows the same rule.
	 */
	protected void groupAvatarViewClicked() {
		presenter.getGroup(group -> {
			String avatarUrl = group.getAvatarUrl();
			if (avatarUrl != null) {
				Intent intent = ImageFullActivity.newIntent(getActivity(), avatarUrl);
				startActivity(intent);
			}
		});
	}

	protected void coverImageViewClicked() {
		presenter.getGroup(group -> {
			String coverUrl = group.getCoverUrl();
			if (coverUrl != null) {
				Intent intent = ImageFullActivity.newIntent(getActivity(), coverUrl);
				startActivity(intent);
			}
		});
	}

	/**
	 * A missing phone gives a message; otherwise ACTION_DIAL opens the dialer with a "tel:" URI,
	 * which fills in the number without placing the call.
	 */
	protected void contactButtonClicked() {
		presenter.getGroup(group -> {

			String phone = group.getPhone();
			if (phone == null) {
				showMessage(getString(R.string.message_group_no_contact));
				return;
			}
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + phone));
			startActivity(intent);
		});
	}

	/**
	 * Copies latitude and longitude into the common Location type that MapLocationActivity takes;
	 * a null location gives a message instead.
	 */
	protected void locationButtonClicked() {
		presenter.getGroup(group -> {
			ProfileLocation location = group.getLocation();
			if (location == null) {
				showMessage(getString(R.string.message_group_no_location));
				return;
			}
			Intent intent = MapLocationActivity.newIntent(getActivity(),
				new Location(location.getLatitude(), location.getLongitude()));
			startActivity(intent);
		});
	}

	/**
	 * A null website gives a message; otherwise the stored text is handed to WebLauncherUtil
	 * unchanged.
	 */
	protected void websiteViewClicked() {
		presenter.getGroup(group -> {
			String url = group.getWebsite();
			if (url == null) {
				showMessage(getString(R.string.message_group_no_website));
				return;
			}
			WebLauncherUtil.openBrowser(getActivity(), url);
		});
	}

	/**
	 * Inner class so it can reach the fragment's showAllClicked; the other adapter callbacks come
	 * from EventAdapterListenerHandler.
	 */
	class AdapterListener extends EventAdapterListenerHandler
		implements GroupEventAdapterListener {

		public AdapterListener(Activity activity, SessionHandler sessionHandler) {
			super(activity, sessionHandler);
		}

		@Override
		public void onShowAllClicked() {
			showAllClicked();
		}
	}
}
