/*
 * Supplies the view and argument wiring that GroupProfileEventFragment relies on. It inflates
 * fragment_group_profile, copies the "groupId" argument, binds the protected view fields and click
 * handlers, and drops view updates while no view exists. Binding goes through an
 * OnViewChangedNotifier: onCreate registers this fragment with its own notifier, onViewCreated
 * fires it, and onViewChanged looks up each view by id. onDestroyView nulls the bound views and
 * sets viewDestroyed_, which four of the overridden view methods check first.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupProfileEventFragment_ extends GroupProfileEventFragment implements BeanHolder, HasViews, OnViewChangedListener
{
	/**
	 * Same key that newInstance and FragmentBuilder_.groupId write.
	 */
	public final static String GROUP_ID_ARG = "groupId";

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
	/**
	 * True until onCreateView and again after onDestroyView; volatile, so a write is visible to
	 * other threads.
	 */
	private volatile boolean viewDestroyed_ = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this fragment's notifier current so the registration in init_ lands on it, then
		// restores the previous notifier after super.onCreate.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate, so groupId already holds the argument before any of the
		// parent's lifecycle code runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = contentView_;
		// Returns null while no view exists, so lookups then leave fields null and the null checks
		// in onViewChanged skip those listeners.
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// The parent creates no view of its own, so the layout is inflated here.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_group_profile, container, false);
		}
		viewDestroyed_ = false;
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Because the instance is retained, the fragment outlives its views, and clearing these
		// references keeps it from using the old hierarchy.
		contentView_ = null;
		coverImageView = null;
		groupAvatarView = null;
		groupNameView = null;
		recycleView = null;
		refreshLayout = null;
		websiteView = null;
		profileSwitcher = null;
		listProgressView = null;
		noDataView = null;
		viewDestroyed_ = true;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This runs before the parent's onActivityCreated, so recycleView and refreshLayout are
		// bound by the time it uses them.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> beanClass) {
		// Returns null for any class never stored with putBean.
		return (T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// An id missing from the layout leaves the matching field null.
		coverImageView = ((ImageView) hasViews.internalFindViewById(R.id.cover_image_view));
		groupAvatarView = ((ImageView) hasViews.internalFindViewById(R.id.group_avatar_view));
		groupNameView = ((TextView) hasViews.internalFindViewById(R.id.group_name_view));
		recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
		refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.refresh_layout));
		websiteView = ((TextView) hasViews.internalFindViewById(R.id.website_view));
		profileSwitcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.profile_switcher));
		listProgressView = ((ProgressBar) hasViews.internalFindViewById(R.id.list_progress_view));
		noDataView = ((View) hasViews.internalFindViewById(R.id.no_data_view));
		// The contact and location buttons get click handlers but no fields.
		final View view_contact_button = hasViews.internalFindViewById(R.id.contact_button);
		final View view_location_button = hasViews.internalFindViewById(R.id.location_button);
		if (groupAvatarView != null) {
			groupAvatarView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					groupAvatarViewClicked();
				}
			});
		}
		if (coverImageView != null) {
			coverImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					coverImageViewClicked();
				}
			});
		}
		if (view_contact_button != null) {
			view_contact_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					contactButtonClicked();
				}
			});
		}
		if (view_location_button != null) {
			view_location_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					locationButtonClicked();
				}
			});
		}
		if (websiteView != null) {
			websiteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					websiteViewClicked();
				}
			});
		}
	}

	private void injectFragmentArguments_() {
		Bundle args = getArguments();
		// Missing arguments or a missing key leave groupId unchanged, null by default.
		if (args != null) {
			if (args.containsKey("groupId")) {
				groupId = args.getString("groupId");
			}
		}
	}

	@Override
	public void showListProgress(final boolean show) {
		// Drops presenter results that arrive while no view exists, such as between onDestroyView
		// and the next onCreateView.
		if (viewDestroyed_) {
			return;
		}
		super.showListProgress(show);
	}

	@Override
	public void showProfileProgress(final boolean show) {
		if (viewDestroyed_) {
			return;
		}
		super.showProfileProgress(show);
	}

	@Override
	public void show(final Group group) {
		if (viewDestroyed_) {
			return;
		}
		super.show(group);
	}

	@Override
	public void show(final List<Event> eventList) {
		if (viewDestroyed_) {
			return;
		}
		super.show(eventList);
	}

	@Override
	public void showMessage(final String message) {
		// While detached, the message is dropped rather than passed on to the parent's queue.
		if (getActivity() == null) {
			return;
		}
		super.showMessage(message);
	}

	/**
	 * Builds the same subclass with its argument Bundle; groupId() writes the key that
	 * injectFragmentArguments_ reads.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, GroupProfileEventFragment> {

		@Override
		public GroupProfileEventFragment build() {
			GroupProfileEventFragment_ fragment_ = new GroupProfileEventFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ groupId(String groupId) {
			args.putString("groupId", groupId);
			return this;
		}
	}

}
